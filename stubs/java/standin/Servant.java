/*
 * Server stand-in (package standin): an in-memory server that runs in the client's JVM and serves
 * the remote objects of lotus.domino.corba with real results. This class is the base of every
 * server object; the objects are called directly, with no marshalling.
 */
package standin;

public abstract class Servant extends org.omg.CORBA.portable.ObjectImpl
{
	public String[] _ids() {
		// Lists no repository IDs, unlike a generated CORBA stub.
		return new String[0];
	}

	/** A copy of a struct's fields, so that no client cache shares the server's data. */
	@SuppressWarnings("unchecked")
	static <T> T copy(T from) {
		try {
			T to = (T) from.getClass().getConstructor().newInstance();
			for (java.lang.reflect.Field f : from.getClass().getFields()) f.set(to, f.get(from));
			return to;
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The error every stand-in operation reports a refused call with. */
	static lotus.domino.NotesException error(int id, String text) {
		return new lotus.domino.NotesException(id, text);
	}
}
