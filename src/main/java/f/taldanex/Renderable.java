package f.taldanex;

public interface Renderable {
	void draw(GraphicsContext g, int x, int y);

	void handleEvent(int event, Object data);
}
