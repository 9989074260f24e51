package f.taldanex;

// A dot of the backdrop: where it is, its size, its angle and colour.
public final class Particle {
	public int x;
	public int y;
	public int size;
	public int angle;
	public int color;

	public Particle(int width, int height, int size, int angle, int color) {
		this.x = width / 2;
		this.y = height / 2;
		this.size = size;
		this.angle = angle;
		this.color = color;
	}
}
