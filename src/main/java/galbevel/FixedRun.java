/*
 * Writes one fixed-width value into the output, ignoring the input bytes.
 */
package galbevel;

import com.google.zxing.common.BitArray;

public final class FixedRun extends Segment {

  public final short value, bits;

  public FixedRun(Segment prev, int value, int bits) {
    super(prev);
    this.value = (short) value;
    this.bits = (short) bits;
  }

  @Override
  public void write(BitArray result, byte[] input) {
    result.appendBits(value, bits);
  }

  @Override
  public String toString() {
    // Setting bit number bits and then dropping the first character pads the text to exactly bits
    // digits; value 3 with 5 bits gives 100011, shown as <00011>.
    int highBit = 1 << bits;
    return '<' + Integer.toBinaryString(highBit | value & (highBit - 1)).substring(1) + '>';
  }
}
