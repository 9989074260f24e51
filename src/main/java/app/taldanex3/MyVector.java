package app.taldanex3;

import d.taldanex.BoundedVector;

// A named list of a request.
public final class MyVector extends BoundedVector {
	public MyVector(String name) {
		super(name);
	}
}
