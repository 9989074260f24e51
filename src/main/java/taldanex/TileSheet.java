/*
 * Holds a vertical strip of equally sized frames in one image and draws one frame by cutting out
 * the region at row curFrame times size. A sheet is built either from a supplied image or from the
 * Frames table by frame number. The Frames path reads its entries through the shared index array,
 * which the static block fills and clears() sets to null.
 */
package taldanex;

import javax.microedition.lcdui.Image;

import unnamed.Static;

public final class TileSheet
{
    private static int[] index;
    public Image img;
    public int frameWidth, frameCount, size;
    static
    {
        Static.regClass(64);
        cinitclone();
    }
    public static void cinitclone()
    {
        index = new int[3];
        index[0] = 0;
        index[1] = 1;
        index[2] = 2;
    }
    public TileSheet(Image img, int frameWidth , int itemSize)
    {
        if(img != null)
        {
            this.img = img;
            this.frameWidth = frameWidth;
            this.size = itemSize;
            // Image height 96 with size 32 gives 3 frames; a strip shorter than one frame gives 0,
            // which becomes 1.
            this.frameCount = img.getHeight()/itemSize;
            if(this.frameCount <= 0)
                this.frameCount = index[1];
        }
    }
    public final void draw(int curFrame, int x, int y, int transform, int anchor, Painter g)
    {
        try {
        if(this.img == null)
            return;
        if(curFrame > this.frameCount)
            curFrame = frameCount;
        
        // Source y is curFrame*size, so frame 2 with size 32 reads rows 64 to 95.
        g.drawRegion(
          this.img,
          index[0],
          curFrame * this.size,
          this.frameWidth,
          this.size,
          transform,
          x,
          y,
          anchor);
        }
        catch (Exception exception) {
        }
    }
    /**
     * Constructors read index, so cinitclone() must run again before building another sheet.
     */
    public static void clears()
    {
        index = null;
    }
    public TileSheet(int frameNo)
    {
        Image image;
        // With no image, the fields keep their defaults and draw returns at once because img is
        // null.
        if((image = Frames.getImage(frameNo)) != null)
        {
            this.img = image;
            this.frameWidth = Frames.frameInfo[frameNo][index[0]];
            // Entry 1 divided by entry 2 gives the frame count, so 96 and 32 give 3; entry 2 is
            // also the frame height.
            this.frameCount = Frames.frameInfo[frameNo][index[1]] / Frames.frameInfo[frameNo][index[2]];
            this.size = Frames.frameInfo[frameNo][index[2]];
        }
    }
    
}
