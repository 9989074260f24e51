package game.auto;

import game.Static;
import game.taldanex.Item;
import game.taldanex.Char;
import game.taldanex.Service;
import game.taldanex.Skill;
import game.store.Prefs;

import java.util.Vector;

public final class Ticker {

	public static boolean running;
	private static int index;
	private static long	lastActionTime;
	private static int[]	nums;
	private static int	count;
	public static boolean autoItem;
	private static long delay;
	private static Vector targets;
	
	public static void update() {
		if(count == 0) {
			running = nums[1] != 0;
			game.taldanex.GameScreen.info.addInfo(game.taldanex.StringDecoder.decode(""), nums[1]);
			return;
		}
		if(!Settings.isBusy()
				&& Char.myChar().skill.template.type != nums[2]
				&& Char.myChar().skill.template.skillId != nums[3]
				&& Char.myChar().skill.template.skillId != nums[4]
				&& !Char.myChar().skill.template.passive) {
			Skill skill;
			// wait at least one second, otherwise 1.2x the skill cooldown plus 200 ms
			delay = (skill = Char.myChar().skill).cooldown <= nums[5]
					? 1000L
					: (long)(skill.cooldown * 1.2 + 200.0);
			if(index >= count) {
				index = nums[1];
			}
			if(System.currentTimeMillis() - lastActionTime >= (Prefs.selected == 0 ? delay : Prefs.timeout)) {
				lastActionTime = System.currentTimeMillis();
				Char.myChar().focus = game.taldanex.GameScreen.findChar(((Char) targets.elementAt(index)).charId);
				// move on to the next target in the list, wrapping around
				if((index += nums[0]) >= count) {
					index = nums[1];
				}
				if(Char.myChar().focus != null) {
					if(Char.isValid(Char.myChar().focus)
							&& Math.abs(Char.myChar().focus.x - Char.myChar().x) < Char.myChar().skill.range * 1.5) {
						Char.myChar().skill.lastUseTime = System.currentTimeMillis();
						Combat.attack();
					}
				}
			}
			return;
		}
	}

	public static void toggle(Char character) {
		if(!targets.contains(character)) {
			targets.addElement(character);
			count += nums[0];
			game.taldanex.GameScreen.info.addInfo(new StringBuffer(game.taldanex.StringDecoder.decode(""))
					.append(character.name)
					.append(game.taldanex.StringDecoder.decode(""))
					.toString(),
					nums[1]);
			return;
		}
		targets.removeElement(character);
		count -= nums[0];
		game.taldanex.GameScreen.info.addInfo(new StringBuffer(game.taldanex.StringDecoder.decode(""))
				.append(character.name)
				.append(game.taldanex.StringDecoder.decode(""))
				.toString(),
				nums[1]);
	}
	
	static{
		Static.regClass(23);
		cinitclone();
	}

	public static void cinitclone(){
		nums = new int[9];
		nums[0] = 1;
		nums[1] = 0;
		nums[2] = 3;
		nums[3] = 10;
		nums[4] = 11;
		nums[5] = 500;
		nums[6] = 211;
		nums[7] = 212;
		nums[8] = -1;
		targets = new Vector();
		count = nums[1];
	}

	public static void useItems(){
		try {
			for(int i = nums[1]; i < Char.myChar().items.length; i++){
				Item item;
				if((item = Char.myChar().items[i]) != null
						&& (item.template.id == nums[6] || item.template.id == nums[7])){
					Service.getInstance().useItem((byte) nums[1], (byte) nums[0], (byte) item.index, (short) nums[8]);
					Thread.sleep(250L);
				}
			}
			Thread.sleep(500L);
			return;
		} catch (Exception e) {
			return;
		}
	}

	public static void clears(){
		running=false;
		index=0;
		lastActionTime=0L;
		nums=null;
		count=0;
		autoItem=false;
		delay=0L;
		targets=null;
	}

}
