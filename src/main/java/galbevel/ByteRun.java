/*
 * Writes a run of raw input bytes, from start for length bytes, as 8-bit values preceded by one or
 * two length headers.
 */
package galbevel;

import com.google.zxing.common.BitArray;

public final class ByteRun extends Segment {

  public final short start, length;

  public ByteRun(Segment prev, int start, int length) {
    super(prev);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public void write(BitArray result, byte[] input) {
    for (int i = 0; i < length; i++) {
      // a length header precedes the first byte, and again the 32nd byte of a medium run
      if (i == 0 || (i == 31 && length <= 62)) {
        result.appendBits(31, 5);
        // Over 62 bytes, one header holds length minus 31 in 16 bits; up to 62, byte 0 gets
        // min(length, 31) and byte 31 gets the rest, so length 40 writes 31 then 9.
        if (length > 62) {
          result.appendBits(length - 31, 16);
        } else if (i == 0) {
          result.appendBits(Math.min(length, 31), 5);
        } else {
          result.appendBits(length - 31, 5);
        }
      }
      result.appendBits(input[start + i], 8);
    }
  }

  @Override
  public String toString() {
    // The printed range is inclusive of both ends.
    return "<" + start + "::" + (start + length - 1) + ">";
  }
}
