/*
 * Builds a field of 72 particles, each given a random value and a color picked at random from an
 * eight-entry palette. A static initializer fills the shared settings table with palette slots,
 * colors and counts, and the sized constructor reads it; after clears empties that table, the
 * sized constructor fails with a NullPointerException.
 */
package c.taldanex;

import c.Static;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public final class ParticleField {
    private Random random;
    Vector particles;
    private int[] palette;
    private static int[] settings;

    static {
        Static.regClass(49);
        cinitclone();
    }

    public ParticleField() {
    }

    public static InputStream openResource(String path) {
        // Resolves the path through String's Class lookup and returns null when nothing matches.
        return "".getClass().getResourceAsStream(path);
    }

    public ParticleField(int width, int height) {
        this.random = new Random();
        this.particles = new Vector();
        
        // Each pair of settings gives a slot and its RGB color, so slots 0 to 7 get red, yellow,
        // green, white, blue, cyan and two greys.
        this.palette = new int[settings[0]];
        this.palette[settings[1]] = settings[2];
        this.palette[settings[3]] = settings[4];
        this.palette[settings[5]] = settings[6];
        this.palette[settings[7]] = settings[8];
        this.palette[settings[9]] = settings[10];
        this.palette[settings[11]] = settings[12];
        this.palette[settings[13]] = settings[14];
        this.palette[settings[15]] = settings[16];

        
        // i runs from 0 to 71; the third argument is 3 plus abs(nextInt % 8), so 3 to 10, and the
        // fourth is 5 * i, e.g. 355 for the last particle.
        for (int i = settings[1]; i < settings[17]; ++i) {
            this.particles.addElement(new Particle(width, height, settings[7] + Math.abs(this.random.nextInt() % settings[0]), settings[11] * i, this.palette[Math.abs(this.random.nextInt() % this.palette.length)]));
        }
    }

    public static void cinitclone() {
        // Holds 18 entries: the palette size, eight slot and color pairs, then the particle count.
        settings = new int[18];
        int idx = 0;
        int start = 0;
        settings[start + idx++] = 8; // colorDepth

        // palette slot index followed by its RGB color
        settings[start + idx++] = 0;
        settings[start + idx++] = 0x00ff0000;
        
        settings[start + idx++] = 1;
        settings[start + idx++] = 0x00ffff00;
        
        settings[start + idx++] = 2;
        settings[start + idx++] = 0x0000ff00;
        
        settings[start + idx++] = 3;
        settings[start + idx++] = 0x00ffffff;
        
        settings[start + idx++] = 4;
        settings[start + idx++] = 0x000000ff;
        
        settings[start + idx++] = 5;
        settings[start + idx++] = 0x0000ffff;
        
        settings[start + idx++] = 6;
        settings[start + idx++] = 0x00f0f0f0;
        
        settings[start + idx++] = 7;
        settings[start + idx++] = 0x00c0c0c0;
        
        
        settings[start + idx++] = 72; // particles
    }
    
    public static void clears() {
        settings = null;
    }
}
