/*
 * Plain mutable holder for one flag, a short count and two strings.
 */
package app.taldanex;

public final class Options 
{

public boolean flag;

public short count;

public String firstText;
public String secondText;

}
