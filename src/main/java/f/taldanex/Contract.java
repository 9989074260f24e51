/*
 * Interface declaring a reset operation plus five state, count, index and size queries.
 */
package f.taldanex;

public interface Contract {

    public int getState();
    public int getCount();
    public void reset();
    public boolean isActive();
    public int getIndex();
    public int getSize();
}
