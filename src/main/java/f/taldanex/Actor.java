/*
 * Plays one-shot animated effects: spawn places an Actor on the shared entity list, step advances
 * its frame and removes it after two full passes, and tick draws the current frame at its offset
 * while Assets.effectCount stays below eight.
 */
package f.taldanex;

import f.Static;

public final class Actor extends Entity {
	private int index;
	private short passes=(short)codes[0];
	private int x;
	private int y;
	private static int[]codes;
	private Animation animation;

	static {
		Static.regClass(70);
		initCodes();
	}

	public final void tick(Scene target){
		// A scene in mode 1 adds one to the shared counter before the limit check.
		if(target.mode==codes[1]){
			Assets.effectCount+=codes[1];
		}
		// only drawn while the shared counter stays below its limit
		if(Assets.effectCount<codes[3]){
			int drawX = x+animation.frames[index].offsetX;
			int drawY = y+animation.frames[index].offsetY;
			Renderer.drawImage(target, animation.frames[index].image, drawX, drawY, codes[0], codes[4]);
		}
	}
	public static void initCodes(){
		codes=new int[5];
		codes[0]=0;
		codes[1]=1;
		codes[2]=2;
		codes[3]=8;
		codes[4]=3;
	}
	public final void step(){
		index+=codes[1];
		if(index>=animation.frames.length)
		{
			// one pass through the frames is done
			passes-=codes[1];
			if(passes<=0){
				Entity.entities.removeElement(this);
				return;
			}
			index=codes[0];
		}
	}
	public static void spawn(int type, int x, int y){
		Actor actor = new Actor();
		// Effect types count from 1, so type 1 uses animation slot 0.
		actor.animation=Assets.effectAnimations[type-codes[1]];
		actor.x=x;
		actor.y=y;
		actor.passes=(short)codes[2];
		Entity.entities.addElement(actor);
	}
	public static void clears(){
		codes = null;
	}
}
