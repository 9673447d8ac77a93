/*
 * Lookup tables indexed by mode number. Each costs entry packs a bit count from bit 16 up and code
 * bits below it: [0][4] is (10 << 16) + (29 << 5) + 30, ten bits carrying 29 then 30 as two 5-bit
 * codes. A 0 on the diagonal means staying in a mode costs nothing.
 */
package galbevel;

/**
 * ZXing's Aztec HighLevelEncoder tables, which the library keeps package-private. Modes: 0 upper,
 * 1 lower, 2 digit, 3 mixed, 4 punct.
 */
final class ModeTables {

  // LATCH_TABLE: (bit count << 16) | latch code bits, per [from][to] mode
  static final int[][] costs = {
      {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
      {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
      {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
          (14 << 16) + (14 << 10) + (29 << 5) + 30},
      {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
      {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30,
          (10 << 16) + (31 << 5) + 29, 0},
  };

  // SHIFT_TABLE: shift code per [from][to] mode, -1 where no shift exists
  static final int[][] codes = {
      {-1, -1, -1, -1, 0, -1},
      {28, -1, -1, -1, 0, -1},
      {15, -1, -1, -1, 0, -1},
      {-1, -1, -1, -1, 0, -1},
      {-1, -1, -1, -1, -1, -1},
      {-1, -1, -1, -1, -1, -1},
  };

  /**
   * names[i] labels mode i, so names[2] is DIGIT.
   */
  static final String[] names = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

  private ModeTables() {
  }
}
