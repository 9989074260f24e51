/*
 * Holds static pruning limits and six flags, which initFields sets from the static initializer and
 * clears resets. The three clearList methods delete elements of World lists from index limits[0]
 * onward, so after clears they need initFields again before use.
 */
package d.core;

import d.Static;
import app.taldanex3.Actor;

public final class ListPruner {
  private static int[] limits;
  public static boolean ready;
  public static boolean loaded;
  public static boolean closed;
  public static boolean dirty;
  public static boolean active;
  public static boolean visible;

  static {
    Static.regClass(20);
    initFields();
  }

  public static void clearListOne() {
    int i;
    // Decrementing i after each removal keeps the index in place; with limits[0] at 0 this empties
    // the whole list.
    for (i = limits[0]; i < app.taldanex3.World.primaryList.size(); i++) {
      app.taldanex3.World.primaryList.removeElementAt(i--);
    }
  }

  public static void clearListTwo() {
    int i;
    for (i = limits[0]; i < app.taldanex3.World.secondaryList.size(); i++) {
      app.taldanex3.World.secondaryList.removeElementAt(i--);
    }
  }

  /**
   * limits[0] works out to 0x2f & ~0x2f, which is 0.
   */
  public static void initFields() {
    (limits = new int[2])[0] = 0x2f & (0x2f ^ -1);
    limits[1] = 5;
    dirty = Flags.isSet(app.taldanex3.Text.lookup(""));
    loaded = Flags.isSet(app.taldanex3.Text.lookup(""));
    closed = Flags.isSet(app.taldanex3.Text.lookup(""));
    active = Flags.isSet(app.taldanex3.Text.lookup(""));
    ready = Flags.isSet(app.taldanex3.Text.lookup(""));
    visible = Flags.isSet(app.taldanex3.Text.lookup(""));
  }

  // Removes actors whose type differs from limits[1] and that are not the current actor.
  public static void clearListThree() {
    int i;
    // Same index-preserving loop; an actor stays if its type equals limits[1] (5) or its id
    // matches the current actor's.
    for (i = limits[0]; i < app.taldanex3.World.actors.size(); i++) {
      Actor item;
      if ((item = (Actor) app.taldanex3.World.actors.elementAt(i)).type
          != limits[1] && item.id
          != Actor.getCurrent().id) {
        app.taldanex3.World.actors.removeElementAt(i--);
      }
    }
  }

  public static void clears() {
    limits = null;
    ready = false;
    loaded = false;
    closed = false;
    dirty = false;
    active = false;
    visible = false;
  }
}
