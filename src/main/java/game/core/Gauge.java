package game.core;

// A HUD value of GameController: the board's cell, the view's counter, the counter's reset value.
public final class Gauge {
    public int cell;
    public int counter;
    public int resetValue;
}
