package app.taldanex3;

import java.util.Vector;

// A list of objects (the steps leaving a scene).
public final class ObjectList extends Vector {
}
