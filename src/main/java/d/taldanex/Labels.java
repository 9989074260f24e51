package d.taldanex;

import app.taldanex3.Text;

// Command labels (hidden).
public final class Labels {
	public static final String OK = Text.get("");
}
