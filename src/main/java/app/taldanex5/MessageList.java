/*
 * A LimitedVector of messages; the label goes to its constructor.
 */
package app.taldanex5;

import f.taldanex.LimitedVector;

public final class MessageList extends LimitedVector {
	public MessageList(String label) {
		super(label);
	}
}
