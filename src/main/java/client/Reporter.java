/*
 * Only while active is set and State.phase equals neither config[12] nor config[18], report calls
 * Painter.paint, prints prefix followed by suffix, passes source, marker and target to
 * Decorator.decorate, then calls Layout.apply. The public static fields hold the values each call
 * reads, shared by every instance.
 */
package client;

public final class Reporter
        implements taldanex.Reportable {
    // The text-input dialog's values (game.SettingsDefaults), its switch (on as slot 0 says) and level,
    // its box, text and icon.
    private static int[] config = game.SettingsDefaults.defaults;
    private static boolean enabled;
    private static long requestedAt;
    private static int level;
    /**
     * Set once when the class loads, so later changes to config[0] do not reach it unless it is
     * assigned again.
     */
    public static boolean active = config[0] != 0;
    public static int primary;
    public static int secondary;
    public static int current;
    public static int mode;
    public static String prefix = "";
    public static String suffix = "";
    public static javax.microedition.lcdui.Image source;
    public static int marker;
    public static int target;

    // Reads the enabled switch, stamps the current time and stores the given level.
    private static void applyLevel(int value) {
        // Reads config[0] afresh on each call, unlike active.
        enabled = config[0] != 0;
        requestedAt = System.currentTimeMillis();
        level = value;
    }

    public final void report(Session session) {
        if (active
                && State.phase != config[12]
                && State.phase != config[18]) {
            Painter.paint(
                    session,
                    primary,
                    secondary,
                    current,
                    mode,
                    config[19],
                    config[0] != 0);
            // The y passed is Layout.offset minus config[20] when taldanex.Options.compact is set,
            // otherwise minus config[21].
            Output.printer.print(
                    session,
                    new StringBuffer()
                            .append(prefix)
                            .append(suffix)
                            .toString(),
                    Layout.base,
                    Layout.offset
                            - (taldanex.Options.compact
                                    ? config[20]
                                    : config[21]),
                    config[1]
            );
            Decorator.decorate(session, source, marker, target);
            // Runs last, after the other three calls.
            Layout.apply(session);
        }
    }
}
