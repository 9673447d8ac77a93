/*
 * Base of a backward-linked chain of output pieces, each pointing to the piece written before it;
 * EMPTY is a zero-bit root.
 */
package galbevel;

import com.google.zxing.common.BitArray;

public abstract class Segment {

  public static final FixedRun EMPTY = new FixedRun(null, 0, 0);

  public final Segment prev;

  public Segment(Segment prev) {
    this.prev = prev;
  }

  public abstract void write(BitArray result, byte[] input);

}
