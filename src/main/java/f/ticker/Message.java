package f.ticker;

// One line kept by the Ticker: its two parts and when it came.
public final class Message {
	public String id;
	public String name;
	public long time;

	public Message(String id, String name, long time) {
		this.id = id;
		this.name = name;
		this.time = time;
	}
}
