package app.taldanex;

import app.Static;

import javax.microedition.lcdui.Image;

public final class SpriteFrames
{
    
    public SpriteFrames(int i)
    {
        Image image;
        if((image = frames.getFrame(i)) != null)
        {
            object = image;
            width = frames.frameData[i][ai[0]];
            // The stored height spans every frame, so 96 / 4 gives 24 per frame.
            height = frames.frameData[i][ai[1]] / frames.frameData[i][ai[2]];
            rows = frames.frameData[i][ai[2]];
        }
    }

    public SpriteFrames(Image image, int i, int j)
    {
        if(image != null)
        {
            object = image;
            width = i;
            height = j;
            rows = image.getHeight() / j;
            // An image shorter than one frame still counts as one row; j must be nonzero or the
            // division throws.
            if(rows <= 0)
                rows = ai[1];
        }
    }

    public final void drawFrame(int i, int j, int k, int l, int i1, GameGraphics graphics)
    {
        // Any exception is swallowed, so a failed draw shows nothing.
        try
        {
            if(object == null)
                return;
            if(i > rows)
                i = rows;
            // Frame 2 of 24-pixel frames starts at y 48.
            graphics.drawRegion(object, ai[0], height * i, width, height, l, j, k, i1);
            return;
        }
        catch(Exception _ex)
        {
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

    /**
     * Once ai is null, the constructors throw.
     */
    public static void clears()
    {
        ai = null;
    }

    private static int ai[];
    public static FrameSet frames = new FrameSet();
    public Image object;
    public int width;
    public int height;
    public int rows;

    static
    {
        Static.regClass(64);
        cinitclone();
    }

}
