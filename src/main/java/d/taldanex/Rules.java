package d.taldanex;

import d.Static;

public final class Rules {
	public static void update(Node n, String a, int per, int time, int level, int speed, Tree tree) {
		// A change in either the key or its tree count restarts the cycle, setting index and
		// cursor to params[0] and ready to false.
		if(state!=tree.count(a)||!key.equals(a)){
			key=a;index=params[0];
			state=tree.count(a);
			ready=params[0]!=0;
			cursor=params[0];
		}
		n.fill(per, time, level, speed);
		if (state > level) {
			tree.insert(n, a, per-index, time,  params[0]);
		} else {
			tree.insert(n, a, per + level/params[1], time, params[1]);
		}
		Balancer.rebalance(n);
		if (state > level) {
			if (!ready) {
				cursor += params[2];
				if (cursor > params[3]) {
					if ((index += params[2]) >= state) {
						cursor = params[0];
						index = -level+params[4];
						ready = params[2]!=0;
					}
				}
			} else {
				if (index < 0) {
					// With level 40 and index -10, d is 15 and index becomes 5, which the next
					// check clamps to params[0].
					int d = (index + level) >> params[2];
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
		state=0;
		ready=false;
		params=null;
		key=null;
	}
	private static int[] params;
	private static int index;
	private static int cursor;
	private static int state;
	private static boolean ready;
	private static String key;
	static{Static.regClass(85);cinitclone();}
}
