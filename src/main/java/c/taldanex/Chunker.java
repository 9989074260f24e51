package c.taldanex;

import c.Static;

public final class Chunker {

  // counts holds the numeric constants used by the scrolling state below
  private static int counts[], limit, depth, cursor;
  private static boolean ready;
  private static String key;
  
  public static void draw(final Chunk c, final String key, final int x, final int y, final int z, final int biomeId, final ChunkGenerator chunkGenerator) {
    // State restarts whenever the key or its measured length changes; otherwise scrolling
    // continues from the previous call.
    if (Chunker.limit != chunkGenerator.measure(key) || !Chunker.key.equals(key)) {
        Chunker.key = key;
        Chunker.depth = Chunker.counts[0];
        Chunker.limit = chunkGenerator.measure(key);
        Chunker.ready = Chunker.counts[0] != 0;
        Chunker.cursor = Chunker.counts[0];
    }
    
    c.fill(x, y, z, biomeId);
    if (Chunker.limit > z) {
        chunkGenerator.place(c, key, x-Chunker.depth, y, Chunker.counts[0]);
    }
    else {
        // With counts[1] = 2, the x offset is z/2 and the step is 2.
        chunkGenerator.place(c, key, x+z/Chunker.counts[1], y, Chunker.counts[1]);
    }
    
    Registry.restore(c);
    
    if(Chunker.limit > z) {
        if (!Chunker.ready) {
            // Not ready: cursor waits past 50 calls, then depth grows by 1 per call until it
            // reaches limit, then restarts at 30 - z.
            if((Chunker.cursor += Chunker.counts[2]) > Chunker.counts[3]) {
                if((Chunker.depth += Chunker.counts[2]) >= Chunker.limit) {
                    Chunker.cursor = Chunker.counts[0];
                    Chunker.depth = -z + Chunker.counts[4];
                    Chunker.ready = Chunker.counts[2] != 0;
                }
            }
        }
        else {
            if(Chunker.depth < 0) {
                // Example: z = 40, depth = -10 gives (30 >> 1) = 15, so depth becomes 5 and is
                // then clamped to 0.
                int halvedDepth = (z+Chunker.depth)>>Chunker.counts[2];
                Chunker.depth += halvedDepth;
            }
            if(Chunker.depth > 0) {
                 Chunker.depth = Chunker.counts[0];
            }
            if(Chunker.depth == 0) {
                // Only an exact count of 50 clears ready, restarting the cycle.
                if((Chunker.cursor += Chunker.counts[2]) == Chunker.counts[3]) {
                    Chunker.cursor = Chunker.counts[0];
                    Chunker.ready = Chunker.counts[0] != 0;
                }
            }
        }
    }
  }
  
  public static void reset() {
    Chunker.depth = Chunker.counts[0];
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
   * Call cinitclone before draw or reset again, since both read counts.
   */
  public static void clears() {
    Chunker.limit = Chunker.depth = Chunker.cursor = 0;
    Chunker.counts = null;
    Chunker.key = null;
    Chunker.ready = false; 
  }
}
