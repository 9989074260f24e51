package app.taldanex;

// Called once per frame of the game view.
public interface FrameListener {
    void onFrame(b.hud.View view);
}
