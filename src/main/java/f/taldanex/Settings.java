/*
 * Holds three public int fields as a plain mutable record, without logic.
 */
package f.taldanex;

public final class Settings {
	
	public int 
				first, second, third;
}
