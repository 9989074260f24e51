package d.combat;

import app.taldanex3.MyVector;
import app.taldanex3.Player;
import app.taldanex3.Service;

// Attacks the player's target with the current skill.
public final class AutoAttack {
	public static void attack() {
		MyVector chars = new MyVector("");
		chars.addElement(Player.me().target);
		Service.getInstance().sendList(new MyVector(""), chars, -1);
	}
}
