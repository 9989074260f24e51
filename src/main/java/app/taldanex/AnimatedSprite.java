/*
 * Holds an image, a frame index and a counter that both draw paths advance. Each call draws
 * through the renderer and, when the shared clock tick is a multiple of params[1], adds params[2]
 * to elapsed and copies it into phase. The static params must be filled by cinitclone before any
 * sprite is built or drawn.
 */
package app.taldanex;

import app.Static;

import javax.microedition.lcdui.Image;

// Кадровая анимация: хранит изображение, текущий кадр и счётчик смены фаз
public final class AnimatedSprite {

    static {
        Static.regClass(69);
        cinitclone();
    }

    private static int[] params;

    public static void cinitclone() {
        params = new int[3];
        // 9 & ~9 is 0, so new sprites start elapsed and phase at zero; ticks 1000 and 2000 each
        // add 1.
        params[0] = 9 & ~9;
        params[1] = 1000;
        params[2] = 1;
    }

    public int frame;

    public int elapsed;
    public int phase;

    public Image image;

    public AnimatedSprite(final Image image, final int startFrame) {
        this.image = image;
        this.frame = startFrame;
        this.elapsed = params[0];
        phase = params[0];
    }

    // Отрисовка кадра с определёнными параметрами
    public final void render(final Renderer renderer, final int x, final int y, final int w, final int h, final int scale,
            final int flipH, final int flipV) {

        // When measure returns 1, nothing is drawn and the phase does not advance on this call.
        if (Renderer.measure(image) != params[2]) {

            renderer.drawTile(image, y * scale, scale, flipH, x, w, h, flipV);

            if (Clock.ticks % params[1] == 0) {
                elapsed += params[2];
                phase = elapsed;
            }
        }
    }

    // Отрисовка всего изображения; фаза сменяется раз в params[1] тиков
    public final void draw(final Renderer renderer, final int x, final int y, final int w, final int h) {
        renderer.drawTile(image, params[0], Renderer.measure(image), Renderer.origin(image), x, y, w, h);

        if (Clock.ticks % params[1] == 0) {
            elapsed += params[2];
            phase = elapsed;
        }
    }

    public static void clears() {
        // Afterwards, constructing or drawing throws NullPointerException until cinitclone runs
        // again.
        params = null;
    }
}
