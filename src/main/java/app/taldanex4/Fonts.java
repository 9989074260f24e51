/*
 * Two shared TextFonts, normal and highlight, each built from its own hex value, plus the plain
 * font style.
 */
package app.taldanex4;

import e.taldanex.TextFont;

import javax.microedition.lcdui.Font;

public final class Fonts {
    public static TextFont normal = new TextFont(0xFFFFFF);
    public static TextFont highlight = new TextFont(0xFFFF00);
    public static int style = Font.STYLE_PLAIN;
}
