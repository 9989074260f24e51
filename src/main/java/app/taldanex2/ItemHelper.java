/*
 * Finds a template's first inventory slot through Inventory.indexOf, -1 when absent.
 */
package app.taldanex2;

public final class ItemHelper {
    public static int findItemIndex(short templateId) {
        return Inventory.indexOf(templateId);
    }
}
