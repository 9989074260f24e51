package app.taldanex4;

// While altSkills is set, the second skill bar is used.
public final class GameConfig {
    public static boolean altSkills;
}
