package lotus.domino;

import lotus.domino.corba._ISessionStub;
import lotus.priv.CORBA.portable.ORB;

/**
 * Opens sessions on a server.
 */
public class NotesFactory
{
	/**
	 * Opens a session on the server at host (an address such as "localhost:63148") for the user.
	 * A wrong user name or password is refused with the server's NotesException.
	 */
	public static Session createSession(String host, String user, String password) throws NotesException {
		try {
			return new lotus.domino.cso.Session(new _ISessionStub(ORB.connect(host, user, password)));
		}
		catch (org.omg.CORBA.SystemException e) {
			// Only CORBA system exceptions become error 4063 with the host in the message. A
			// NotesException from the server passes through unchanged.
			throw new NotesException(4063, JavaString.getFormattedString("cannot_connect", host), e);
		}
	}
}
