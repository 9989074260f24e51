package taldanex;

// Draws itself on a frame (client.Reporter is one).
public interface Reportable {
    void report(client.Session session);
}
