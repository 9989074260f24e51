/*
 * Sends one line of Config.messages per run call, cycling through the lines, and then waits
 * Preferences.delay milliseconds before the next send. After clears, counters is null, so run
 * exits through its catch until cinitclone is called again.
 */
package f.auto;

import f.Static;
import f.core.Preferences;
import app.taldanex5.GameState;
import app.taldanex5.Messenger;
import app.taldanex5.StringCodec;
import app.taldanex5.TextUtil;

@SuppressWarnings("all")
public final class Throttle {

	public static boolean enabled = false;

	private static int lineIndex;

	private static long lastTime;
	private static boolean pending;

	/**
	 * Holds 1 (index step), 0 (reset index) and 5 (minimum level for secondary sends).
	 */
	private static int[] counters;
	private static int threshold;


	static {
		Static.regClass(15);
		cinitclone();
	}
	public static void run(){
		try{
			String[] lines = TextUtil.split(Config.messages, StringCodec.decode(""));

			if(!Throttle.enabled) return;
			// once the wait has elapsed, the pending flag is cleared
			if((Throttle.pending && System.currentTimeMillis() - Throttle.lastTime >= Throttle.threshold ? Throttle.counters[0] : Throttle.counters[1]) != 0){
				Throttle.pending = Throttle.counters[1] != 0;
			}
			if(Throttle.pending) return;

			// Mode 0 uses the primary channel, and mode 1 uses the secondary only at level 5 or
			// above; other modes skip sending but still advance.
			if(Preferences.mode == 0){
				Messenger.getInstance().sendPrimary(lines[Throttle.lineIndex]);
			}else if(Preferences.mode == Throttle.counters[0]
					&& GameState.current().getLevel() >= Throttle.counters[2]){
				Messenger.getInstance().sendSecondary(lines[Throttle.lineIndex]);
			}
			// Steps by one and wraps to 0, so with three lines the index goes 0, 1, 2, 0.
			if((Throttle.lineIndex += Throttle.counters[0])== lines.length) {
				Throttle.lineIndex = Throttle.counters[1];
			}
			Throttle.pending = Throttle.counters[0]
					!= 0;
			Throttle.lastTime = System.currentTimeMillis();
			// The delay is read after each send, so a changed setting applies from the next wait.
			Throttle.threshold = (int) Preferences.delay;
			return;

		} catch (Exception e){
			return;
		}
	}

	public static void cinitclone(){
		Throttle.counters= new int[3];
		Throttle.counters[0] = 1;
		Throttle.counters[1] = 0x3c & (0x3c^-1);
		Throttle.counters[2] = 5;
		Throttle.lineIndex = Throttle.counters[1];
	}

	public static void clears() {
		lineIndex = 0;
		enabled = false;
		counters = null;
		threshold = 0;
		lastTime = 0;
		pending = false;
	}
}
