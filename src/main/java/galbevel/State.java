/*
 * Represents one partial encoding: the mode it ends in, the count of bytes in an unfinished byte
 * run, its total bit cost, and the chain of segments written so far. Every transition method
 * returns a new State and leaves this one unchanged, so candidates can share earlier segments.
 * costsNoMore lets a search drop any candidate that another matches at no greater cost.
 */
package galbevel;

public final class State {

  public static final State INITIAL = new State(Segment.EMPTY, 0, 0, 0);

  public final Segment prev;

  public final int mode;

  public final int count;

  public final int bitCost;

  public State(Segment prev, int mode, int count, int bitCost) {
    this.prev = prev;
    this.mode = mode;
    this.count = count;
    this.bitCost = bitCost;
  }

  public State flush(int pos) {
    if (count == 0) {
      return this;
    }
    // Pending bytes are the count positions just before pos; count 3 at pos 10 covers bytes 7 to
    // 9.
    Segment s = new ByteRun(prev, pos - count, count);
    return new State(s, mode, 0, bitCost);
  }

  public boolean costsNoMore(State o) {
    // the high 16 bits of a table entry hold its bit count
    int targetBits = bitCost + (ModeTables.costs[mode][o.mode] >> 16);
    // On top of the mode-change cost, the difference in byte-run header size is added: 10 bits for
    // 1 to 31 bytes, 20 up to 62, 21 above.
    if (count < o.count) {
      targetBits += (o.count > 62 ? 21 : o.count > 31 ? 20 : o.count > 0 ? 10 : 0) -
          (count > 62 ? 21 : count > 31 ? 20 : count > 0 ? 10 : 0);
    } else if (count > o.count && o.count > 0) {
      targetBits += 10;
    }
    return targetBits <= o.bitCost;
  }

  public State addRun(int newMode, int value) {
    // Mode 2 codes are 4 bits wide and all others 5; the state's mode is kept after the code and
    // the 5-bit value are written.
    int modeBits = mode == 2 ? 4 : 5;
    Segment s = new FixedRun(prev, ModeTables.codes[mode][newMode], modeBits);
    s = new FixedRun(s, value, 5);
    return new State(s, mode, 0, bitCost + modeBits + 5);
  }

  public State addByte(int pos) {
    Segment s = prev;
    int b = bitCost;
    int m = mode;
    // Modes 4 and 2 first move to mode 0, paying that table entry's bit count, before any byte is
    // counted.
    if (m == 4 || m == 2) {
      int cost = ModeTables.costs[m][0];
      m = 0;
      s = new FixedRun(s, cost & 0xFFFF, cost >> 16);
      b += cost >> 16;
    }

    int c = count;
    int needed;
    // Starting a run or reaching 31 bytes adds a 10-bit header, and passing 62 adds one more bit,
    // matching the 10, 20 and 21 used in costsNoMore.
    if (c == 0 || c == 31) {
      needed = 18;
    } else if (c == 62) {
      needed = 9;
    } else {
      needed = 8;
    }
    State r = new State(s, m, c + 1, b + needed);
    // At 2078 pending bytes the run is closed at once, so no ByteRun grows beyond that.
    return (c + 1 == 2078) ? r.flush(pos + 1) : r;
  }

  public State switchMode(int target, int index) {
    Segment s = prev;
    int c = bitCost;
    // Staying in the same mode skips the change code but still writes the index.
    if (target != mode) {
      int cost = ModeTables.costs[mode][target];
      s = new FixedRun(s, cost & 0xFFFF, cost >> 16);
      c += cost >> 16;
    }

    int modeLen = target == 2 ? 4 : 5;
    s = new FixedRun(s, index, modeLen);
    return new State(s, target, 0, c + modeLen);
  }

  @Override
  public String toString() {
    return String.format("%s bits=%d bytes=%d", ModeTables.names[mode], bitCost, count);
  }
}
