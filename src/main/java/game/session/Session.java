/*
 * Times a session and picks an item from the registry. The static initializer fills config with
 * {1, 0, 1000}. start arms the session with that 1000 ms interval, poll turns it off once the
 * interval has passed, and find returns the first qualifying registry entry. start, poll and find
 * all read config, so cinitclone must have run after any call to clears.
 */
package game.session;

import game.Static;
import game.taldanex.Item;
import game.taldanex.Registry;
import game.taldanex.Strings;

public final class Session
{	

	static
	{
		Static.regClass(17);
		cinitclone();
	}


	public static void start() {
		
		enabled = (config[0] != 0);
		
		
		lastTime = System.currentTimeMillis();
		
		
		interval = config[2];
	}

	// Turns itself off once the interval since start() has passed
	public static boolean poll() {
		
		// An expired enabled session becomes false; otherwise enabled keeps its value, so calling
		// poll before start returns false.
		enabled = ((enabled && System.currentTimeMillis() - lastTime >= (interval) ? config[0] : config[1]) != 0) ? config[1] != 0 : enabled;	
		return enabled;
	}


	// First registry entry with a visible, unlocked, capitalised name that the item accepts
	public static Item find() {
		
		
		for (int i = config[1]; i < Registry.entries.size(); i++) {
			
			Item item = null;
			
			
			if ((item = (Item)Registry.entries.elementAt(i)) != null) {
				
				if (((item.name != null  &&  !item.name.isEmpty()  && !item.hidden && !item.locked  && Character.isUpperCase(item.name.charAt(config[1]))  &&  item.name != Strings.normalize("") && !item.name.startsWith(Strings.normalize("")) && !item.name.startsWith(Strings.normalize("")) ? config[0] : config[1]) != 0)) {
					
					// Reset runs once for each candidate that passes the name filter, before that
					// candidate's accepts check.
					Item.reset();
					
					
					if (Item.accepts(item)) {
						return item;
					}
				}
			}
		}
		
		
		return null;
	}




	public static void cinitclone()
	{
		config = new int[3];
		config[0] = 1;
		// This is zero because x & ~x clears every bit, so find scans from index 0 and checks the
		// name's first character.
		config[1] = 0x60 & (0x60 ^ -1);
		
		
		config[2] = 1000;
	}
	
	public static void clears()
	{
		config = null;
		
		
		lastTime = 0L;
		enabled = false;
		ready = false;
		
		
		interval = 0;
	}

	private static int[] config;
	

	public int first;
	public int second;
	

	private static long lastTime;
	private static boolean enabled;
	public static boolean ready;
	private static int interval;
}
