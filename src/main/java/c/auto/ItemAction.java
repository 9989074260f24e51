package c.auto;

// Uses the item in an inventory slot (Launcher's potions), as Controller does.
public final class ItemAction {
    public static void use(int slot) {
        Controller.sendCommand(slot);
    }
}
