/*
 * Builds parts of an Aztec-style symbol with ZXing types. fillSymmetric draws square rings and
 * corner marks around a center cell. encodeWords packs bits into words and appends Reed-Solomon
 * check words over the field that matches the word size. stuffBits reshapes data so that no output
 * word has its top bits all ones or all zeros.
 */
package galbevel;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public abstract class WordCodec {

  public static final int[] EMPTY_INTS = {};

  public static void fillSymmetric(BitMatrix matrix, int center, int radius) {
    // Rings are drawn at every second radius below radius, each as the four sides of a square from
    // center-r to center+r.
    for (int r = 0; r < radius; r += 2) {
      for (int i = center - r, j = center + r; i <= j; i++) {
        matrix.set(i, center - r);
        matrix.set(i, center + r);
        matrix.set(center - r, i);
        matrix.set(center + r, i);
      }
    }

    // These six cells sit near the corners at distance radius.
    matrix.set(center - radius, center - radius);
    matrix.set(center - radius + 1, center - radius);
    matrix.set(center - radius, center - radius + 1);
    matrix.set(center + radius, center - radius);
    matrix.set(center + radius, center - radius + 1);
    matrix.set(center + radius, center + radius - 1);
  }

  public static BitArray encodeWords(int numWords, int wordSize, BitArray bits) {

    GenericGF field;
    switch (wordSize) {
      case 10:
        field = GenericGF.AZTEC_DATA_10;
        break;
      case 8:
        field = GenericGF.AZTEC_DATA_8;
        break;
      case 12:
        field = GenericGF.AZTEC_DATA_12;
        break;
      case 6:
        field = GenericGF.AZTEC_DATA_6;
        break;
      case 4:
        field = GenericGF.AZTEC_PARAM;
        break;
      default:
        throw new IllegalArgumentException("Unsupported word size " + wordSize);
    }

    ReedSolomonEncoder rsEncoder = new ReedSolomonEncoder(field);
    // numWords is used as a bit count: dividing it gives the total words, and its remainder
    // becomes leading zero padding, so 100 with 8-bit words gives 12 words and 4 zero bits.
    int totalWords = numWords / wordSize;
    int[] dataWords = new int[totalWords];

    // Words after the data are left zero for the encoder, which writes the check words into them.
    int numWordsWithoutECWords = totalWords - (bits.getSize() / wordSize);

    for (int i = 0, numData = bits.getSize() / wordSize; i < numData; i++) {
      int dataWord = 0;
      for (int j = 0; j < wordSize; j++) {
        boolean bit = bits.get(i * wordSize + j);
        // Bits are packed most significant first.
        dataWord |= bit ? 1 << (wordSize - j - 1) : 0;
      }
      dataWords[i] = dataWord;
    }

    rsEncoder.encode(dataWords, numWordsWithoutECWords);

    int firstWordBits = numWords % wordSize;
    BitArray result = new BitArray();
    result.appendBits(0, firstWordBits);

    for (int dataWord : dataWords) {
      result.appendBits(dataWord, wordSize);
    }
    return result;
  }

  public static BitArray stuffBits(BitArray data, int wordSize) {
    BitArray out = new BitArray();

    int inCount = data.getSize();
    // The mask keeps every bit but the lowest; wordSize 6 gives 111110.
    int wordSizeMask = (1 << wordSize) - 2;
    for (int i = 0; i < inCount; i += wordSize) {
      int word = 0;
      for (int j = 0; j < wordSize; j++) {
        // Positions past the end read as ones, which pads the final word.
        if (i + j >= inCount || data.get(i + j)) {
          word |= 1 << (wordSize - 1 - j);
        }
      }
      // words of all ones or all zeros get a stuffed bit and the last input bit is read again
      if ((word & wordSizeMask) == wordSizeMask) {
        // With wordSize 6, 111111 is written as 111110, and 000000 or 000001 as 000001; i-- makes
        // the next word start one bit earlier.
        out.appendBits(word & wordSizeMask, wordSize);
        i--;
      } else if ((word & wordSizeMask) == 0) {
        out.appendBits(word | 1, wordSize);
        i--;
      } else {
        out.appendBits(word, wordSize);
      }
    }

    return out;
  }
}
