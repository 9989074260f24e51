package app.taldanex4;

// Notices shown on the game screen; the last one stays.
public final class Hud {
    public static final Hud instance = new Hud();
    public String text = "";

    public void post(String text, int kind) {
        this.text = text;
    }

    public void addInfo(String text, int kind) {
        post(text, kind);
    }
}
