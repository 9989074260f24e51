package f.taldanex;

import f.ticker.Ticker;

// Takes the frames a Dispatcher pumps: marks the one the session waits for and hands text lines to the
// Ticker. It takes none while it is not idle.
public class Sink {
	public volatile boolean isRunning;
	public volatile boolean isIdle;
	Reader reader;

	static void process(Sink sink, Item item) {
		Reader waiting = sink.reader;
		if (waiting != null && item.id == waiting.type) {
			waiting.done = true;
		}
		if (item.label != null) {
			Ticker.addLimited(item.label);
		}
	}
}
