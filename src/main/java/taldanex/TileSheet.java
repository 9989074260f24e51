package taldanex;

import javax.microedition.lcdui.Image;

import unnamed.Static;

public final class TileSheet
{
    private static int[] index;
    public Image img;
    public int from, tt, size;
    static
    {
        Static.regClass(64);
        initIndices();
    }
    public static void initIndices()
    {
        index = new int[3];
        index[0] = 0;
        index[1] = 1;
        index[2] = 2;
    }
    public TileSheet(Image img, int from , int itemSize)
    {
        if(img != null)
        {
            this.img = img;
            this.from = from;
            this.size = itemSize;
            // Frame count is image height divided by item size, e.g. 96 / 32 gives 3; an image
            // shorter than one item gives 0, raised to 1.
            this.tt = img.getHeight()/itemSize;
            if(this.tt <= 0)
                this.tt = index[1];
        }
    }
    public final void draw(int curFrame, int x, int y, int anchor, int trans, Painter g)
    {
        try {
        if(this.img == null)
            return;
        if(curFrame > this.tt)
            curFrame = tt;
        
        g.drawRegion(
          this.img,
          index[0],
          curFrame * this.size,
          this.from,
          this.size,
          anchor,
          x,
          y,
          trans);
        }
        catch (Exception exception) {
        }
    }
    /**
     * Constructors read index, so initIndices() must run again before building another sheet.
     */
    public static void clears()
    {
        index = null;
    }
    public TileSheet(int frameNo)
    {
        Image image;
        if((image = Frames.getImage(frameNo)) != null)
        {
            this.img = image;
            this.from = Frames.frameInfo[frameNo][index[0]];
            this.tt = Frames.frameInfo[frameNo][index[1]] / Frames.frameInfo[frameNo][index[2]];
            this.size = Frames.frameInfo[frameNo][index[2]];
        }
    }
    
}
