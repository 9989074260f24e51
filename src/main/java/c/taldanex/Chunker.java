/*
 * Draws a string clipped to a box, centring it when it fits and otherwise scrolling it like a
 * marquee over repeated calls. All scroll state is static, so only one string scrolls at a time.
 * Each cycle pauses, scrolls the text left until it has passed, brings it back in from the right
 * in growing steps, then pauses again.
 */
package c.taldanex;

import c.Static;

public final class Chunker {

  // counts holds the numeric constants used by the scrolling state below
  private static int counts[], textWidth, offset, cursor;
  private static boolean ready;
  private static String key;
  
  public static void draw(final Chunk c, final String key, final int x, final int y, final int width, final int height, final ChunkGenerator chunkGenerator) {
    // A new key or a changed measured width restarts the cycle with a pause at offset 0.
    if (Chunker.textWidth != chunkGenerator.measure(key) || !Chunker.key.equals(key)) {
        Chunker.key = key;
        Chunker.offset = Chunker.counts[0];
        Chunker.textWidth = chunkGenerator.measure(key);
        Chunker.ready = Chunker.counts[0] != 0;
        Chunker.cursor = Chunker.counts[0];
    }
    
    c.clip(x, y, width, height);
    if (Chunker.textWidth > width) {
        // A negative offset draws the text to the right of x, so it enters from the right edge.
        chunkGenerator.place(c, key, x-Chunker.offset, y, Chunker.counts[0]);
    }
    else {
        // With counts[1] = 2, the text is centred on x + width/2.
        chunkGenerator.place(c, key, x+width/Chunker.counts[1], y, Chunker.counts[1]);
    }
    
    Registry.restore(c);
    
    if(Chunker.textWidth > width) {
        if (!Chunker.ready) {
            // Not ready: cursor waits past 50 calls, then offset grows by 1 per call until it
            // reaches textWidth, then restarts at 30 - width.
            if((Chunker.cursor += Chunker.counts[2]) > Chunker.counts[3]) {
                if((Chunker.offset += Chunker.counts[2]) >= Chunker.textWidth) {
                    Chunker.cursor = Chunker.counts[0];
                    Chunker.offset = -width + Chunker.counts[4];
                    Chunker.ready = Chunker.counts[2] != 0;
                }
            }
        }
        else {
            // For width 100, the text returns from -70 in steps of 15, 22 and 33, giving -55, -33
            // and then 0.
            if(Chunker.offset < 0) {
                // Example: width = 40, offset = -10 gives (30 >> 1) = 15, so offset becomes 5 and is
                // then clamped to 0.
                Chunker.offset += (width+Chunker.offset)>>Chunker.counts[2];
            }
            if(Chunker.offset > 0) {
                 Chunker.offset = Chunker.counts[0];
            }
            if(Chunker.offset == 0) {
                // After 50 calls resting at 0, the not-ready phase scrolls the text away again.
                if((Chunker.cursor += Chunker.counts[2]) == Chunker.counts[3]) {
                    Chunker.cursor = Chunker.counts[0];
                    Chunker.ready = Chunker.counts[0] != 0;
                }
            }
        }
    }
  }
  
  /**
   * Restarts the cycle for the current key without measuring it again.
   */
  public static void reset() {
    Chunker.offset = Chunker.counts[0];
    Chunker.cursor = Chunker.counts[0];
    Chunker.ready = Chunker.counts[0] != 0;
  }
  
  public static void cinitclone() {
      Chunker.key = "";
      Chunker.counts = new int[5];
      Chunker.counts[0] = 0;
      Chunker.counts[1] = 2;
      Chunker.counts[2] = 1;
      Chunker.counts[3] = 50;
      Chunker.counts[4] = 30;
  }
  
  static {
    Static.regClass(85);
    Chunker.cinitclone();
  }
  
  /**
   * Nulls key and counts, so cinitclone must run again before draw or reset.
   */
  public static void clears() {
    Chunker.textWidth = Chunker.offset = Chunker.cursor = 0;
    Chunker.counts = null;
    Chunker.key = null;
    Chunker.ready = false; 
  }
}
