/*
 * Sends one attack per request: when the requested flag is set and at least one mob is listed, run
 * clears the flag and, by GameState.slot, attacks the nearest living visible mob, the player's own
 * character, or the character whose id is the negation of the player's. Slots 1 and 2 first switch
 * the player's state to EmptyOp[6] if it differs. Status codes, attack types and the start
 * distance come from EmptyOp.
 */
package game.excerpt;

import game.taldanex.GameScreen;

public final class AutoFight {
    // The constants: [0] the dead status and attack type on mobs, [1] the attack type on
    // characters, [3] 0, [5] the farthest mob, [6] the fighting state.
    private static int[] EmptyOp = {1, 2, 0, 0, 0, 9999, 3};
    // Switch of one attack. Its mode is the choice of the form game.settings.SettingsScreen:
    // 0 nearest mob, 1 myself, 2 my opposite.
    public static boolean requested;

    public static void run() {
        // Slots 1 and 2 target characters but still wait for a non-empty mob list; until then the
        // flag stays set.
        if (requested
                && GameScreen.mobs.size()
                != 0) {
            // EmptyOp[3] is 0, so this clears the flag first; each request yields at most one
            // sendAttack.
            requested = EmptyOp[3]
                    != 0;
            switch (game.state.GameState.slot) {
                case 0:
                    {
                        // Attack the nearest monster that is still alive
                        MyVector mobTargets = new MyVector("");
                        Monster nearest = null;
                        // A mob at 9999 or farther is never picked.
                        int minDistance = EmptyOp[5];
                        for (int i = EmptyOp[3]; i
                                < GameScreen.mobs.size(); i++) {
                            Monster mob;
                            // Skips mobs with status 0 or EmptyOp[0] (1), no hp, or hidden.
                            if ((mob = (Monster) GameScreen.mobs.elementAt(i)).status
                                    != 0
                                    && mob.status
                                    != EmptyOp[0]
                                    && mob.hp
                                    > 0
                                    && !mob.isHidden) {
                                int distance = MathUtil.distance(mob.x,
                                        mob.y,
                                        Char.getMyChar().cx,
                                        Char.getMyChar().cy);
                                // Strict comparison keeps the first of equal distances: distances
                                // 40, 25, 25 pick the second mob.
                                if (minDistance > distance) {
                                    minDistance = distance;
                                    nearest = mob;
                                }
                            }
                        }
                        if (nearest != null) {
                            mobTargets.addElement(nearest);
                        }
                        // Sent even when no mob qualified, with an empty mob list.
                        Service.getInstance()
                                .sendAttack(mobTargets,
                                new MyVector(""),
                                EmptyOp[0]);
                        return;
                    }
                case 1:
                    {
                        // The state change is sent before the attack, and only when the state is
                        // not already 3.
                        if (Char.getMyChar().state
                                != EmptyOp[6]) {
                            Service.getInstance()
                                    .changeState((byte) EmptyOp[0],
                                    (byte) EmptyOp[6]);
                        }
                        MyVector mobTargets = new MyVector("");
                        MyVector charTargets;
                        (charTargets = new MyVector(""))
                                .addElement(Char.getMyChar());
                        Service.getInstance().sendAttack(mobTargets,
                                charTargets,
                                EmptyOp[1]);
                        return;
                    }
                case 2:
                    {
                        if (Char.getMyChar().state
                                != EmptyOp[6]) {
                            Service.getInstance()
                                    .changeState((byte) EmptyOp[0],
                                    (byte) EmptyOp[6]);
                        }
                        MyVector charTargets;
                        (charTargets = new MyVector(""))
                                .addElement(GameScreen.findCharById(-Char.getMyChar().charId));
                        Service.getInstance()
                                .sendAttack(new MyVector(""),
                                charTargets,
                                EmptyOp[1]);
                        break;
                    }
                // Other slots send nothing, yet the flag is already cleared.
                default:
                    break;
            }
        }
    }
}
