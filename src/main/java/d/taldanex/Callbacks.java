/*
 * Declares hooks to pause, mute, enable, and attach a listener.
 */
package d.taldanex;

public interface Callbacks {
	void setPaused(final boolean paused);
	
	void setMuted(final boolean mute);
	
	void setListener(final Listener listener);
	
	void setEnabled(final boolean enabled);
	
}
