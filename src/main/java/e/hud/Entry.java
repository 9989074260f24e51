package e.hud;

// A line kept by the HUD timer: its count, its name and when it came.
public final class Entry {
    public String count;
    public String name;
    public long startTime;

    public Entry(String count, String name, long startTime) {
        this.count = count;
        this.name = name;
        this.startTime = startTime;
    }
}
