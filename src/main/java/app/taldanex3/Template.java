package app.taldanex3;

// The template of a skill, an item or a character: its id and type.
public final class Template {
	public int id;
	public int type;
}
