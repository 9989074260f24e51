/*
 * A named entry whose constructor stores the given name unchanged.
 */
package f.taldanex;

public final class TableEntry {
	public String name;

	public TableEntry(String name) {
		this.name = name;
	}
}
