/*
 * Holds an int code; the constructor sign-extends its byte, so code spans -128 to 127.
 */
package d.taldanex;

public final class Tag {
	public int code;
	
	public Tag(final byte code) {
		this.code = code;
	}
}
