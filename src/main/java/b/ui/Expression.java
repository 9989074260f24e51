package b.ui;

/**
 * Lays out a PRIMARY and a SECONDARY BinaryOp around a box sized from the Area box.
 */
public final class Expression
        implements app.taldanex.Layout {

    // No other copy of this class shows its table: ids of the two boxes ([4], [5]), margins,
    // the halving divisor [3], the widest box [10] and the compact shifts [12] to [14].
    private static int[] constants = {0, 0, 0, 2, 0, 1, 40, 20, 20, 10, 200, 40, 10, 5, 20};
    public BinaryOp primary;
    public BinaryOp secondary;
    public BinaryOp pending;
    public int width;
    public int height;
    public int offsetX;
    public int baseValue;
    public Area header = new Area();
    public Area box = new Area();

    public final void evaluate() {
        primary = new BinaryOp(ElementType.PRIMARY,
                this,
                constants[4],
                constants[0],
                app.taldanex.Display.screenHeight
                - header.size
                + constants[0]);
        secondary = new BinaryOp(ElementType.SECONDARY,
                this,
                constants[5],
                app.taldanex.Display.screenWidth
                - constants[6],
                app.taldanex.Display.screenHeight
                - header.size
                + constants[0]);
        pending = null;
        width = box.width
                + constants[7];
        height = box.height
                + constants[8];
        // Centre the element horizontally on the screen.
        offsetX = app.taldanex.Display.screenWidth
                / constants[3]
                - width
                / constants[3];
        baseValue = box.offset
                - constants[9];
        // The clamp runs after offsetX is set, so centring uses the unclamped width and only
        // secondary.x sees the clamped width.
        if (width > constants[10]) {
            width = constants[10];
        }
        primary.x = offsetX;
        secondary.x = offsetX
                + width
                - constants[11];
        if (app.taldanex.Display.compact) {
            // This changes box.offset in place, so each compact call shifts it again;
            // baseValue was read before this.
            box.offset -= constants[12];
            baseValue -= constants[13];
            height += constants[14];
            // Compact mode replaces the x and y set above, placing the two boxes on either side of
            // screen centre.
            primary.x = app.taldanex.Display.screenWidth
                    / constants[3]
                    - constants[11]
                    - constants[12];
            secondary.x = app.taldanex.Display.screenWidth
                    / constants[3]
                    + constants[12];
            primary.y = app.taldanex.Display.screenHeight
                    - constants[14];
            secondary.y = app.taldanex.Display.screenHeight
                    - constants[14];
        }
    }
}
