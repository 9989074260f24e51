package c.taldanex;

import c.Static;

import javax.microedition.lcdui.Image;

public final class TileSheet
{	
	public Image image;
	public int columns; // how many columns the animation has
	public int rows; // how many rows it has
	/**
	 * Holds the column positions 0, 1 and 2 into a frameTable row; cinitclone sets it and clears
	 * nulls it, so both constructors and drawFrame need cinitclone to have run since the last
	 * clears.
	 */
	private static int[] indices;
	public int frameHeight;
	
	private static final int iWidth = 0;
	private static final int iCols = 1;
	private static final int iHeight = 2;
	
	static
	{
		Static.regClass(64);
		cinitclone();
	}
	
	public static void cinitclone()
	{
		indices = new int[] {iWidth, iCols, iHeight};
	}
	
	public TileSheet(Image srcImage, int cols, int rws)
	{
		if (srcImage==null)
			return;
		this.image = srcImage;
		this.columns = cols;
		this.rows = rws;
		// A 48-pixel-high image with rws 4 gives 12; an image shorter than rws gives 0, which is
		// then replaced by 1.
		this.frameHeight = srcImage.getHeight() / rws;
		if ( frameHeight <= 0)
		{
			this.frameHeight = indices[iCols];
		}
	}
	
	// draw frame
	public final void drawFrame (int frameIndex, int x, int y, int supFlip, int anchor, Painter pntr)
	{	
		try
		{
			if( this.image==null)
				return;
			// Caps frameIndex at frameHeight, not at rows.
			if(frameIndex>this.frameHeight)
				frameIndex = this.frameHeight;
			// Draws a region columns wide and rows high from x 0, moving down rows pixels per
			// frame, so frame 3 with rows 10 starts at y 30; any exception, including a null pntr,
			// is swallowed and nothing is drawn.
			pntr.drawRegion(image, indices[iWidth], this.rows*frameIndex, columns, rows, supFlip, x, y, anchor);
		}catch(Exception e){}
	}
	
	// load the sheet's image and layout from the shared frame table
	public TileSheet(int i)
	{
		Image framePointer;
		// With no image for i, every field keeps its default and drawFrame returns at once.
		if ((framePointer = GMap.getFrame(i)) == null)
			return;
		this.image = framePointer;
		
		this.columns = GMap.frameTable[i][indices[iWidth]];
		// A table row {16, 64, 8} gives columns 16, rows 64/8 = 8 and frameHeight 8.
		this.rows = GMap.frameTable[i][indices[iCols]] / GMap.frameTable[i][indices[iHeight]];
		this.frameHeight = GMap.frameTable[i][indices[iHeight]];
	}
	public static void clears()
	{
		indices = null;
	}
}
