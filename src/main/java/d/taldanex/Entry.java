package d.taldanex;

// A named value, registered by its key.
public final class Entry {
	public String name;
	public short key;
	public int value;

	public Entry(String name) {
		this.name = name;
	}
}
