/*
 * Wraps an image whose tiles are stacked vertically and draws one tile row of it through a
 * Painter. Tile sizes come either from explicit arguments or from TileData's coordinate table. A
 * static three-entry index array, filled when the class loads, supplies the indices 0, 1 and 2
 * used throughout.
 */
package d.taldanex;

import d.Static;

import javax.microedition.lcdui.Image;

public final class TileSheet {
    public int rowCount;
    public Image image;
    public int tileHeight;
    private static int[] indexMap;
    public int tileWidth;

    static {
        Static.regClass(64);
        cinitclone();
    }
    public static void cinitclone(){
        indexMap = new int[3];
        indexMap[0]=0;
        indexMap[1]=1;
        indexMap[2]=2;
    }
    public TileSheet(Image image,
                     int tileWidth, int tileHeight) {
        if (image != null) {
            this.image = image;


            this.tileWidth = tileWidth;
            this.tileHeight = tileHeight;
            // For example, a 64-pixel-high image with 16-pixel tiles gives 4 rows. An image
            // shorter than one tile gives 0, which the next check raises to 1.
            this.rowCount = image.getHeight() / tileHeight;

            if (this.rowCount <= 0) {
                this.rowCount = indexMap[1];
            }
        }
    }


    public final void drawTile(int row, int x, int y, int transform, int anchor, Painter painter)  {
        // Any exception thrown while drawing is caught and ignored, so a failing draw simply
        // produces nothing.
        try {
            if (this.image == null) {
                return;
            }
            if (row > this.rowCount) {
                row = this.rowCount;
            }
            // The source x is always 0, so only the leftmost tile-width column is drawn. The row
            // picks the vertical offset: row 2 with 16-pixel tiles starts at y 32.
            painter.drawRegion(this.image,
                    indexMap[0],
                    row * this.tileHeight,
                    this.tileWidth,
                    this.tileHeight, transform, x, y, anchor);
        } catch (Exception e) {
        }
    }

    public TileSheet(int index){
        Image tile;
        if((tile = TileData.getTile(index))!=null){
            this.image = tile;
            this.tileWidth = TileData.coords[index][indexMap[0]];
            // The table's third entry is also used as the row count, so its second entry acts as
            // the total height: for example, 48 divided by 3 gives 16-pixel tiles.
            this.tileHeight = TileData.coords[index][indexMap[1]]/TileData.coords[index][indexMap[2]];
            this.rowCount = TileData.coords[index][indexMap[2]]  ;


        }

    }
    public static void clears(){
        indexMap = null;
    }

}
