package app.taldanex3;

// A character's info: its template.
public final class Info {
	public Template template = new Template();
}
