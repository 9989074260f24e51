package app.taldanex5;

import f.taldanex.LimitedVector;

public final class ObjectList extends LimitedVector {
	public ObjectList(String label) {
		super(label);
	}
}
