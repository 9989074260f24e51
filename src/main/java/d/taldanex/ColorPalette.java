package d.taldanex;

import d.Static;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public final class ColorPalette {
    Vector entries;
    private static int[] params;
	private Random rng;
	private int[] table;
    static {
    	Static.regClass(49);
        cinitclone();        
    }

	/**
	 * This leaves entries and table null.
	 */
	public ColorPalette() {}
	
	public static InputStream openResource(String name) {
		return "".getClass().getResourceAsStream(name);
	}
	
	public ColorPalette(int x, int y) {
		rng = new Random();
		entries = new Vector();
		// This throws a NullPointerException if clears() has run and cinitclone() has not run
		// again.
		int[] t = new int[params[0]]; // color count
		t[params[1]] = params[2]; // COL_RED
		t[params[3]] = params[4]; // COL_YELLOW
		t[params[5]] = params[6]; // COL_GREEN
		t[params[7]] = params[8]; // COL_WHITE
		t[params[9]] = params[10]; // COL_BLUE
		t[params[11]] = params[12]; // COL_CYAN
		t[params[13]] = params[14]; // COL_LIGHT_GREY
		t[params[15]] = params[16]; // COL_GREY
		table = t;
		// each entry gets a random offset, a position spaced by its index and a random color
		for (int i = 0; i < params[17]; i++) {
			// Math.abs of the remainder gives 0..7, so the offset is 3..10 and the table index
			// stays in bounds. Positions run 0, 5, ... 355 across the 72 entries.
			entries.addElement(new Particle(x, y, Math.abs(rng.nextInt() % params[0]) + params[7], i * params[11], table[Math.abs(rng.nextInt() % table.length)]));
		}
	}
	public static void cinitclone() {
		// Slot values must stay distinct and below params[0]. Otherwise a color is overwritten or
		// the array index fails.
		params = new int[18];
		params[0] = 0x8; //color count, also random offset range
		params[1] = 0; //slot of COL_RED
		params[2] = 0xff0000; //COL_RED
		params[3] = 0x1; //slot of COL_YELLOW
		params[4] = 0xffff00; //COL_YELLOW
		params[5] = 0x2; //slot of COL_GREEN
		params[6] = 0xff00; //COL_GREEN
		params[7] = 0x3; //slot of COL_WHITE, also base offset
		params[8] = 0xffffff; //COL_WHITE
		params[9] = 0x4; //slot of COL_BLUE
		params[10] = 0xff; //COL_BLUE
		params[11] = 0x5; //slot of COL_CYAN, also spacing step
		params[12] = 0xffff; //COL_CYAN
		params[13] = 0x6; //slot of COL_LIGHT_GREY
		params[14] = 0xf0f0f0; //COL_LIGHT_GREY
		params[15] = 0x7; //slot of COL_GREY
		params[16] = 0xc0c0c0; //COL_GREY
		params[17] = 0x48; //entry count = 72
	}
	
	public static void clears() {
		params = null;
	}
}
