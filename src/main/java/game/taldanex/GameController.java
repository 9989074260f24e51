package game.taldanex;

// Told of each step the game takes (game.loop.GameLoop).
public final class GameController {
    private static final GameController controller = new GameController();
    public int lastStep;
    public int ticks;

    public static GameController getInstance() {
        return controller;
    }

    public void onTick(int step) {
        lastStep = step;
        ticks++;
    }
}
