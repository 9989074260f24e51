package app.taldanex;

public class GameView
{
	public void applyFullScreen()
	{
		owner.prepareDisplay();
		owner.prepareCanvas();
		owner.canvas = this;
		// Requires cinitclone first; table[0] starts as 1, so full screen is on.
		owner.canvas.setFullScreenMode(table[0] != 0);
	}

	public void setMode(int mode) {}

	// Fills the shared table with its start values and copies some of them into separate fields.
	public static void cinitclone()
	{
		table = new int[10];
		int t = 0;
		table[t++] = 1;
		table[t++] = 5;
		table[t++] = 0;
		table[t++] = -1;
		table[t++] = 12;
		table[t++] = 13;
		table[t++] = 10;
		table[t++] = 2;
		table[t++] = 68;
		table[t++] = 26;
		tableEntry8 = table[8];
		tableEntry9 = table[9];
		tableEntry3 = table[3];
	}

	public static void clears()
	{
		tableEntry3 = 0;
		tableEntry9 = 0;
		extraState = 0;
		// applyFullScreen fails from here until cinitclone runs again.
		table = null;
		tableEntry8 = 0;
	}

}
