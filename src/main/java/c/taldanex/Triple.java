package c.taldanex;

/**
 * Holds three int values.
 */
public final class Triple {
	/** First element of the triple. */
	public int first;
	
	/** Middle element of the triple */
	public int second;
	
	/** Third element of the triple */
	public int third;
	
	/** Creates an instance holding the second and third values; the first stays 0. */
	public Triple(final int fst, final int snd) {
		// Here first keeps its default 0.
		second = fst;
		third = snd;
	}

	/** Creates an instance; the last argument becomes the first element. */
	public Triple(final int fst, final int snd, final int third) {
		// Arguments shift by one: fst fills second, snd fills third, third fills first.
		this.second = fst;
		this.third = snd;
		this.first = third;
	}
}
