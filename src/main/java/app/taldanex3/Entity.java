package app.taldanex3;

// A named thing in the world (World.entities).
public final class Entity {
	public String name;
	public boolean inactive;
	public boolean hidden;

	// World state comes from the server only; there is nothing to bring up to date here.
	public static void refresh() {
	}

	// Only what is still in the world can be selected.
	public static boolean isSelectable(Entity entity) {
		return World.entities.contains(entity);
	}
}
