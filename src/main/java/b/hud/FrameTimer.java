package b.hud;

public final class FrameTimer
        implements app.taldanex.FrameListener {

	private static void setState(int state) {
		active = values[0]
				!= 0;
		// Stamps the change time, so stateTime always reflects the latest setState call.
		stateTime = System.currentTimeMillis();
		currentState = state;
	}

	public final void onFrame(
			View
					view) {
		// Skips drawing while disabled or while the screen id equals either excluded entry in
		// values.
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
