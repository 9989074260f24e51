package taldanex;

// A named module of the game (game.SettingsDefaults is one).
public interface Module {
    void setName(String name);
}
