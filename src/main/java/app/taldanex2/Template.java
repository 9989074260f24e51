package app.taldanex2;

// The template of an item or skill.
public final class Template {
    public int type;
    public String name;
}
