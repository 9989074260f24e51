package game.cache;

import game.Static;
import game.taldanex.Entity;

public final class ObjectCache {
    private static int[] indexes;
    public static boolean loaded;
    public static boolean ready;
    public static boolean dirty;
    public static boolean active;
    public static boolean paused;
    public static boolean enabled;

    public static void trimFirst() {
        for (int i = ObjectCache.indexes[0]; i < game.taldanex.World.primaryList.size(); ++i) {
            game.taldanex.World.primaryList.removeElementAt(i);
            // stay on this index, the next element has moved into it
            --i;
        }
    }

    public static void trimSecond() {
        for (int i = ObjectCache.indexes[0]; i < game.taldanex.World.secondaryList.size(); ++i) {
            game.taldanex.World.secondaryList.removeElementAt(i);
            // stay on this index, the next element has moved into it
            --i;
        }
    }

    public static void initialize() {
        ObjectCache.indexes = new int[2];
        // 0x2F & ~0x2F is always 0
        ObjectCache.indexes[0] = 0x2F & (0x2F ^ -1);
        ObjectCache.indexes[1] = 5;
        ObjectCache.active = BoolParser.parse(game.taldanex.Settings.read(""));
        ObjectCache.ready = BoolParser.parse(game.taldanex.Settings.read(""));
        ObjectCache.dirty = BoolParser.parse(game.taldanex.Settings.read(""));
        ObjectCache.paused = BoolParser.parse(game.taldanex.Settings.read(""));
        ObjectCache.loaded = BoolParser.parse(game.taldanex.Settings.read(""));
        ObjectCache.enabled = BoolParser.parse(game.taldanex.Settings.read(""));
    }

    public static void pruneEntities() {
        for (int i = ObjectCache.indexes[0]; i < game.taldanex.World.entities.size(); ++i) {
            Entity entity;
            // drop entities whose state is not 5 and that are in another zone than the player
            if ((entity = (Entity) game.taldanex.World.entities.elementAt(i)).state
                    != ObjectCache.indexes[1]
                    && entity.zoneId != Entity.getPlayer().zoneId) {
                game.taldanex.World.entities.removeElementAt(i);
                // stay on this index, the next element has moved into it
                --i;
            }
        }
    }

    public static void clears() {
        ObjectCache.indexes = null;
        ObjectCache.loaded = false;
        ObjectCache.ready = false;
        ObjectCache.dirty = false;
        ObjectCache.active = false;
        ObjectCache.paused = false;
        ObjectCache.enabled = false;
    }
    
    static {
        Static.regClass(20);
        initialize();
    }
}
