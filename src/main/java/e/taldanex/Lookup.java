package e.taldanex;

import e.Static;

/**
 * Draws a single line of text inside a clipped area. Text wider than the area
 * scrolls sideways, pauses, then slides back in from the right.
 */
public final class Lookup {

  private static int size;
  private static int offset;
  private static int[] table;
  private static int limit;
  private static String key;
  private static boolean done;

  public static void split(Surface node, String s, int lo, int hi, int mid, int depth, TextFont other) {
    // Restart the animation when the text or its width changes
    if (Lookup.limit != other.stringWidth(s) || !Lookup.key.equals(s)) {
      Lookup.key = s;
      Lookup.offset = Lookup.table[0];
      Lookup.limit = other.stringWidth(s);
      Lookup.done = Lookup.table[0] != 0;
      Lookup.size = Lookup.table[0];
    }

    node.setClip(lo, hi, mid, depth);

    if (Lookup.limit > mid) {
      other.drawString(node, s, lo - Lookup.offset, hi, Lookup.table[0]);
    } else {
      other.drawString(node, s, lo + mid / Lookup.table[1], hi, Lookup.table[1]);
    }

    Renderer.restoreClip(node);

    if (Lookup.limit > mid) {
      if (!Lookup.done) {
        // Wait for the delay, then scroll left until the text has left the area
        Lookup.size += Lookup.table[2];
        // Scrolling starts only after 50 calls at one pixel per call.
        if (Lookup.size > Lookup.table[3]) {
          Lookup.offset += Lookup.table[2];
          if (Lookup.offset >= Lookup.limit) {
            Lookup.size = Lookup.table[0];
            // Restart just inside the right edge, 30 pixels short of the full width.
            Lookup.offset = -mid + Lookup.table[4];
            Lookup.done = Lookup.table[2] != 0;
          }
        }
      } else {
        // Ease the text back in from the right, then wait before scrolling again
        if (Lookup.offset < 0) {
          // The sum is shifted, not offset alone, so each call moves half the remaining gap: with
          // mid 100, offset goes -70, -55, -33, 0.
          int step = mid + Lookup.offset >> Lookup.table[2];
          Lookup.offset += step;
        }
        // Halving can overshoot past zero, so clamp to rest exactly at the start.
        if (Lookup.offset > 0) {
          Lookup.offset = Lookup.table[0];
        }
        if (Lookup.offset == 0) {
          Lookup.size += Lookup.table[2];
          // Equality is enough because size counts up from zero by one.
          if (Lookup.size == Lookup.table[3]) {
            Lookup.size = Lookup.table[0];
            Lookup.done = Lookup.table[0] != 0;
          }
        }
      }
    }

  }

  public static void load() {
    Lookup.size = Lookup.table[0];
    Lookup.offset = Lookup.table[0];
    Lookup.done = Lookup.table[0] != 0;
  }

  public static void cinitclone() {
    Lookup.table = new int[5];
    Lookup.table[0] = 0;
    Lookup.table[1] = 2;
    Lookup.table[2] = 1;
    Lookup.table[3] = 50;
    Lookup.table[4] = 30;
    Lookup.key = "";
  }

  public static void clears() {
    Lookup.size = 0;
    Lookup.offset = 0;
    Lookup.table = null;
    Lookup.limit = 0;
    Lookup.key = null;
    Lookup.done = false;
  }

  static {
    Static.regClass(85);
    Lookup.cinitclone();
  }
}
