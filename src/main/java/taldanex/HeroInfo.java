/*
 * Holds one hero's stats, with defaults drawn from a four-entry table that the static block fills
 * through cinitclone(). The field initializer and constructor read that table, so creating a hero
 * needs cinitclone() to have run since the last clears().
 */
package taldanex;

import unnamed.Static;

public final class HeroInfo {

	static {
		Static.regClass(0x8a);
		cinitclone();
	}

	/**
	 * The initializer runs before the constructor body, so baseValue starts at 1.
	 */
	public int baseValue = lookup[0];
	public String skillName;
	public int index;
	public short star;
	public String name;
	public int hp;
	public int maxHp;
	public int cost;
	public int exp;
	public int speed;
	public int defense;
	public int attack;
	public short rarity;
	public long timestamp;

	public HeroInfo(int index, short star, String name, String skillName, int hp, short rarity) {
		new Notice(Cipher.decode("1E100D2E5E525E100B1D07025E404345071B09"));
		this.index = index;
		this.star = star;
		this.name = name;
		this.skillName = skillName;
		this.rarity = rarity;
		this.timestamp = GameClock.time;
		this.hp = hp;
		// A non-positive hp, such as 0 or -5, becomes the default 1.
		if (this.hp <= 0) {
			this.hp = lookup[0];
		}
		// speed and exp start at 0, maxHp at 4 and cost at 6, whatever hp was passed.
		this.speed = lookup[1];
		this.exp = lookup[1];
		this.maxHp = lookup[2];
		this.cost = lookup[3];
	}
	private static int[] lookup;

	// Default values used when a hero is created
	public static void cinitclone() {
		lookup = new int[4];
		lookup[0] = 1;
		lookup[1] = 0;
		lookup[2] = 4;
		lookup[3] = 6;
	}

	/**
	 * Only these three fields change; the rest keep their values.
	 */
	public final void setValues(int index, int defense, int attack) {
		this.index = index;
		this.defense = defense;
		this.attack = attack;
	}

	public static void clears() {
		lookup = null;
	}
}
