/*
 * Maps a line number to one of three fixed texts through a static table filled at class load;
 * instances carry display, position and scoring fields.
 */
package app.taldanex;

import app.Static;

public final class Messages {

	private static int table[];

	public String caption;
	public String hint;
	public String name;
	public int width;

	/**
	 * Read at construction, so origin starts at -1 and needs the table set.
	 */
	public short origin = (short) table[ 0 ];
	public short posX;
	public short posY;
	public short speed;		
	public int tick;
	public int limit;

	public byte kind;      
	public int score;

	public int count;

	public static void cinitclone()
	{
		table = new int[ 3 ];
		table[ 0 ] = -1;
		table[ 1 ] = 1;
		table[ 2 ] = 2;
	}

	public static void clears()
	{
		table = null;
	}	

	public static String textFor(int n)
	{   
		if(n == 0)
			return Texts.FIRST_LINE ;
		else 
			if(n == table[1])
				  return Texts.SECOND_LINE ;
		else
			if(n == table[2])
				return Texts.THIRD_LINE ;
		return "" ;
	}
	
	static {
		Static.regClass( 99 );
		cinitclone();
	}
	
}
