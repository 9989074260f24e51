/*
 * Creates particles that all start at one point, each given a random color from an eight-entry
 * palette. The palette size, its index/color pairs and the particle count come from a shared
 * static defaults table, which the static initializer fills. The constructor reads that table, so
 * calling clearDefaults before construction raises a NullPointerException.
 */
package e.taldanex;

import e.Static;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public final class Starfield {
    Vector particles;
    private Random random;
    private int[] config;
    private static int[] defaults;

    static {
        Static.regClass(49);
        initDefaults();
    }

    /**
     * Looks the path up through String's class, so a relative path resolves against java.lang
     * rather than this package.
     */
    public static InputStream openResource(String path){
	return "".getClass().getResourceAsStream(path);
    }
    // Palette size, index/color pairs and particle count used by the constructor
    public static void initDefaults(){
	defaults=new int[18];
	defaults[0]=8;
	defaults[1]=0;
	defaults[2]=0xFF0000;
	defaults[3]=1;
	defaults[4]=0xFFFF00;
	defaults[5]=2;
	defaults[6]=0x00FF00;
	defaults[7]=3;
	defaults[8]=0xFFFFFF;
	defaults[9]=4;
	defaults[10]=0x0000FF;
	defaults[11]=5;
	defaults[12]=0x00FFFF;
	defaults[13]=6;
	defaults[14]=0xF0F0F0;
	defaults[15]=7;
	defaults[16]=0xC0C0C0;
	defaults[17]=72;
    }
    public static void clearDefaults(){
	defaults=null;
    }
    public Starfield() {}
    public Starfield(int x, int y) {
        this.random = new Random();
        this.particles = new Vector();
        // Build the color palette, then spawn particles with random colors
        int[] config=new int[defaults[0]];
	config[defaults[1]]=defaults[2];
	config[defaults[3]]=defaults[4];
	config[defaults[5]]=defaults[6];
	config[defaults[7]]=defaults[8];
	config[defaults[9]]=defaults[10];
	config[defaults[11]]=defaults[12];
	config[defaults[13]]=defaults[14];
	config[defaults[15]]=defaults[16];
	this.config=config;
        // Spawns 72 particles, and each gets i*5, so the fourth argument runs 0, 5, ..., 355.
        for (int i=defaults[1]; i < defaults[17]; i++) {
            // The third argument is abs(nextInt() % 8) + 3, which ranges from 3 through 10.
            particles.addElement(new Particle(x, y, Math.abs(random.nextInt() % defaults[0])+defaults[7], i*defaults[11], this.config[Math.abs(random.nextInt() % this.config.length)]));
        }
    }
}
