/*
 * Stand-in for the ORB's naming: a server started in this JVM registers under its address, and a
 * client connecting to that address gets a delegate bound to the session the server opens.
 */
package lotus.priv.CORBA.portable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lotus.domino.NotesException;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.portable.Delegate;

public final class ORB
{
	/** What a server registers: it opens a session for a user, or refuses with a NotesException. */
	public interface Acceptor
	{
		Object open(String user, String password) throws NotesException;
	}

	private static final Map<String, Acceptor> servers = new ConcurrentHashMap<>();

	public static void register(String address, Acceptor server) {
		servers.put(address, server);
	}

	public static void unregister(String address) {
		servers.remove(address);
	}

	public static Delegate connect(String address, String user, String password) throws NotesException {
		Acceptor server = servers.get(address);
		if (server == null) throw new COMM_FAILURE("No server at " + address);
		return new LocalDelegate(server.open(user, password));
	}
}
