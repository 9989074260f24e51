package app.taldanex4;

// What items and skills of one kind share.
public final class Template {
    public int id;
    public int type;
    public String name = "";
}
