package galbevel;

import bits.BitBuffer;

public final class ByteRun extends Segment {

  public final short start, length;

  public ByteRun(Segment prev, int start, int length) {
    super(prev);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public void write(BitBuffer result, byte[] input) {
    for (int i = 0; i < length; i++) {
      // a length header precedes the first byte, and again the 32nd byte of a medium run
      if (i == 0 || (i == 31 && length <= 62)) {
        result.append(31, 5);
        if (length > 62) {
          result.append(length - 31, 16);
        } else if (i == 0) {
          result.append(Math.min(length, 31), 5);
        } else {
          result.append(length - 31, 5);
        }
      }
      result.append(input[start + i], 8);
    }
  }

  @Override
  public String toString() {
    return "<" + start + "::" + (start + length - 1) + ">";
  }
}
