package d.taldanex;

import javax.microedition.lcdui.Image;

// The tile sheets: per index {width, height, rows}; their art is missing, so each is a blank image.
public final class TileData {
	public static int[][] coords = {};
	static Image[] tiles = new Image[0];

	public static Image getTile(int index) {
		if (index < 0 || index >= coords.length) {
			return null;
		}
		if (tiles.length != coords.length) {
			tiles = new Image[coords.length];
		}
		if (tiles[index] == null) {
			tiles[index] = Image.createImage(coords[index][0], coords[index][1]);
		}
		return tiles[index];
	}
}
