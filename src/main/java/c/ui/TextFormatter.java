/*
 * Draws one text row per visible entry in the shared registry, listing them top to bottom on the
 * given graphics. Each row is numbered by its draw order and shows the entry's key, formatted
 * amount, level, and a suffix that depends on whether the entry's level is above its owner's.
 * Layout numbers come from the static slots table, which must be filled before drawing.
 */
package c.ui;

public final class TextFormatter
{

	private static void formatAll(app.taldanex2.GameGraphics w)
	{

		// Counts drawn rows, not registry positions, so skipped entries leave no gaps in the
		// numbering.
		int textsDrawn = slots[2];
		int y = slots[23];

		for (int f = slots[2];
		     f < app.taldanex2.Registry.entries.size(); f++)
		{
			Entry entry;

			// Null, empty-key, hidden and skipped entries, plus certain key patterns, take no row
			// and do not advance y or the counter.
			if ((entry = (Entry) app.taldanex2.Registry.entries.elementAt(f)) != null &&
			    !entry.key.equals("") && !entry.hidden && !entry.skipped &&
			    !entry.key.startsWith(app.taldanex2.Strs.text("")) && !entry.key.startsWith(app.taldanex2.Strs.text("")) &&
			    !entry.key.equals(app.taldanex2.Strs.text("")))
			{

				String incrText;

				// The suffix differs only when the entry's level is strictly greater than its
				// owner's; equal levels take the second text.
				if (entry.owner().level < entry.level)
				{
					incrText = app.taldanex2.Strs.text("");
				}
				else
				{
					incrText = app.taldanex2.Strs.text("");
				}

				// the owner's selected entry and entries of the slots[0] kind use the secondary font
				if (entry != entry.owner().selected)
				{
					if (entry.kind != slots[0] &&
					    !entry.key.startsWith(app.taldanex2.Strs.text("")) &&
					    !entry.key.startsWith(app.taldanex2.Strs.text("")))
					{
						app.taldanex2.Fonts.normal.drawString(w, new StringBuffer().append(textsDrawn).append(app.taldanex2.Strs.text(""))
						.append(entry.key).append(app.taldanex2.Strs.text("")).append(Numbers.format(entry.amount)).append(app.taldanex2.Strs.text("")).append(describe(entry)).append(app.taldanex2.Strs.text("")).append(incrText).toString(),
								    app.taldanex2.Screen.width - slots[6], y, slots[7], app.taldanex2.Fonts.style);

					}
					else
					{
						app.taldanex2.Fonts.highlight.drawString(w, new StringBuffer().append(textsDrawn).append(app.taldanex2.Strs.text(""))
						.append(entry.key).append(app.taldanex2.Strs.text("")).append(Numbers.format(entry.amount)).append(app.taldanex2.Strs.text("")).append(describe(entry)).append(app.taldanex2.Strs.text("")).append(incrText).toString(),
								    app.taldanex2.Screen.width - slots[6], y, slots[7], app.taldanex2.Fonts.style);

					}
				}
				else
				{
					app.taldanex2.Fonts.highlight.drawString(w, new StringBuffer().append(textsDrawn).append(app.taldanex2.Strs.text(""))
					.append(entry.key).append(app.taldanex2.Strs.text("")).append(Numbers.format(entry.amount)).append(app.taldanex2.Strs.text("")).append(describe(entry)).append(app.taldanex2.Strs.text("")).append(incrText).toString(),
							    app.taldanex2.Screen.width - slots[6], y, slots[7], app.taldanex2.Fonts.style);
				}
				// With slots[23] = 50, the third drawn row sits at y = 50 + 2 * 10 = 70 and is
				// numbered 2.
				y += 10;
				++textsDrawn;
			}
		}
	}

	// Constant table: [0] the kind drawn in the secondary font, [2] the first index, [6] the right
	// margin, [7] the anchor, [23] the first row (the rows step by 10, as in ChatLog).
	private static int[] slots;

	static
	{
		cinitclone();
	}

	public static void cinitclone()
	{
		// Indexes not set below stay zero, so slots[2] makes numbering and the scan start at 0.
		slots = new int[24];
		slots[0] = 1;
		slots[6] = 2;
		slots[7] = 1;
		slots[23] = 50;
	}

	private static String describe(Entry entry)
	{
		// Gives the level as decimal text, e.g. level 7 yields "7".
		return String.valueOf(entry.level);
	}
}
