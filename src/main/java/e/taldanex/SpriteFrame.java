/*
 * Holds a frame image with a position, an index and a flag. New frames take their index and flag
 * defaults from a static table filled at class load. Each constructor calls InstanceHook.onCreate.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Image;

public final class SpriteFrame
{
  public Image image;
  public long position = -1L;
  /**
   * These initializers read table, so cinitclone must have run since the last clears() before any
   * frame is built.
   */
  public int index = table[0];
  public byte flag = (byte) table[1];
  
  public SpriteFrame() {
    InstanceHook.onCreate();
  }
  
  public SpriteFrame(Image image, byte flag) { InstanceHook.onCreate();
    this.image = image;
    // An image frame starts at position 0 rather than -1.
    position = 0L;
    this.flag = flag;
  }
  
  static
  {
    Static.regClass(91);
    cinitclone();
  }
  
  // Default values for index and flag of new frames
  private static int[] table;
  public static void cinitclone() { table = new int[2];
    table[0] = 0;
    table[1] = 1;
  }
  
  public static void clears() {
    table = null;
  }
}
