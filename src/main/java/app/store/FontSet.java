package app.store;

import javax.microedition.lcdui.Font;

// The store's font styles: plain for entries without a label, bold for those with one.
public final class FontSet {
    public static final int primary = Font.STYLE_PLAIN;
    public static final int secondary = Font.STYLE_BOLD;
}
