/*
 * Holds six int settings and an enabled flag that init overwrites in one call, with the flag's
 * default read from a shared static one-element table; new instances need that table set, so
 * creating one after clears and before cinitclone fails.
 */
package e.taldanex;

import e.Static;

public final class ParamHolder{

	private static int[] flags;
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;
	// Default taken from the shared static flag table
	public boolean enabled = flags[0] != 0;
    
    public final void init(int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, int sixthValue, boolean enabledValue){
    	first = firstValue;
    	second = secondValue;
    	third = thirdValue;
    	fourth = fourthValue;
    	fifth = fifthValue;
    	sixth = sixthValue;
    	enabled = enabledValue;
    }
    
    static{
		Static.regClass(129);
		cinitclone();
	}
	
	public static void cinitclone(){
		// Resets the table so later instances default enabled to false, since flags[0] is 0.
		flags = new int[1];
		flags[0] = 0;
	}
	
	public static void clears(){
		flags = null;
	}

}
