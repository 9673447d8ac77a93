package galbevel;

import app.reedsolomon.GaloisField;
import bits.BitBuffer;
import bits.BitGrid;
import encoders.TaskListener;

public abstract class WordCodec {

  public static final int[] EMPTY_INTS = {};

  public static void fillSymmetric(BitGrid matrix, int center, int radius) {
    for (int r = 0; r < radius; r += 2) {
      for (int i = center - r, j = center + r; i <= j; i++) {
        matrix.set(i, center - r);
        matrix.set(i, center + r);
        matrix.set(center - r, i);
        matrix.set(center + r, i);
      }
    }

    matrix.set(center - radius, center - radius);
    matrix.set(center - radius + 1, center - radius);
    matrix.set(center - radius, center - radius + 1);
    matrix.set(center + radius, center - radius);
    matrix.set(center + radius, center - radius + 1);
    matrix.set(center + radius, center + radius - 1);
  }

  public static BitBuffer encodeWords(int numWords, int wordSize, BitBuffer bits) {

    GaloisField field;
    switch (wordSize) {
      case 10:
        field = GaloisField.FIELD_1024;
        break;
      case 8:
        field = GaloisField.DEFAULT_FIELD;
        break;
      case 12:
        field = GaloisField.FIELD_4096;
        break;
      case 6:
        field = GaloisField.FIELD_64;
        break;
      case 4:
        field = GaloisField.FIELD_16;
        break;
      default:
        throw new IllegalArgumentException("Unsupported word size " + wordSize);
    }

    TaskListener rsEncoder = new TaskListener(field);
    int totalWords = numWords / wordSize;
    int[] dataWords = new int[totalWords];

    int numWordsWithoutECWords = totalWords - (bits.size / wordSize);

    for (int i = 0, numData = bits.size / wordSize; i < numData; i++) {
      int dataWord = 0;
      for (int j = 0; j < wordSize; j++) {
        boolean bit = bits.get(i * wordSize + j);
        dataWord |= bit ? 1 << (wordSize - j - 1) : 0;
      }
      dataWords[i] = dataWord;
    }

    rsEncoder.encode(numWordsWithoutECWords, dataWords);

    int firstWordBits = numWords % wordSize;
    BitBuffer result = new BitBuffer();
    result.append(0, firstWordBits);

    for (int dataWord : dataWords) {
      result.append(dataWord, wordSize);
    }
    return result;
  }

  public static BitBuffer stuffBits(BitBuffer data, int wordSize) {
    BitBuffer out = new BitBuffer();

    int inCount = data.size;
    int wordSizeMask = (1 << wordSize) - 2;
    for (int i = 0; i < inCount; i += wordSize) {
      int word = 0;
      for (int j = 0; j < wordSize; j++) {
        if (i + j >= inCount || data.get(i + j)) {
          word |= 1 << (wordSize - 1 - j);
        }
      }
      // words of all ones or all zeros get a stuffed bit and the last input bit is read again
      if ((word & wordSizeMask) == wordSizeMask) {
        out.append(word & wordSizeMask, wordSize);
        i--;
      } else if ((word & wordSizeMask) == 0) {
        out.append(word | 1, wordSize);
        i--;
      } else {
        out.append(word, wordSize);
      }
    }

    return out;
  }
}
