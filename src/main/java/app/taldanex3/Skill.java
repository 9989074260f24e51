package app.taldanex3;

// The player's current skill: its template, whether it is blocked, its cool-down (ms), range and last use.
public final class Skill {
	public Template template = new Template();
	public boolean blocked;
	public int coolDown;
	public int range;
	public long lastUseTime;
}
