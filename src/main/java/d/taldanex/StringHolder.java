package d.taldanex;

// A text kept by reference.
public final class StringHolder {
	public String value;

	public StringHolder(String value) {
		this.value = value;
	}
}
