/*
 * Plain holder for two TableEntry arrays and two int values; no behaviour.
 */
package app.taldanex;

public final class IndexTable 
{

public TableEntry[] entries;
public TableEntry[] others;
public int second;
public  int first;

}
