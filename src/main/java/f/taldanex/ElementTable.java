/*
 * Holds one list entry (id, name, count and limit, start time, description lines) and the shared
 * static list those entries live in. draw picks a painter from colorKind and then lays out one of
 * three text layouts chosen by type, each with a top row at y+1 and a second row at y+11, indented
 * 3 from x. The time it shows is the cached elapsedSeconds, so updateElapsed must run before draw
 * for the time to be current. register keeps the shared list, and clears nulls the static state,
 * which cinitclone rebuilds.
 */
package f.taldanex;

import f.Static;

import javax.microedition.lcdui.Graphics;

public final class ElementTable implements Renderable {
    public int id;
    public static NamedVector entries;
    /**
     * Whole seconds since startTime; only updateElapsed writes it, so it is zero until that first
     * runs with a nonzero start.
     */
    private int elapsedSeconds;
    public int type;
    public String[] args;
    // Shared integer constants: {0, -1, 20, 1, 2, 3, 11}
    private static int[] NUMBERS;
    public byte colorKind;
    public String name;
    public int count;
    public long startTime;
    public int maxCount;
    public byte state;
    public String[] lines;
    public int value;

    static {
        Static.regClass(143);
        cinitclone();
    }

    /**
     * Any colorKind other than 0, 1 or 2 keeps DEFAULT. Types are tested with separate ifs, so a
     * type outside 0 to 2 draws nothing.
     */
    public final void draw(Graphics g,
            int x, int y) {
        TextPainter painter = TextPainter.DEFAULT;
        if (colorKind
                == 0) {
            painter = TextPainter.NORMAL;
        } else if (colorKind
                == NUMBERS[3]) {
            painter = TextPainter.ALTERNATE;
        } else if (colorKind
                == NUMBERS[4]) {
            painter = TextPainter.EMPHASIS;
        }
        // Type 0: name, first description line and elapsed time
        if (type
                == 0) {
            painter.drawString(g,
                    name,
                    x
                    + NUMBERS[5],
                    y
                    + NUMBERS[3],
                    NUMBERS[0]);
            // state 0 draws the line with HIGHLIGHT and any other state with DIMMED; lines needs
            // at least one element here or indexing fails.
            if (state
                    == 0) {
                TextPainter.HIGHLIGHT.drawString(g,
                        new StringBuffer()
                        .append(lines[NUMBERS[0]])
                        .append(lines.length
                        > NUMBERS[3]
                        ? StringCodec.decode("465B40")
                        : "").toString(),
                        x
                        + NUMBERS[5],
                        y
                        + NUMBERS[6],
                        NUMBERS[0]);
            } else {
                TextPainter.DIMMED.drawString(g,
                        new StringBuffer()
                        .append(lines[NUMBERS[0]])
                        .append(lines.length
                        > NUMBERS[3]
                        ? StringCodec.decode("465B40")
                        : "").toString(),
                        x
                        + NUMBERS[5],
                        y
                        + NUMBERS[6],
                        NUMBERS[0]);
            }
            // Placed from the right edge of the view, inset by 3, and passed 1 as the last
            // argument where the left-hand texts pass 0.
            TextPainter.LABEL.drawString(g,
                    new StringBuffer()
                    .append(TimeFormat.format(elapsedSeconds))
                    .append(" ")
                    .append(Texts.TIME_SUFFIX)
                    .toString(),
                    x
                    + Screen.view.width
                    - NUMBERS[5],
                    y
                    + NUMBERS[3],
                    NUMBERS[3]);
        }
        // Type 1: name with count and limit, then elapsed time
        if (type
                == NUMBERS[3]) {
            painter.drawString(g,
                    new StringBuffer()
                    .append(name)
                    .append(StringCodec.decode("485D"))
                    .append(count)
                    .append(StringCodec.decode("47"))
                    .append(maxCount)
                    .append(StringCodec.decode("41"))
                    .toString(),
                    x
                    + NUMBERS[5],
                    y
                    + NUMBERS[3],
                    NUMBERS[0]);
            TextPainter.LABEL.drawString(g,
                    new StringBuffer()
                    .append(Texts.TIME_PREFIX)
                    .append(" ")
                    .append(TimeFormat.format(elapsedSeconds))
                    .append(" ")
                    .append(Texts.TIME_SUFFIX)
                    .toString(),
                    x
                    + NUMBERS[5],
                    y
                    + NUMBERS[6],
                    NUMBERS[0]);
        }
        // Type 2: name and a fixed label
        if (type
                == NUMBERS[4]) {
            painter.drawString(g,
                    name,
                    x
                    + NUMBERS[5],
                    y
                    + NUMBERS[3],
                    NUMBERS[0]);
            TextPainter.LABEL.drawString(g,
                    Texts.FIXED_LABEL,
                    x
                    + NUMBERS[5],
                    y
                    + NUMBERS[6],
                    NUMBERS[0]);
        }
    }

    /**
     * startTime holds seconds, compared against milliseconds divided by 1000: at 1,000,500 ms with
     * startTime 940, elapsedSeconds becomes 1000 - 940 = 60. A zero start leaves the old value.
     */
    public final void updateElapsed() {
        if (startTime
                != 0L) {
            elapsedSeconds = (int) (System.currentTimeMillis()
                    / 1000L
                    - startTime);
        }
    }

    public static void cinitclone() {
        (NUMBERS = new int[7])[0] = 0x19
                & (0x19 ^ -1);
        NUMBERS[1] = -1;
        NUMBERS[2] = 20;
        NUMBERS[3] = 1;
        NUMBERS[4] = 2;
        NUMBERS[5] = 3;
        NUMBERS[6] = 11;
        // Called from the static initializer; after clears this must run again before draw or
        // register, which read NUMBERS and entries.
        entries = new NamedVector(StringCodec.decode("1E552302434750570D"));
    }

    // Replaces an entry with the same id (in place or moved to the front),
    // drops exhausted entries and keeps the list at most NUMBERS[2] long.
    public static void register(ElementTable entry,
            int position, boolean moveToFront) {
        // The id check comes first, so an exhausted entry with the same id is replaced rather than
        // pruned.
        for (int index = NUMBERS[0]; index
                < entries.size(); index++) {
            ElementTable existing;
            if ((existing = (ElementTable) entries.elementAt(index)).id
                    == entry.id) {
                entries.removeElement(existing);
                if (!moveToFront) {
                    // The early return skips pruning of later exhausted entries and the length
                    // cap, which is safe for the cap because replacing keeps the size unchanged.
                    entries.insertElementAt(entry,
                            index);
                    return;
                }
                entries.insertElementAt(entry,
                        NUMBERS[0]);
                return;
            }
            // An entry is exhausted when its limit is nonzero and count has reached it; a limit of
            // 0 never expires.
            if (existing.maxCount
                    != 0
                    && existing.count
                    == existing.maxCount) {
                entries.removeElement(existing);
                // Stepping back makes the loop revisit this index, which now holds the element
                // that shifted down, so it is not skipped.
                index--;
            }
        }
        // Position -1 appends; any other value inserts at the front rather than at that position.
        if (position == NUMBERS[1]) {
            entries.addElement(entry);
        } else {
            entries.insertElementAt(entry,
                    NUMBERS[0]);
        }
        // Removes only the last element, which keeps the list at 20 because each call adds at most
        // one entry.
        if (entries.size()
                > NUMBERS[2]) {
            entries.removeElementAt(entries.size()
                    - NUMBERS[3]);
        }
    }

    /**
     * Ignores every event and its data.
     */
    public final void handleEvent(int event,
            Object data) {}

    /**
     * Leaves NUMBERS and entries null until cinitclone runs again.
     */
    public static void clears() {
        entries = null;
        NUMBERS = null;
    }
}
