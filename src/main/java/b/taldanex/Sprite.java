package b.taldanex;

// What Stage draws as.
public abstract class Sprite {
}
