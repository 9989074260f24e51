package f.taldanex;

/**
 * No constructor or range checks; every field stays zero until assigned.
 */
public final class TableRow {
 public int id;
 public int type;
 public int level;
 public int hp;
 public int mp;
 public int attack;
 public int defense;
 public int speed;
 public int range;
 public int price;
 public int icon;
 public int frame;
 public int state;
}
