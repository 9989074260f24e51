/*
 * Mutable holder for five public integer stats, each defaulting to zero.
 */
package f.taldanex;

public final class Stats {
 public int hp;
 public int mp;
 public int attack;
 public int defense;
 public int speed;
}
