package e.taldanex;

public abstract interface MediaControl
{
  public abstract void setPaused(boolean paramBoolean);
  
  public abstract void setMuted(boolean paramBoolean);
  
  public abstract void setLooping(boolean paramBoolean);
  
  public abstract void setTask(Task paramTask);
}
