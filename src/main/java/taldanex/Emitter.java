/*
 * Spawns a burst of particles at one point, each given a random colour from a small palette. The
 * palette size, palette entries and particle count all come from a static int table that
 * cinitclone fills during class initialisation and clears releases.
 */
package taldanex;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import unnamed.Static;

public final class Emitter {

	Vector particles;
	
	private static int[] template;
	private Random random;
	private int[] colours;
	
	static {
		Static.regClass(49);
		Emitter.cinitclone();
		
	}
	
	public Emitter() {}
	
	public static InputStream openResource(String fileName)
    {
        // String.class resolves names relative to its package unless they begin with "/", and
        // returns null when the resource is absent.
        return "".getClass().getResourceAsStream(fileName);
    }
	
	public Emitter(int x, int y)
	{
		random = new Random();
		particles = new Vector();
		// build the colour palette from the index/value pairs stored in template
		int[] temp = new int[Emitter.template[0]];
		temp[Emitter.template[1]] = Emitter.template[2];
		temp[Emitter.template[3]] = Emitter.template[4];
		temp[Emitter.template[5]] = Emitter.template[6];
		temp[Emitter.template[7]] = Emitter.template[8];
		temp[Emitter.template[9]] = Emitter.template[10];
		temp[Emitter.template[11]] = Emitter.template[12];
		temp[Emitter.template[13]] = Emitter.template[14];
		temp[Emitter.template[15]] = Emitter.template[16];
		colours = temp;
		// With the table as set, this makes 72 particles, with i running from 0 to 71.
		for (int i = Emitter.template[1]; i < Emitter.template[17]; i++)
		{
	        // The third argument is |nextInt % 8| + 3, giving 3 to 10, and the fourth is i * 5.
	        // Math.abs keeps each remainder non-negative so it is a usable value and index.
	        particles.addElement(new Particle(x, y, Math.abs(random.nextInt() % Emitter.template[0]) + Emitter.template[7], i * Emitter.template[11], colours[Math.abs(random.nextInt() % colours.length)]));
	    }
		
	}
	
	public static void cinitclone() {
		Emitter.template = new int[]{8, 0, 16711680, 1, 16776960, 2, 65280, 3, -1 & 0xffffff, 4, 255, 5, 65535, 6, 15790320, 7, 12632256, 72};
	}
	
	/**
	 * Any constructor call after this fails, since it indexes the nulled table.
	 */
	public static void clears() {
		Emitter.template = null;
	}
	
}
