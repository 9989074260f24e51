package d.taldanex;

// One particle of a burst: where it starts, how fast and in which direction (degrees) it flies.
public final class Particle {
	public int x;
	public int y;
	public int speed;
	public int angle;
	public int color;

	public Particle(int x, int y, int speed, int angle, int color) {
		this.x = x;
		this.y = y;
		this.speed = speed;
		this.angle = angle;
		this.color = color;
	}
}
