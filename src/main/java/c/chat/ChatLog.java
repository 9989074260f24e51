/*
 * Keeps a short log of chat lines whose lowercased, trimmed text starts with a coded prefix, and
 * draws it at the screen's right edge with each line's age. log filters incoming text and trims
 * the log to five entries. addEntry splits each line on three coded markers into two pieces. draw
 * also puts a red line from the own player to each listed player that passes a type and state
 * test. All methods share the static indexes table and entries vector, which the static block
 * fills through cinitclone; after clears nulls them, the other methods throw until cinitclone runs
 * again.
 */
package c.chat;

import c.Static;
import app.taldanex2.NamedVector;
import app.taldanex2.Player;
import app.taldanex2.Fonts;
import app.taldanex2.GameGraphics;
import app.taldanex2.LoginInfo;

public final class ChatLog {
    private static int[] indexes;
    private static NamedVector entries;

    static {
        Static.regClass(29);
        cinitclone();
    }

    private static void addEntry(String s) {
        String[] fields;

        // Each branch picks a start, middle and end marker triple by the line's prefix; the array
        // has indexes[8] = 3 slots.
        if (s.toLowerCase().startsWith(app.taldanex2.StringCodec.decode(""))) {
            (fields = new String[indexes[8]])[indexes[0]] = app.taldanex2.StringCodec.decode("");
            fields[indexes[4]] = app.taldanex2.StringCodec.decode("");
            fields[indexes[1]] = app.taldanex2.StringCodec.decode("");
        } else if (s.toLowerCase().startsWith(app.taldanex2.StringCodec.decode(""))) {
            (fields = new String[indexes[8]])[indexes[0]] = app.taldanex2.StringCodec.decode("");
            fields[indexes[4]] = app.taldanex2.StringCodec.decode("");
            fields[indexes[1]] = app.taldanex2.StringCodec.decode("");
        } else {
            (fields = new String[indexes[8]])[indexes[0]] = app.taldanex2.StringCodec.decode("");
            fields[indexes[4]] = app.taldanex2.StringCodec.decode("");
            fields[indexes[1]] = app.taldanex2.StringCodec.decode("");
        }

        // The end marker is appended so the last indexOf always finds a closing bound even when
        // the line has none.
        StringBuffer b = new StringBuffer();
        b.append(s);
        b.append(fields[indexes[1]]);
        s = b.toString();

        // Searches the lowercased text but cuts the original, so the pieces keep their case; a
        // missing start or middle marker gives -1 and substring can throw.
        int p1 = s.toLowerCase().indexOf(fields[indexes[0]]);
        int p2 = s.toLowerCase().indexOf(fields[indexes[4]]);

        String[] parts = new String[indexes[1]];

        parts[indexes[0]] = s.substring(fields[indexes[0]].length() + p1, p2);
        parts[indexes[4]] =
                s.substring(fields[indexes[4]].length() + p2, s.toLowerCase().indexOf(fields[indexes[1]]));

        // The entry is stamped with the current time so draw can show how long ago it arrived.
        entries.addElement(new ChatEntry(parts[indexes[0]], parts[indexes[4]],
                                         System.currentTimeMillis()));
    }

    public static void log(String s) {
        if (s.toLowerCase().trim().startsWith(app.taldanex2.StringCodec.decode(""))) {
            // With indexes[5] = 5 the oldest entry is dropped before adding, so at most five are
            // kept.
            if (entries.size() >= indexes[5]) {
                entries.removeElementAt(indexes[0]);
            }
            // The prefix test uses the trimmed text, but the untrimmed line is what gets parsed.
            addEntry(s);
        }
    }

    public static void draw(GameGraphics g) {
        for (int i = indexes[0]; i < entries.size(); ++i) {

            ChatEntry e =
                    (ChatEntry) entries
                            .elementAt(i);

            // Lines sent by the logged-in user, compared ignoring case and surrounding spaces, use
            // the highlight font.
            if (LoginInfo.userName
                    .equalsIgnoreCase(e.sender.trim())) {

                // Row i is drawn at x = Screen.width - 2 and y = i * 10 + 50, so the third entry
                // (i = 2) sits at y = 70.
                Fonts.highlight.drawString(g,
                        new StringBuffer().append(String.valueOf(e.message))
                        .append(app.taldanex2.StringCodec.decode(""))
                        .append(e.sender).append(app.taldanex2.StringCodec.decode(""))
                        .append(formatTime(System.currentTimeMillis() - e.time)).append(app.taldanex2.StringCodec.decode("")).toString(),
                        app.taldanex2.Screen.width
                                - indexes[1], i * indexes[2] + indexes[3],
                        indexes[4],
                        Fonts.style);
            } else {
                Fonts.normal.drawString(g,
                        new StringBuffer().append(String.valueOf(e.message))
                        .append(app.taldanex2.StringCodec.decode(""))
                        .append(e.sender).append(app.taldanex2.StringCodec.decode(""))
                        .append(formatTime(System.currentTimeMillis() - e.time))
                        .append(app.taldanex2.StringCodec.decode("")).toString(), app.taldanex2.Screen.width
                                - indexes[1], i * indexes[2] + indexes[3],
                        indexes[4],
                        Fonts.style);
            }
        }

        // red line from the own character to each matching player on screen
        for (int i = indexes[0]; i < app.taldanex2.Scene.players.size(); ++i) {
            Player player = (Player) app.taldanex2.Scene.players.elementAt(i);

            // Only players with type 5 and a state other than 14 get a line.
            if (player != null
                    && player.type == indexes[5]
                    && player.state != indexes[6]) {
                // Sets pure red (255, 0, 0).
                g.graphics.setColor(indexes[7], indexes[0], indexes[0]);

                // Both ends subtract the same camera offset, turning world positions into screen
                // positions.
                g.graphics.drawLine(
                        Player.me().x
                                - app.taldanex2.Scene.camX,
                        Player.me().y
                                - app.taldanex2.Scene.camY,
                        player.x - app.taldanex2.Scene.camX,
                        player.y - app.taldanex2.Scene.camY);
            }
        }
    }

    private static String formatTime(long millis) {
        // Works in whole seconds; for 3725000 ms this gives 3725 s, so 1 hour, 125 % 3600 / 60 = 2
        // minutes and 5 seconds.
        millis /= 1000;
        long hours = millis / 3600;
        long minutes = millis % 3600 / 60;
        long seconds = millis % 3600 % 60;

        // Zero-valued parts stay empty and are left out; the seconds part starts as a coded
        // default so an age under one second still shows something.
        String hour = "";
        String minute = "";
        String second = app.taldanex2.StringCodec.decode("");

        if (hours > 0L) {
            hour = new StringBuffer().append(hours)
                    .append(app.taldanex2.StringCodec.decode("")).toString();
        }

        if (minutes > 0L) {
            minute = new StringBuffer().append(minutes)
                    .append(app.taldanex2.StringCodec.decode("")).toString();
        }

        if (seconds > 0L) {
            second = new StringBuffer().append(seconds)
                    .append(app.taldanex2.StringCodec.decode("")).toString();
        }

        return new StringBuffer().append(hour).append(minute).append(second).toString();
    }

    public static void cinitclone() {
        // Holds every index, size, coordinate and colour value the class reads.
        indexes = new int[]
                {0, 2, 10, 50, 1, 5, 14, 255, 3};

        entries = new NamedVector(
                app.taldanex2.StringCodec.decode("")
        );
    }

    public static void clears() {
        indexes = null;
        entries = null;
    }
}
