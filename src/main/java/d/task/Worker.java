package d.task;

import d.Static;
import d.core.Engine;
import d.core.Guard;
import app.taldanex3.Game;
import app.taldanex3.Mode;
import app.taldanex3.ObjectList;
import app.taldanex3.Scene;
import app.taldanex3.Screen;
import app.taldanex3.Text;
import app.taldanex3.Transfer;
import app.taldanex3.Ui;

public final class Worker implements Runnable
{
  /**
   * Sequence of scene ids; each id and the one after it select a step
   */
  public static int[] path = null;

  /**
   * Constant values: [0] is 1, [1] is 0
   */
  private static int[] flags = null;

  /**
   * Id handed to {@link Engine#load(int)} when the walk leaves its path
   */
  public static int lastLoad = 0;

  /**
   * Checks whether nothing currently blocks the game
   * @return true if no blocking state is set
   */
  public static boolean isActive()
  {
    // Nothing paused, locked, loading or busy, and not in one of the excluded modes
    if (!Game.getInstance().paused && !Guard.blocked && !Game.locked && !Game.loading
        && !Transfer.busy && Mode.current != Mode.idle && Mode.current != Mode.waiting
        && Mode.current != Screen.getMode())
    {
      return flags[0] != 0;
    }
    return flags[1] != 0;
  }

  /**
   * Walks the id sequence and waits for each step to reach its target scene
   */
  public final void run()
  {
    for (int k = flags[1]; k < path.length - flags[0]; k++)
    {
      ObjectList steps = (ObjectList) Engine.stepTable.get(new Integer(path[k]));
      for (int t = flags[1]; t < steps.size(); t++)
      {
        Step step = (Step) steps.elementAt(t);
        if (step.targetId == path[k + flags[0]])
        {
          long sentTime = System.currentTimeMillis();
          Engine.perform(step.action, step.data);
          while (Scene.currentId != step.targetId)
          {
            if (Engine.abort)
            {
              Engine.running = flags[1] != 0;
              Engine.abort = flags[1] != 0;
              return;
            }
            // Left the starting scene without reaching the target
            if (Scene.currentId != path[k])
            {
              Engine.load(lastLoad);
              return;
            }
            // Repeat the step every two seconds while nothing blocks it
            if (isActive() && System.currentTimeMillis() - sentTime >= 2000L)
            {
              sentTime = System.currentTimeMillis();
              Engine.perform(step.action, step.data);
            }
            try
            {
              Thread.sleep(1000);
            } catch (InterruptedException e)
            {
            }
          }
          try
          {
            Thread.sleep(1000);
          } catch (InterruptedException e)
          {
          }
          break;
        }
      }
    }
    Engine.running = flags[1] != 0;
    Ui.instance.show(Text.get(""), flags[1]);
  }

	static
	{
		Static.regClass(33);
		cinitclone();
	}

	public static void cinitclone()
	{
		flags = new int[2];
		flags[0] = 1;
		flags[1] = 0 & 12;
	}

	public static void clears()
	{
		path = null;
		flags = null;
		lastLoad = 0;
	}

}
