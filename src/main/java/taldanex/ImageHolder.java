/*
 * Holds an image with a timestamp and flag; its default count 0 and flag 1 come from a static
 * array that cinitclone fills at class load.
 */
package taldanex;

import javax.microedition.lcdui.Image;

import unnamed.Static;

public final  class  ImageHolder
 { 
 	 public Image image;
 	 public long lastTime = -1;
 	 /**
 	  * Needs state to be set: after clears(), call cinitclone() before constructing an instance.
 	  */
 	 public int count = state[0];
 	 public byte flag = (byte)state[1];

 	 public ImageHolder(Image i, byte f)
 	 {
 		this.image = i;
 		this.lastTime = 0;
 		this.flag = f;
     }

 	 public ImageHolder()
 	 {
 	 }

 	private static int[] state;
 	static 
 	{
 		Static.regClass(91);
 		cinitclone();
 	}

 	public static void cinitclone() 
 	{
 		state = new int[2];
 		state[0] = 0;
 		state[1] = 1;
 	}

   public static void clears()
 	{
 		state = null;
 	}

}
