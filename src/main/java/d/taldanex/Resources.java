package d.taldanex;

import javax.microedition.lcdui.Image;

// The images of a game host; reload() drops those made, so they are made again.
public final class Resources {
	public static boolean loaded;
	GameHost game;

	public static Resources of(GameHost game) {
		Resources resources = new Resources();
		resources.game = game;
		return resources;
	}

	public final void reload() {
		TileData.tiles = new Image[0];
	}
}
