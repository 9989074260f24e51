package d.taldanex;

// Restores the clip that Node.fill() narrowed.
public final class Balancer {
	public static void rebalance(Node node) {
		node.g.setClip(node.clip[0], node.clip[1], node.clip[2], node.clip[3]);
	}
}
