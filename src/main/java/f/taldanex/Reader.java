package f.taldanex;

// A wait for the first frame of one command.
final class Reader {
	final byte type;
	volatile boolean done;

	Reader(byte type) {
		this.type = type;
	}
}
