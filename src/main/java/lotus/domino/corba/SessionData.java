package lotus.domino.corba;

/**
 * The session's facts, sent once when the session opens; the protocol version says which operations the server has.
 */
public final class SessionData implements org.omg.CORBA.portable.IDLEntity
{
	public String userName;
	public String commonUserName;
	public String serverName;
	public String platform;
	public String notesVersion;
	public boolean isOnServer;
	/**
	 * The major version is compared first, then the minor, so 2.0 is newer than 1.10.
	 */
	public int protocolMajor;
	public int protocolMinor;

	public SessionData() {
	}
}
