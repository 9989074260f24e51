package e.taldanex;

// An item of a Worker's queue; DataBuffer, the message class, is one.
public interface QueueItem {
}
