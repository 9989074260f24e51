/*
 * Posts the entries of Data.messages in turn each time check is polled while enabled, pausing
 * Data.interval milliseconds between posts. cinitclone fills params as {1, 0, 5}: step, reset
 * index and minimum level for global chat. clears nulls params, so cinitclone must run again
 * before sending resumes.
 */
package e.autochat;

import e.Static;
import app.taldanex4.ChatService;
import app.taldanex4.GameWorld;
import app.taldanex4.StringDecoder;
import app.taldanex4.TextUtil;
import e.game.Data;

public final class Checker {

    private static int partIndex;
    public static boolean enabled;
    private static int[] params;
    private static int delay;
    private static long lastTime;
    private static boolean active;
    static {
        Static.regClass(15);
        cinitclone();
    }
    public static void check() {
        try {
            final String[] parts = TextUtil.split(Data.messages, StringDecoder.decode(""));
            if (enabled) {
                // stop waiting once the interval since the last message has passed
                if ((active && System.currentTimeMillis() - lastTime >= delay ? params[0] : params[1]) != 0) {
                    active = params[1] != 0;
                }
                if (active) return;
                if (Data.chatMode == 0) {
                    ChatService.getInstance().sendLocal(parts[partIndex]);
                } else if (Data.chatMode == params[0] && GameWorld.getPlayer().getLevel() >= params[2]) {
                    ChatService.getInstance().sendGlobal(parts[partIndex]);
                }
                // With three parts the index runs 0, 1, 2, 0.
                if ((partIndex += params[0]) == parts.length) partIndex = params[1];
                active = params[0] != 0;
                lastTime = System.currentTimeMillis();
                delay = Data.interval;
            }
        } catch (final Exception ex) {}
    }

    public static void cinitclone() {
        params = new int[3];
        params[0] = 1;
        // x & ~x is 0, so the reset index is 0.
        params[1] = 60 & (60^0xFFFFFFFF);
        params[2] = 5;
        partIndex = params[1];
    }

    public static void clears() {
        partIndex = 0;
        enabled = false;

        params = null;
        delay = 0;
        lastTime = 0;
        active = false;
    }
}
