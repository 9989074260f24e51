/*
 * Decides whether a node counts as activated. Null gives false, and a node with its own state
 * (index at least zero, nonzero size) answers through value(). Otherwise the node is tested
 * against three bottom soft-key areas through Stage.match, using the bindings in Stage.selection
 * when it is set and Stage.defaults otherwise. Each hit area writes marker, and a later hit
 * overwrites an earlier one.
 */
package f.taldanex;

public class ChainMatcher {

    // codes[0] is true and halves the free width, codes[2] false and the left edge, codes[7] the right area.
    private static int[] codes = {1, 0, 0, 0, 0, 0, 0, 2};
    // Width and height of a soft-key area, set by the layout.
    public static int width, height;
    // The soft-key area last hit: 0 left, 1 centre, 2 right.
    public static int marker;

    // Checks the node's own state first, then the slot areas under the cursor;
    // marker records the last slot area that was hit.
    public static boolean matches(Node node) {
        // Null is rejected before any field is read; codes[2] is 0, so this yields false.
        if (node == null) {
            return codes[2] != 0;
        }
        // A node with its own state skips the area checks entirely.
        if (node.index >= 0 && node.size != 0) {
            return node.value();
        }
        if (Stage.selection != null) {
            // The centre x is (screenWidth - width) >> 1, since minus binds tighter than the
            // shift: a screen width of 240 and width 60 give 180 >> 1 = 90. The y is screenHeight
            // - height, because codes[1] and codes[6] are 0.
            if (Stage.selection.primary != null
                    && Stage.match(Stage.screenWidth - width >> codes[0],
                    Stage.screenHeight - height - codes[1],
                    width,
                    height + codes[6])) {
                // marker is set on a hit even when the return below is not taken.
                marker = codes[0];
                if (node == Stage.selection.primary && Stage.active && Stage.ready) {
                    return codes[0] != 0;
                }
            }
            if (Stage.selection.secondary != null
                    && Stage.match(codes[2],
                    Stage.screenHeight - height - codes[1],
                    width,
                    height + codes[6])) {
                marker = codes[2];
                if (node == Stage.selection.secondary && Stage.active && Stage.ready) {
                    return codes[0] != 0;
                }
            }
            if (Stage.selection.tertiary != null
                    && Stage.match(Stage.screenWidth - width,
                    Stage.screenHeight - height - codes[1],
                    width,
                    height + codes[6])) {
                marker = codes[7];
                // The right area also accepts the Controller's hovered node, not only the tertiary
                // binding.
                if ((node == Stage.selection.tertiary
                        || node == f.Controller.instance().hovered)
                        && Stage.active && Stage.ready) {
                    return codes[0] != 0;
                }
            }
        } else {
            if (node == Stage.defaults.secondaryNode
                    && Stage.match(codes[2],
                    Stage.screenHeight - height - codes[1],
                    width,
                    height + codes[6])) {
                marker = codes[2];
                if (Stage.active && Stage.ready) {
                    return codes[0] != 0;
                }
            }
            if (node == Stage.defaults.tertiaryNode
                    && Stage.match(Stage.screenWidth - width,
                    Stage.screenHeight - height - codes[1],
                    width,
                    height + codes[6])) {
                marker = codes[7];
                if (Stage.active && Stage.ready) {
                    return codes[0] != 0;
                }
            }
            // Here the centre area is checked last, and it accepts any node while Hover.target is
            // non-null.
            if ((node == Stage.defaults.primaryNode
                    || Hover.target != null)
                    && Stage.match(Stage.screenWidth - width >> codes[0],
                    Stage.screenHeight - height - codes[1],
                    width,
                    height + codes[6])) {
                marker = codes[0];
                if (Stage.active && Stage.ready) {
                    return codes[0] != 0;
                }
            }
        }
        // Reached when no area matched the node while Stage is active and ready.
        return codes[2] != 0;
    }
}
