/*
 * One shared instance exposes a volatile loaded flag, which starts true until cleared.
 */
package game.hunghero;

// Whether the scene has loaded.
public final class SceneManager {
    private static final SceneManager scenes = new SceneManager();
    public volatile boolean loaded = true;

    public static SceneManager getInstance() {
        return scenes;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
