/*
 * A ground item with an amount, owner, template and destination point; isMine is true when ownerId
 * equals the player's charId.
 */
package app.taldanex4;

// An item lying on the map.
public class MapItem extends Entity {
    public int status;
    public int amount;
    public boolean pickedUp;
    public int ownerId;
    public int templateId;
    public int xTo;
    public int yTo;
    public Template template = new Template();

    public boolean isMine() {
        return ownerId == Player.current().charId;
    }

    public Template getTemplate() {
        return template;
    }
}
