package app.taldanex2;

import java.util.Vector;

// The effects active on the own character, by id.
public final class EffectManager {
    public static Vector effects = new Vector();

    public static boolean hasEffect(int id) {
        return effects.contains(new Integer(id));
    }
}
