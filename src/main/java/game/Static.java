package game;

// Records the ids of program A's game classes as they are initialised (see app.Static).
public final class Static {
    public static void regClass(int id) {
        app.Static.regClass(id);
    }
}
