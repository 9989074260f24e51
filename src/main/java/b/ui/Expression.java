package b.ui;

/**
 * Lays out a PRIMARY and a SECONDARY BinaryOp around a box sized from evaluateTotal.
 */
public final class Expression
        implements app.taldanex.Layout {

    // No other copy of this class shows its table: ids of the two boxes ([4], [5]), margins,
    // the halving divisor [3], the widest box [10] and the compact shifts [12] to [14].
    private static int[] constants = {0, 0, 0, 2, 0, 1, 40, 20, 20, 10, 200, 40, 10, 5, 20};
    public BinaryOp leftOperand;
    public BinaryOp builder;
    public BinaryOp pending;
    public int result;
    public int total;
    public int offsetX;
    public int baseValue;
    public Area header = new Area();
    public Area evaluateTotal = new Area();

    public final void evaluate() {
        leftOperand = new BinaryOp(ElementType.PRIMARY,
                this,
                constants[4],
                constants[0],
                app.taldanex.Display.screenHeight
                - header.size
                + constants[0]);
        builder = new BinaryOp(ElementType.SECONDARY,
                this,
                constants[5],
                app.taldanex.Display.screenWidth
                - constants[6],
                app.taldanex.Display.screenHeight
                - header.size
                + constants[0]);
        pending = null;
        result = evaluateTotal.width
                + constants[7];
        total = evaluateTotal.height
                + constants[8];
        // Centre the element horizontally on the screen.
        offsetX = app.taldanex.Display.screenWidth
                / constants[3]
                - result
                / constants[3];
        baseValue = evaluateTotal.offset
                - constants[9];
        // The clamp runs after offsetX is set, so centring uses the unclamped width and only
        // builder.x sees the clamped result.
        if (result > constants[10]) {
            result = constants[10];
        }
        leftOperand.x = offsetX;
        builder.x = offsetX
                + result
                - constants[11];
        if (app.taldanex.Display.compact) {
            // This changes evaluateTotal.offset in place, so each compact call shifts it again;
            // baseValue was read before this.
            evaluateTotal.offset -= constants[12];
            baseValue -= constants[13];
            total += constants[14];
            // Compact mode replaces the x and y set above, placing the operands on either side of
            // screen centre.
            leftOperand.x = app.taldanex.Display.screenWidth
                    / constants[3]
                    - constants[11]
                    - constants[12];
            builder.x = app.taldanex.Display.screenWidth
                    / constants[3]
                    + constants[12];
            leftOperand.y = app.taldanex.Display.screenHeight
                    - constants[14];
            builder.y = app.taldanex.Display.screenHeight
                    - constants[14];
        }
    }
}
