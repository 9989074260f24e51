/*
 * Animates a fixed-position sprite from a shared frame set. spawn picks the frames by one-based
 * type and adds the bullet to Actor.pool, update steps one frame per call and removes it once its
 * loops run out, and paint draws the current frame with that frame's offsets while the shared
 * GameData.drawCount stays below 8.
 */
package d.taldanex;

import d.Static;

public final class Bullet
  extends Actor
{
  private int frame;
  // Animation loops left before the bullet is removed
  private short loopsLeft = (short)table[0];
  private Target target;
  private int x;
  private int y;
  private static int[] table;
  
  static
  {
    Static.regClass(70);
    // This must run before any Bullet is built, because the loopsLeft initializer reads table.
    cinitclone();
  }
  
  public final void paint(Screen screen)
  {
    // In mode 1 each paint raises the shared counter by one, so drawing stops once it reaches 8.
    if (Screen.mode == table[1]) {
      GameData.drawCount += table[1];
    }
    if (GameData.drawCount < table[3])
    {
      int drawX = this.x + this.target.frames[this.frame].offsetX;
      int drawY = this.y + this.target.frames[this.frame].offsetY;
      Painter.drawImage(screen, this.target.frames[this.frame].image, drawX, drawY, table[0], table[4]);
    }
  }
  
  public static void cinitclone()
  {
    table = new int[5];
    table[0] = 0;
    table[1] = 1;
    table[2] = 3 - 1;
    table[3] = 4 + 4;
    table[4] = 6 / 2;
  }
  
  public final void update()
  {
    this.frame += table[1];
    // With two loops and four frames, the eighth update wraps a second time and removes the
    // bullet.
    if (this.frame >= this.target.frames.length)
    {
      this.loopsLeft = ((short)(this.loopsLeft - table[1]));
      if (this.loopsLeft <= 0)
      {
        Actor.pool.removeElement(this);
        return;
      }
      this.frame = table[0];
    }
  }
  
  public static void spawn(int type, int x, int y)
  {
    Bullet bullet = new Bullet();
    // Type is one-based: type 1 selects targets[0].
    bullet.target = GameData.targets[type - table[1]];
    bullet.x = x;
    bullet.y = y;
    bullet.loopsLeft = ((short)table[2]);
    Actor.pool.addElement(bullet);
  }
  
  public static void clears()
  {
    table = null;
  }
}
