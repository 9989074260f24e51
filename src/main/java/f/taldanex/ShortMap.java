/*
 * Boxes each short key in a Short, so equal keys reach the same Hashtable entry.
 */
package f.taldanex;

import java.util.Hashtable;

// Objects by a short key.
public class ShortMap {
	private final Hashtable table = new Hashtable();

	public final void put(short key, Object value) {
		table.put(new Short(key), value);
	}

	public final Object get(short key) {
		return table.get(new Short(key));
	}
}
