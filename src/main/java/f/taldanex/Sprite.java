/*
 * Holds an image and frame for drawing through a Renderer, and keeps x and y as a counter that
 * steps by one on every game tick divisible by 1000. The static params table holds start 0, period
 * 1000 and step 1.
 */
package f.taldanex;

import f.Static;
import app.taldanex5.Game;

import javax.microedition.lcdui.Image;

/**
* Sprite class
*/

public final class Sprite
{

  public int frame;
  public int x;

  private static int[] params;

  public int y;
  public Image image;

  static
  {
    f.Static.regClass(69);
    cinitclone();
  }

  public static void cinitclone()
  {
    params = new int[3];
    // 9 & ~9 clears every bit, so the start value is 0.
    params[0] = 9 & ~9;
    params[1] = 1000;
    params[2] = 1;
  }

  public Sprite(Image image, int frame)
  {
    this.image = image;
    this.frame = frame;
    x = params[0];
    y = params[0];
  }

  public final void render(
      Renderer renderer,
      int x,
      int y,
      int width,
      int height,
      int dx,
      int dy,
      int flags
  )
  {
    // Images exactly one pixel wide are neither drawn nor counted.
    if (Renderer.getWidth(image) != params[2])
    {
      renderer.render(image, y * dx, dx, dy, x, width, height, flags);
      // advance the counter once every params[1] ticks
      if (
          (
              Game.tick % params[1]
              == 0
          )
      )
      {
        // At ticks 0, 1000, 2000 x grows by one and y copies it.
        this.x += params[2];
        this.y = this.x;
      }
    }
  }

  public final void render(
      Renderer renderer,
      int x,
      int y,
      int width,
      int height
  )
  {
    renderer.render(image, params[0], Renderer.getWidth(image), Renderer.getHeight(image), x, y, width, height);
    if (Game.tick % params[1] == 0)
    {
      this.x += params[2];
      this.y = this.x;
    }
  }

  public static void clears()
  {
    // The constructor and both render methods read params, so cinitclone must run again before
    // they are used.
    params = null;
  }

}
