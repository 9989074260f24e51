/*
 * Keeps a short list of timed entries parsed from incoming text lines, draws them as a HUD column,
 * and draws lines from the player to certain world items. insertEntry filters lines by a prefix
 * and hands them to addEntry, which cuts two fields out from between markers and stores them with
 * the current time. Once five entries exist, the oldest is dropped first. draw renders each entry
 * with its elapsed time from formatTime and uses a highlight font when the entry's name matches
 * the player. cinitclone sets up the shared index table and list, and clears releases them, so
 * cinitclone must run again before further use.
 */
package e.hud;

import e.Static;
import app.taldanex4.ItemList;
import app.taldanex4.Item;
import app.taldanex4.Fonts;
import app.taldanex4.Painter;
import app.taldanex4.Session;
import app.taldanex4.GameView;
import app.taldanex4.World;
import app.taldanex4.Strings;

public final class Timer {
    /**
     * Shared table of small constants used as array indices, array sizes, counts and drawing
     * values, filled by cinitclone.
     */
    private static int[] indices;
    /**
     * Entries in insertion order, with the oldest at position 0.
     */
    private static ItemList items;

    static {
        Static.regClass(29);
        cinitclone();
    }

    // Picks the start and end markers for the line's format, then stores the two fields between them.
    private static void addEntry(String line) {
        String[] parts;
        if (line.toLowerCase()
                .startsWith(Strings.decode(""))) {
            String[] built = new String[indices[8]];
            built[indices[0]] = Strings.decode("");
            built[indices[4]] = Strings.decode("");
            built[indices[1]] = Strings.decode("");
            parts = built;
        } else if (line.toLowerCase()
                .startsWith(Strings.decode(""))) {
            String[] built = new String[indices[8]];
            built[indices[0]] = Strings.decode("");
            built[indices[4]] = Strings.decode("");
            built[indices[1]] = Strings.decode("");
            parts = built;
        } else {
            String[] built = new String[indices[8]];
            built[indices[0]] = Strings.decode("");
            built[indices[4]] = Strings.decode("");
            built[indices[1]] = Strings.decode("");
            parts = built;
        }
        // The closing part is appended to the line so the final search always finds it, even when
        // the line lacks it.
        StringBuffer buffer;
        (buffer = new StringBuffer()).append(line);
        buffer.append(parts[indices[1]]);
        String full;
        // Markers are searched for in a lowercased copy, but the substrings are cut from the
        // original, so the stored fields keep their case.
        int start = (full = buffer.toString()).toLowerCase()
                .indexOf(parts[indices[0]]);
        int end = full.toLowerCase()
                .indexOf(parts[indices[4]]);
        String[] built =
                new String[indices[1]];
        built[indices[0]] = full.substring(parts[indices[0]]
                .length() + start, end);
        // The second field runs from just after the second marker to the first occurrence of the
        // appended closing part.
        built[indices[4]] = full.substring(parts[indices[4]]
                .length() + end,
                full.toLowerCase()
                        .indexOf(parts[indices[1]]));
        items.addElement(new Entry(built[indices[0]],
                built[indices[4]],
                System.currentTimeMillis()));
    }

    public static void insertEntry(String line) {
        // The prefix test uses a trimmed, lowercased copy, while addEntry receives the line
        // unchanged.
        if (line.toLowerCase().trim()
                .startsWith(Strings.decode(""))) {
            // indices[5] is 5, and this is the only place the list grows, so it holds at most five
            // entries. A sixth matching line removes position 0 before adding.
            if (items.size()
                    < indices[5]) {
                addEntry(line);
                return;
            }
            // Drop the oldest entry once the list is full.
            items.removeElementAt(indices[0]);
            addEntry(line);
        }
    }

    public static void draw(Painter painter) {
        // Each entry is drawn at x = width - 2 and y = i * 10 + 50, so the third entry (i = 2)
        // sits at y = 70. The two branches differ only in the font used.
        for (int i = indices[0]; i < items.size(); i++) {
            Entry entry = (Entry) items.elementAt(i);
            if (Session.playerName.equalsIgnoreCase(entry.name.trim())) {
                Fonts.highlight.drawString(painter,
                        new StringBuffer()
                                .append(entry.count)
                                .append(Strings.decode(""))
                                .append(entry.name)
                                .append(Strings.decode(""))
                                .append(formatTime(System.currentTimeMillis()
                                        - entry.startTime))
                                .append(Strings.decode(""))
                                .toString(),
                        GameView.width
                                - indices[1],
                        i
                                * indices[2]
                                + indices[3],
                        indices[4],
                        Fonts.style);
            } else {
                Fonts.normal.drawString(painter,
                        new StringBuffer()
                                .append(entry.count)
                                .append(Strings.decode(""))
                                .append(entry.name)
                                .append(Strings.decode(""))
                                .append(formatTime(System.currentTimeMillis()
                                        - entry.startTime))
                                .append(Strings.decode(""))
                                .toString(),
                        GameView.width
                                - indices[1],
                        i
                                * indices[2]
                                + indices[3],
                        indices[4],
                        Fonts.style);
            }
        }
        // Only non-null actors whose kind is 5 and whose flag is not 14 get a line.
        for (int i = indices[0]; i < World.actors.size(); i++) {
            Item item;
            if ((item = (Item) World.actors.elementAt(i)) != null
                    && item.kind == indices[5]
                    && item.flag != indices[6]) {
                painter.g.setColor(indices[7],
                        indices[0],
                        indices[0]);
                // Line from the player to the matching item, in screen coordinates.
                painter.g.drawLine(Item.player().x
                                - World.cameraX,
                        Item.player().y
                                - World.cameraY,
                        item.x
                                - World.cameraX,
                        item.y
                                - World.cameraY);
            }
        }
    }

    private static String formatTime(long millis) {
        long totalSec;
        // Example: 3725000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds. Taking %
        // 3600 before % 60 gives the same seconds as % 60 alone.
        long hours = (totalSec = millis / 1000L) / 3600L;
        long minutes = totalSec % 3600L / 60L;
        long secs = totalSec % 3600L % 60L;
        String hourPart = "";
        String minPart = "";
        String secPart = Strings.decode("");
        // Units that are zero are skipped. When all three are zero, the result is just the default
        // seconds text set above.
        if (hours > 0L) {
            hourPart = new StringBuffer().append(hours)
                    .append(Strings.decode(""))
                    .toString();
        }
        if (minutes > 0L) {
            minPart = new StringBuffer().append(minutes)
                    .append(Strings.decode(""))
                    .toString();
        }
        if (secs > 0L) {
            secPart = new StringBuffer().append(secs)
                    .append(Strings.decode(""))
                    .toString();
        }
        return new StringBuffer().append(hourPart).append(minPart).append(secPart).toString();
    }

    public static void cinitclone() {
        (indices = new int[9])[0] = 0;
        indices[1] = 2;
        indices[2] = 10;
        indices[3] = 50;
        indices[4] = 1;
        indices[5] = 5;
        indices[6] = 14;
        indices[7] = 255;
        indices[8] = 3;
        items = new ItemList(Strings.decode(""));
    }

    /**
     * After this, every member except cinitclone uses a null field until cinitclone runs again.
     */
    public static void clears() {
        indices = null;
        items = null;
    }
}
