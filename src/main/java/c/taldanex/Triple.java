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
	public Triple(final int second, final int third) {
		// Here first keeps its default 0.
		this.second = second;
		this.third = third;
	}

	/** Creates an instance; the last argument becomes the first element. */
	public Triple(final int second, final int third, final int first) {
		// Arguments shift by one: they fill second, third, then first.
		this.second = second;
		this.third = third;
		this.first = first;
	}
}
