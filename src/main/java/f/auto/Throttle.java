package f.auto;

import f.Static;
import f.core.Preferences;
import app.taldanex5.GameState;
import app.taldanex5.Messenger;
import app.taldanex5.StringCodec;
import app.taldanex5.TextUtil;

@SuppressWarnings("all")
public final class Throttle {

	public static boolean initialized = false;

	private static int ssIndex;

	private static long lastTime;
	private static boolean pending;

	private static int[] counters;
	private static int threshold;


	static {
		Static.regClass(15);
		cinitclone();
	}
	public static void run(){
		try{
			String[] ss = TextUtil.split(Config.messages, StringCodec.decode(""));

			if(!Throttle.initialized) return;
			// once the wait has elapsed, the pending flag is cleared
			if((Throttle.pending && System.currentTimeMillis() - Throttle.lastTime >= Throttle.threshold ? Throttle.counters[0] : Throttle.counters[1]) != 0){
				Throttle.pending = Throttle.counters[1] != 0;
			}
			if(Throttle.pending) return;

			if(Preferences.mode == 0){
				Messenger.getInstance().sendPrimary(ss[Throttle.ssIndex]);
			}else if(Preferences.mode == Throttle.counters[0]
					&& GameState.current().getLevel() >= Throttle.counters[2]){
				Messenger.getInstance().sendSecondary(ss[Throttle.ssIndex]);
			}
			if((Throttle.ssIndex += Throttle.counters[0])== ss.length) {
				Throttle.ssIndex = Throttle.counters[1];
			}
			int duration = (int) Preferences.delay;

			Throttle.pending = Throttle.counters[0]
					!= 0;
			Throttle.lastTime = System.currentTimeMillis();
			Throttle.threshold = duration;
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
		Throttle.ssIndex = Throttle.counters[1];
	}

	public static void clears() {
		ssIndex = 0;
		initialized = false;
		counters = null;
		threshold = 0;
		lastTime = 0;
		pending = false;
	}
}
