package game.taldanex;

// Told by the step watcher (game.loop.GameLoop) of the step it last synced, while the game's step
// has moved on within the same phase: it puts the game back on that step.
public final class GameController {
    private static final GameController controller = new GameController();

    public static GameController getInstance() {
        return controller;
    }

    public void onTick(int step) {
        GameState.stepCount = step;
    }
}
