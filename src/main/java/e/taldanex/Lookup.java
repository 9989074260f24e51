package e.taldanex;

import e.Static;

/**
 * Draws a single line of text inside a clipped area. Text wider than the area
 * scrolls sideways, pauses, then slides back in from the right.
 */
public final class Lookup {

  private static int waited;
  private static int offset;
  private static int[] table;
  private static int textWidth;
  private static String text;
  private static boolean done;

  public static void draw(Surface surface, String text, int x, int y, int width, int height, TextFont font) {
    // Restart the animation when the text or its width changes
    if (Lookup.textWidth != font.stringWidth(text) || !Lookup.text.equals(text)) {
      Lookup.text = text;
      Lookup.offset = Lookup.table[0];
      Lookup.textWidth = font.stringWidth(text);
      Lookup.done = Lookup.table[0] != 0;
      Lookup.waited = Lookup.table[0];
    }

    surface.setClip(x, y, width, height);

    if (Lookup.textWidth > width) {
      font.drawString(surface, text, x - Lookup.offset, y, Lookup.table[0]);
    } else {
      font.drawString(surface, text, x + width / Lookup.table[1], y, Lookup.table[1]);
    }

    Renderer.restoreClip(surface);

    if (Lookup.textWidth > width) {
      if (!Lookup.done) {
        // Wait for the delay, then scroll left until the text has left the area
        Lookup.waited += Lookup.table[2];
        // Scrolling starts only after 50 calls at one pixel per call.
        if (Lookup.waited > Lookup.table[3]) {
          Lookup.offset += Lookup.table[2];
          if (Lookup.offset >= Lookup.textWidth) {
            Lookup.waited = Lookup.table[0];
            // Restart just inside the right edge, 30 pixels short of the full width.
            Lookup.offset = -width + Lookup.table[4];
            Lookup.done = Lookup.table[2] != 0;
          }
        }
      } else {
        // Ease the text back in from the right, then wait before scrolling again
        if (Lookup.offset < 0) {
          // The sum is shifted, not offset alone, so each call moves half the remaining gap: with
          // width 100, offset goes -70, -55, -33, 0.
          int step = width + Lookup.offset >> Lookup.table[2];
          Lookup.offset += step;
        }
        // Halving can overshoot past zero, so clamp to rest exactly at the start.
        if (Lookup.offset > 0) {
          Lookup.offset = Lookup.table[0];
        }
        if (Lookup.offset == 0) {
          Lookup.waited += Lookup.table[2];
          // Equality is enough because waited counts up from zero by one.
          if (Lookup.waited == Lookup.table[3]) {
            Lookup.waited = Lookup.table[0];
            Lookup.done = Lookup.table[0] != 0;
          }
        }
      }
    }

  }

  public static void load() {
    Lookup.waited = Lookup.table[0];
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
    Lookup.text = "";
  }

  public static void clears() {
    Lookup.waited = 0;
    Lookup.offset = 0;
    Lookup.table = null;
    Lookup.textWidth = 0;
    Lookup.text = null;
    Lookup.done = false;
  }

  static {
    Static.regClass(85);
    Lookup.cinitclone();
  }
}
