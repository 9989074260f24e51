/*
 * Playback controls: pause, mute and looping switches, and a Task handed over.
 */
package e.taldanex;

public interface MediaControl
{
  void setPaused(boolean paused);
  
  void setMuted(boolean muted);
  
  void setLooping(boolean looping);
  
  void setTask(Task task);
}
