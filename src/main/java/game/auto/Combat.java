package game.auto;

import game.taldanex.Char;
import game.taldanex.Service;

public final class Combat {
    // Attacks what my character focuses.
    public static void attack() {
        Service.getInstance().attack(Char.myChar().focus);
    }
}
