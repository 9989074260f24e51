/*
 * Holds an image cut into equal-height frames stacked in one column and draws one frame at a time.
 * Frames come either from the shared FrameSet by index, reading width, total height and row count
 * from its frameData columns, or from a given image and frame size. Both read the static table ai,
 * which class loading fills and clears() nulls.
 */
package app.taldanex;

import app.Static;

import javax.microedition.lcdui.Image;

public final class SpriteFrames
{
    
    public SpriteFrames(int index)
    {
        Image image;
        if((image = frames.getFrame(index)) != null)
        {
            this.image = image;
            width = frames.frameData[index][ai[0]];
            // Frame height is the stored total height over the row count; for example 96 and 3
            // give 32.
            height = frames.frameData[index][ai[1]] / frames.frameData[index][ai[2]];
            rows = frames.frameData[index][ai[2]];
        }
    }

    public SpriteFrames(Image image, int width, int height)
    {
        if(image != null)
        {
            this.image = image;
            this.width = width;
            this.height = height;
            rows = image.getHeight() / height;
            // An image shorter than one frame still counts as one row; height must be nonzero or
            // the division throws.
            if(rows <= 0)
                rows = ai[1];
        }
    }

    public final void drawFrame(int frame, int x, int y, int transform, int anchor, GameGraphics graphics)
    {
        try
        {
            if(image == null)
                return;
            if(frame > rows)
                frame = rows;
            // The source rectangle starts at x 0 and y height * frame; height 32 and frame 2 read
            // from y 64.
            graphics.drawRegion(image, ai[0], height * frame, width, height, transform, x, y, anchor);
            return;
        }
        catch(Exception _ex)
        {
            // Any failure, including a cleared ai, is swallowed so the call draws nothing.
            return;
        }
    }

    // Fills the index table 0, 1, 2
    public static void cinitclone()
    {
        ai = new int[3];
        ai[0] = 0;
        ai[1] = 1;
        ai[2] = 2;
    }

    public static void clears()
    {
        ai = null;
    }

    private static int ai[];
    public static FrameSet frames = new FrameSet();
    public Image image;
    public int width;
    public int height;
    public int rows;

    static
    {
        Static.regClass(64);
        // Fills ai before any instance can read it.
        cinitclone();
    }

}
