package d.task;

// One step of a travel path: the action that leads from a scene to the scene targetId.
public final class Step {
	public int targetId;
	public byte action;
	public int data;
}
