/*
 * Keeps list rows that each draw themselves in one of three layouts chosen by kind, plus a shared
 * static list of rows. Each row's tick turns startTime into elapsed seconds, which paint then
 * shows. add deduplicates rows by id, prunes completed rows and caps the list at 20. The static
 * block fills the numbers table and creates the list before any paint or add can run, and clears
 * sets both back to null.
 */
package app.taldanex;

import app.Static;

public final class Hero implements ListEntry {
    public int id;
    public static NamedVector entries;
    private int elapsed;
    public int kind;
    public String[] details;
    private static int[] numbers;
    public byte style;
    public String text;
    public int progress;
    public long startTime;
    public int goal;
    public byte layout;
    public String[] lines;
    public int value;

    static {
        Static.regClass(143);
        cinitclone();
    }

    /**
     * The font follows style: 0 uses tier0, 1 uses tier1, 2 uses tier2, and any other value uses
     * regular. Kinds other than 0, 1 and 2 draw nothing.
     */
    public final void paint(GameGraphics g, int x, int y) {
        GameFont font = GameFont.regular;
        if (style == 0) {
            font = GameFont.tier0;
        } else if (style == numbers[3]) {
            font = GameFont.tier1;
        } else if (style == numbers[4]) {
            font = GameFont.tier2;
        }
        if (kind == 0) {
            // The first line sits at x+3, y+1 and the second at y+11, because numbers holds 1, 3
            // and 11 at indexes 3, 5 and 6.
            font.drawString(g, text, x + numbers[5], y + numbers[3], numbers[0]);
            // Only lines[0] is shown, and lines must hold at least one element; a decoded suffix
            // is added when it holds more than one.
            if (layout == 0) {
                GameFont.info.drawString(g,
                        new StringBuffer()
                        .append(lines[numbers[0]])
                        .append(lines.length > numbers[3] ? Decoder.decode("465B40") : "")
                        .toString(),
                        x + numbers[5], y + numbers[6], numbers[0]);
            } else {
                GameFont.infoAlt.drawString(g,
                        new StringBuffer()
                        .append(lines[numbers[0]])
                        .append(lines.length > numbers[3] ? Decoder.decode("465B40") : "")
                        .toString(),
                        x + numbers[5], y + numbers[6], numbers[0]);
            }
            // elapsed time, right-aligned
            GameFont.info.drawString(g,
                    new StringBuffer()
                    .append(TimeFormatter.format(elapsed))
                    .append(" ")
                    .append(Texts.timeSuffix)
                    .toString(),
                    x + Screen.instance.width - numbers[5], y + numbers[3], numbers[3]);
        }
        if (kind == numbers[3]) {
            // Kind 1 shows progress and goal inside the title text, with elapsed time on the
            // second line.
            font.drawString(g,
                    new StringBuffer()
                    .append(text)
                    .append(Decoder.decode("485D"))
                    .append(progress)
                    .append(Decoder.decode("47"))
                    .append(goal)
                    .append(Decoder.decode("41"))
                    .toString(),
                    x + numbers[5], y + numbers[3], numbers[0]);
            GameFont.caption.drawString(g,
                    new StringBuffer()
                    .append(Texts.timePrefix)
                    .append(" ")
                    .append(TimeFormatter.format(elapsed))
                    .append(" ")
                    .append(Texts.timeSuffix)
                    .toString(),
                    x + numbers[5], y + numbers[6], numbers[0]);
        }
        if (kind == numbers[4]) {
            font.drawString(g, text, x + numbers[5], y + numbers[3], numbers[0]);
            GameFont.caption.drawString(g, Texts.statusText, x + numbers[5], y + numbers[6], numbers[0]);
        }
    }

    public final void tick() {
        if (startTime != 0L) {
            // Elapsed is measured in whole seconds, so startTime must be epoch seconds. A
            // startTime of 0 means not started, and elapsed keeps its last value.
            elapsed = (int) (System.currentTimeMillis() / 1000L - startTime);
        }
    }

    public static void cinitclone() {
        (numbers = new int[7])[0] = 0x19 & (0x19 ^ -1);
        numbers[1] = -1;
        numbers[2] = 20;
        numbers[3] = 1;
        numbers[4] = 2;
        numbers[5] = 3;
        numbers[6] = 11;
        entries = new NamedVector(Decoder.decode("1E552302434750570D"));
    }

    /**
     * index is only compared with -1: -1 appends and any other value inserts at the front. toFront
     * matters only when an entry with the same id is replaced. That path returns early and skips
     * the size cap, since the size is unchanged.
     */
    public static void add(Hero entry, int index, boolean toFront) {
        for (int i1 = numbers[0]; i1 < entries.size(); i1++) {
            Hero other;
            // replace an entry with the same id
            if ((other = (Hero) entries.elementAt(i1)).id == entry.id) {
                entries.removeElement(other);
                if (!toFront) {
                    entries.insertElementAt(entry, i1);
                    return;
                }
                entries.insertElementAt(entry, numbers[0]);
                return;
            }
            // drop entries whose goal is reached
            if (other.goal != 0 && other.progress == other.goal) {
                entries.removeElement(other);
                // Stepping back keeps the element that moved into this slot from being skipped.
                i1--;
            }
        }
        if (index == numbers[1]) {
            entries.addElement(entry);
        } else {
            entries.insertElementAt(entry, numbers[0]);
        }
        // For example, adding to a full list of 20 makes 21, and the last entry is dropped.
        if (entries.size() > numbers[2]) {
            entries.removeElementAt(entries.size() - numbers[3]);
        }
    }

    public final void onEvent(int i, Object o) {}

    public static void clears() {
        entries = null;
        numbers = null;
    }
}
