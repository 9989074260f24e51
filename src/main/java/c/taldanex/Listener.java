/*
 * Setters for a listener's enabled, focused and active flags and Handler.
 */
package c.taldanex;

/**
 * Interface for listening objects.
 */
public interface Listener {
	public void setEnabled(boolean b);
	public void setFocused(boolean b);
	public void setHandler(Handler h);
	public void setActive(boolean b);
}
