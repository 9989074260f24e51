/*
 * Polls three controls in order: primary, secondary and tertiary. Each one can fire from its slot
 * in InputState.pressed or from a press consumed on its button. A fired control clears its slot
 * and InputState.anyPressed, sets inputTimer to zero and runs an action. When AppState's useShared
 * is set, the secondary and tertiary controls run the AppState actions instead of this object's
 * own.
 */
package c.taldanex;

public class TaldaNexStepper {

    // Each control fires when its input flag is set or its button reports a trigger: the flag is reset and the bound action runs.
    public void handleInput() {
        // The or short-circuits, so a set slot skips isTriggered and leaves the button's press
        // pending for a later call.
        if (InputState.pressed[intConstants[1]]
                || isTriggered(InputState.controls.primaryButton)) {
            // intConstants[2] is 0, so the comparison yields false and clears the slot.
            InputState.pressed[intConstants[1]] = intConstants[2]
                    != 0;
            inputTimer = intConstants[3];
            InputState.anyPressed = intConstants[2]
                    != 0;
            if (primaryAction
                    != null) {
                primaryAction.perform();
            }
        }
        if (InputState.pressed[intConstants[4]]
                || isTriggered(InputState.controls.secondaryButton)) {
            InputState.pressed[intConstants[4]] = intConstants[2]
                    != 0;
            inputTimer = intConstants[3];
            InputState.anyPressed = intConstants[2]
                    != 0;
            // The shared branch holds even when its action is null, so with useShared set the
            // local action never runs.
            if (c.AppState.getInstance().useShared) {
                if (c.AppState.getInstance().sharedSecondaryAction
                        != null) {
                    c.AppState.getInstance().sharedSecondaryAction
                            .perform();
                }
            } else if (secondaryAction
                    != null) {
                secondaryAction.perform();
            }
        }
        if (InputState.pressed[intConstants[5]]
                || isTriggered(InputState.controls.tertiaryButton)) {
            InputState.pressed[intConstants[5]] = intConstants[2]
                    != 0;
            inputTimer = intConstants[3];
            InputState.anyPressed = intConstants[2]
                    != 0;
            if (c.AppState.getInstance().useShared) {
                if (c.AppState.getInstance().sharedTertiaryAction
                        != null) {
                    c.AppState.getInstance().sharedTertiaryAction
                            .perform();
                    return;
                }
            } else if (tertiaryAction
                    != null) {
                tertiaryAction.perform();
            }
        }
    }

    // [1], [4], [5]: the slots of InputState.pressed for the three controls; [2] false; [3] the
    // timer's restart value.
    private static int[] intConstants = {0, 6, 0, 0, 7, 8};
    /**
     * Set to intConstants[3], which is 0, whenever a control fires.
     */
    public int inputTimer;
    public Action primaryAction, secondaryAction, tertiaryAction;

    // A button is triggered once per press.
    private boolean isTriggered(InputState.Button button) {
        // Clearing the flag on read makes a second call for the same press return false.
        if (!button.pressed) return false;
        button.pressed = false;
        return true;
    }
}
