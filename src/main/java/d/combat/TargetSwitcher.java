package d.combat;

import d.Static;
import app.taldanex3.Item;
import app.taldanex3.Player;
import app.taldanex3.Service;
import app.taldanex3.Skill;
import d.settings.Settings;

import java.util.Vector;

public final class TargetSwitcher {
	public static boolean active;
	private static int currentIndex;
	private static long lastSwitchTime;
	// step, zero, skipped skill type, two skipped skill ids, cooldown threshold, two item template ids, item template argument
	private static int[] consts;
	private static int count;
	public static boolean useItemsEnabled;
	private static long switchDelay;
	private static Vector targets;

	static {
		Static.regClass(23);
		cinitclone();
	}

	public static void update() {
		if (count == 0) {
			active = consts[1] != 0;
			app.taldanex3.GameScreen.info.addInfo(app.taldanex3.Text.resolve(""), consts[1]);
			return;
		}
		if (!AutoSettings.isPaused()
				&& Player.me().skill.template.type != consts[2]
				&& Player.me().skill.template.id != consts[3]
				&& Player.me().skill.template.id != consts[4]
				&& !Player.me().skill.blocked) {
			Skill skill;
			// wait between targets follows the current skill's cooldown
			switchDelay = (skill = Player.me().skill).coolDown <= consts[5]
					? 1000L
					: (long) (skill.coolDown * 1.2 + 200.0);
			if (currentIndex >= count) {
				currentIndex = consts[1];
			}
			if (System.currentTimeMillis() - lastSwitchTime >= (Settings.choice == 0
					? switchDelay
					: Settings.delay)) {
				lastSwitchTime = System.currentTimeMillis();
				Player.me().target = app.taldanex3.GameScreen.findPlayer(((Player) targets.elementAt(currentIndex)).charId);
				if ((currentIndex += consts[0]) >= count) {
					currentIndex = consts[1];
				}
				if (Player.me().target != null) {
					if (Player.canAttack(Player.me().target)
							&& Math.abs(Player.me().target.x - Player.me().x) < Player.me().skill.range * 1.5) {
						Player.me().skill.lastUseTime = System.currentTimeMillis();
						AutoAttack.attack();
					}
				}
			}
			return;
		}
	}

	public static void toggle(Player player) {
		if (!targets.contains(player)) {
			targets.addElement(player);
			count += consts[0];
			app.taldanex3.GameScreen.info.addInfo(new StringBuffer(app.taldanex3.Text.resolve(""))
					.append(player.name)
					.append(app.taldanex3.Text.resolve(""))
					.toString(),
					consts[1]);
			return;
		}
		targets.removeElement(player);
		count -= consts[0];
		app.taldanex3.GameScreen.info.addInfo(new StringBuffer(app.taldanex3.Text.resolve(""))
				.append(player.name)
				.append(app.taldanex3.Text.resolve(""))
				.toString(),
				consts[1]);
	}

	public static void cinitclone() {
		(consts = new int[9])[0] = 1;
		consts[1] = 0;
		consts[2] = 3;
		consts[3] = 10;
		consts[4] = 11;
		consts[5] = 500;
		consts[6] = 211;
		consts[7] = 212;
		consts[8] = -1;
		targets = new Vector();
		count = consts[1];
	}

	public static void useItems() {
		try {
			for (int i = consts[1]; i < Player.me().items.length; i++) {
				Item item;
				if ((item = Player.me().items[i]) != null
						&& (item.template.id == consts[6] || item.template.id == consts[7])) {
					Service.instance().useItem((byte) consts[1], (byte) consts[0], (byte) item.index, (short) consts[8]);
					Thread.sleep(250L);
				}
			}
			Thread.sleep(500L);
			return;
		} catch (Exception e) {
			return;
		}
	}

	public static void clears() {
		active = false;
		currentIndex = 0;
		lastSwitchTime = 0L;
		consts = null;
		count = 0;
		useItemsEnabled = false;
		switchDelay = 0L;
		targets = null;
	}
}
