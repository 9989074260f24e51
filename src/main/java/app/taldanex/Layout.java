package app.taldanex;

// Something that places its elements on the screen.
public interface Layout {
    void evaluate();
}
