package app.taldanex2;

// An item lying in the world; it falls from (x, y) to (endX, endY).
public final class Item extends Entity {
    public int status;
    public int quantity;
    public boolean picked;
    public boolean owned;
    public short templateId;
    public int endX;
    public int endY;
    public Template template;

    public boolean isOwned() {
        return owned;
    }

    public Template getTemplate() {
        return template;
    }
}
