/*
 * Holds connection settings: a secure flag, host, path and a short port number.
 */
package d.taldanex;

public final class ConnectionInfo
{
	public boolean secure;
	public String host, path;
	public short port;
}
