/*
 * Exposes reset plus getters for mode, score, count, lives and an enabled state.
 */
package app.taldanex;

public interface Handler {

    public void reset();

    public int getMode();

    public int getScore();

    public int getCount();

    public boolean isEnabled();

    public int getLives();
    
}
