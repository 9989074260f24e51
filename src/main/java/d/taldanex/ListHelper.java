/*
 * Keeps one shared static list of entries and draws a single entry in one of three layouts from
 * its title, lines, progress and elapsed time. add maintains the list: it replaces an entry with
 * the same id, removes finished entries and caps the size at 20. draw reads elapsedSeconds, which
 * only tick updates, so tick should run before draw for the time text to be current. The static
 * initializer fills the constants table through cinitclone; clears sets the table and the list to
 * null, so add and draw need cinitclone to run again first.
 */
package d.taldanex;

import d.Static;
import app.taldanex3.Strings;
import app.taldanex3.Texts;

public final class ListHelper
        implements Listener {
    public int id;
    public static BoundedVector items;
    /**
     * Set only by tick; it stays 0 until tick runs with a nonzero startTime.
     */
    private int elapsedSeconds;
    public int displayMode;
    public String[] extraLines;
    // Values 0, -1, 20, 1, 2, 3, 11 filled in by cinitclone()
    private static int[] constants;
    public byte fontType;
    public String title;
    public int progress;
    /**
     * Seconds since the epoch, because tick subtracts it from the current time divided by 1000; 0
     * means no time is counted.
     */
    public long startTime;
    /**
     * When total is 0, add never treats the entry as finished, even if progress is also 0.
     */
    public int total;
    public byte labelStyle;
    public String[] lines;
    public int value;

    static {
        Static.regClass(143);
        cinitclone();
    }

    public final void draw(GameGraphics g,
            int x, int y) {
        // fontType picks the font: 0 is normalFont, 1 is highlightFont, 2 is alertFont, and any
        // other value keeps defaultFont.
        GameFont font = GameFont.defaultFont;
        if (fontType
                == 0) {
            font = GameFont.normalFont;
        } else if (fontType
                == constants[3]) {
            font = GameFont.highlightFont;
        } else if (fontType
                == constants[4]) {
            font = GameFont.alertFont;
        }
        // Mode 0: title, first line and elapsed time
        if (displayMode
                == 0) {
            font.drawString(g,
                    title,
                    x
                    + constants[5],
                    y
                    + constants[3],
                    constants[0]);
            // Both branches draw the same text, the first line plus a decoded suffix when there is
            // more than one line; only the font differs.
            if (labelStyle
                    == 0) {
                GameFont.labelFont.drawString(g,
                        new StringBuffer()
                        .append(lines[constants[0]])
                        .append(lines.length
                        > constants[3]
                        ? Strings.decode("465B40")
                        : "").toString(),
                        x
                        + constants[5],
                        y
                        + constants[6],
                        constants[0]);
            } else {
                GameFont.altLabelFont.drawString(g,
                        new StringBuffer()
                        .append(lines[constants[0]])
                        .append(lines.length
                        > constants[3]
                        ? Strings.decode("465B40")
                        : "").toString(),
                        x
                        + constants[5],
                        y
                        + constants[6],
                        constants[0]);
            }
            // The time is placed from the right edge, at x plus the screen width minus 3, with
            // anchor value 1 instead of the 0 used on the left.
            GameFont.labelFont.drawString(g,
                    new StringBuffer()
                    .append(TimeUtil.formatTime(elapsedSeconds))
                    .append(" ")
                    .append(Texts.timeSuffix)
                    .toString(),
                    x
                    + MainScreen.instance.width
                    - constants[5],
                    y
                    + constants[3],
                    constants[3]);
        }
        // Mode 1: title with progress and the time line
        if (displayMode
                == constants[3]) {
            // The text is the title followed by progress and total, with decoded separators
            // between them, so 3 of 10 shows both numbers after the title.
            font.drawString(g,
                    new StringBuffer()
                    .append(title)
                    .append(Strings.decode("485D"))
                    .append(progress)
                    .append(Strings.decode("47"))
                    .append(total)
                    .append(Strings.decode("41"))
                    .toString(),
                    x
                    + constants[5],
                    y
                    + constants[3],
                    constants[0]);
            GameFont.detailFont.drawString(g,
                    new StringBuffer()
                    .append(Texts.timePrefix)
                    .append(" ")
                    .append(TimeUtil.formatTime(elapsedSeconds))
                    .append(" ")
                    .append(Texts.timeSuffix)
                    .toString(),
                    x
                    + constants[5],
                    y
                    + constants[6],
                    constants[0]);
        }
        // Mode 2: title and a fixed second line
        if (displayMode
                == constants[4]) {
            font.drawString(g,
                    title,
                    x
                    + constants[5],
                    y
                    + constants[3],
                    constants[0]);
            GameFont.detailFont.drawString(g,
                    Texts.doneText,
                    x
                    + constants[5],
                    y
                    + constants[6],
                    constants[0]);
        }
    }

    // Elapsed time in seconds since startTime (which is stored in seconds)
    public final void tick() {
        if (startTime
                != 0L) {
            // Example: at 1,000,120,000 ms the current time is 1,000,120 seconds, and a startTime
            // of 1,000,000 gives elapsedSeconds 120.
            elapsedSeconds = (int) (System.currentTimeMillis()
                    / 1000L
                    - startTime);
        }
    }

    public static void cinitclone() {
        (constants = new int[7])[0] = 0x19
                & (0x19 ^ -1);
        constants[1] = -1;
        constants[2] = 20;
        constants[3] = 1;
        constants[4] = 2;
        constants[5] = 3;
        constants[6] = 11;
        items = new BoundedVector(Strings.decode("1E552302434750570D"));
    }

    // Replaces an entry with the same id (kept in place unless toFront), drops finished entries,
    // otherwise appends (position == -1) or inserts at the front; the list is capped at 20 entries.
    public static void add(ListHelper entry,
            int position, boolean toFront) {
        // Each element is checked for a matching id first, so a matching entry is replaced even if
        // it is finished.
        for (int index = constants[0]; index
                < items.size(); index++) {
            ListHelper item;
            if ((item = (ListHelper) items.elementAt(index)).id
                    == entry.id) {
                items.removeElement(item);
                // Without toFront the new entry takes the old one's index; with it, the entry
                // moves to index 0. Both paths return before the size check, since the list size
                // is unchanged.
                if (!toFront) {
                    items.insertElementAt(entry,
                            index);
                    return;
                }
                items.insertElementAt(entry,
                        constants[0]);
                return;
            }
            // A finished entry, such as progress 5 of total 5, is removed. The decrement makes the
            // loop re-check the index, because the next element has shifted into it.
            if (item.total
                    != 0
                    && item.progress
                    == item.total) {
                items.removeElementAt(index--);
            }
        }
        // Only a position of exactly -1 appends; every other value inserts at index 0.
        if (position == constants[1]) {
            items.addElement(entry);
        } else {
            items.insertElementAt(entry,
                    constants[0]);
        }
        // At most one element is removed, so the list holds at most 20 entries only while each add
        // starts with 20 or fewer. With 21 entries, the element at index 20 is removed.
        if (items.size()
                > constants[2]) {
            BoundedVector list = items;
            list.removeElementAt(list.size()
                    - constants[3]);
        }
    }

    public final void onEvent(int event,
            Object data) {}

    public static void clears() {
        items = null;
        constants = null;
    }
}
