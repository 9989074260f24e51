/*
 * Draws a per-frame overlay from static state that every instance shares. On each frame callback,
 * if enabled is set and the screen id matches neither of two table entries, it draws a panel
 * within the stored bounds, a text line joining label and text, and an icon, then calls
 * Layout.finish. setState copies the table's first entry into active and stamps the time.
 */
package b.hud;

public final class FrameTimer
        implements app.taldanex.FrameListener {

	// The 22-slot option table (the values of game/SettingsDefaults): [0] on, [1] left anchor,
	// [12] and [18] screens without the HUD, [19] default panel colour, [20]/[21] line offsets.
	private static int[] values = {1, 0, 500, 2, 8000, 8001, 70, 28, 26, 18, 320, 68, 5, 20, 30, 32, 250, 80, 3, -1,
			17, 12};
	/**
	 * Read once at class initialisation, not per frame.
	 */
	public static boolean enabled = values[0] != 0;
	public static String label = app.taldanex.Strings.get("");
	public static String text = app.taldanex.Strings.get("");
	public static javax.microedition.lcdui.Image icon;
	public static int iconX, iconY, panelLeft, panelTop, panelRight, panelBottom;
	public static boolean active;
	public static long stateTime;
	public static int currentState;

	private static void setState(int state) {
		active = values[0]
				!= 0;
		stateTime = System.currentTimeMillis();
		currentState = state;
	}

	public final void onFrame(
			View
					view) {
		// Either matching screen id skips every draw, including Layout.finish.
		if (
				enabled
						&& Game.screenId
								!= values[12]
						&& Game.screenId
								!= values[18]) {
			Panel.draw(
					view, panelLeft,
					panelTop,
					panelRight,
					panelBottom,
					values[19],
					values[0]
							!= 0);
			// The line sits above Layout.bottom by an offset chosen by the compact setting: 17
			// when compact, otherwise 12.
			Fonts.regular.drawString(
							view,
							new StringBuffer()
									.append(
											label)
									.append(
											text)
									.toString(),
							Layout.left,
							Layout.bottom
									- (app.taldanex.Settings.compact
									? values[20]
									: values[21]),
							values[1]);
			Icons.draw(view,
							icon,
							iconX,
							iconY);
			Layout.finish(view);
		}
	}
}
