package d.taldanex;

import d.Static;

public final class Rules {
	public static void update(Node node, String text, int x, int y, int width, int height, Tree tree) {
		// A change in the text (key) or in its width restarts the cycle, setting index and cursor to
		// params[0] and ready to false.
		if(textWidth!=tree.count(text)||!key.equals(text)){
			key=text;index=params[0];
			textWidth=tree.count(text);
			ready=params[0]!=0;
			cursor=params[0];
		}
		node.fill(x, y, width, height);
		if (textWidth > width) {
			tree.insert(node, text, x-index, y,  params[0]);
		} else {
			tree.insert(node, text, x + width/params[1], y, params[1]);
		}
		Balancer.rebalance(node);
		if (textWidth > width) {
			if (!ready) {
				cursor += params[2];
				if (cursor > params[3]) {
					if ((index += params[2]) >= textWidth) {
						cursor = params[0];
						index = -width+params[4];
						ready = params[2]!=0;
					}
				}
			} else {
				if (index < 0) {
					// With width 40 and index -10, d is 15 and index becomes 5, which the next
					// check clamps to params[0].
					int d = (index + width) >> params[2];
					index +=d;
				}
				if (index > 0) {
					index = params[0];
				}
				if (index == 0) {
					if ((cursor += params[2]) == params[3]) {
						cursor = params[0];
						ready = params[0]!=0;
					}
				}
			}
		}
	}
	public static void load() {
		index=(cursor=params[0]);ready=params[0]!=0;
	}
	public static void cinitclone() {
		(params=new int[5])[0]=0;params[1]=2;params[2]=1;params[3]=50;params[4]=30;
		key = "";
	}
	public static void clears(){
		cursor=0;
		index=0;
		textWidth=0;
		ready=false;
		params=null;
		key=null;
	}
	private static int[] params;
	private static int index;
	private static int cursor;
	private static int textWidth;
	private static boolean ready;
	private static String key;
	static{Static.regClass(85);cinitclone();}
}
