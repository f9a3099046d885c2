/*
 * Server stand-in (package standin): an in-memory server that runs in the client's JVM and serves
 * the remote objects of lotus.domino.corba with real results. This class is the base of every
 * server object; the objects are called directly, with no marshalling.
 */
package standin;

public abstract class Servant extends org.omg.CORBA.portable.ObjectImpl
{
	public String[] _ids() {
		return new String[0];
	}

	/** The error every stand-in operation reports a refused call with. */
	static lotus.domino.NotesException error(int id, String text) {
		return new lotus.domino.NotesException(id, text);
	}
}
