/*
 * Holds a mutable HUD status; text starts empty rather than null.
 */
package game.core;

// The HUD status of GameController.
public final class Status {
    public boolean active;
    public String text = "";
    public int value;

    /**
     * Clears only active, so text and value survive a reset.
     */
    public void reset() {
        active = false;
    }

    public int getValue() {
        return value;
    }

    public void setText(String text) {
        this.text = text;
    }
}
