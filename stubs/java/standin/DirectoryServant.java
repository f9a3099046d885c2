/*
 * Server stand-in: the database directory of the server, for one session.
 */
package standin;

import lotus.domino.NotesException;
import lotus.domino.corba.*;

final class DirectoryServant extends Servant implements IDbDirectory
{
	final SessionServant session;

	DirectoryServant(SessionServant session) {
		this.session = session;
	}

	public DbCache createDatabase(String path, boolean forceCreate) throws NotesException {
		throw new UnsupportedOperationException("createDatabase");
	}

	public NameAndObject[] getFirstDatabase(int type, int max) throws NotesException {
		throw new UnsupportedOperationException("getFirstDatabase");
	}

	public NameAndObject[] getNextDatabase(int max) throws NotesException {
		throw new UnsupportedOperationException("getNextDatabase");
	}

	public DbCache openDatabase(String path, boolean flag) throws NotesException {
		throw new UnsupportedOperationException("openDatabase");
	}

	public DbCache openDatabaseIfModified(String path, IDateTime since) throws NotesException {
		throw new UnsupportedOperationException("openDatabaseIfModified");
	}

	public DbCache openDatabaseIfModifiedStruct(String path, DateTime since) throws NotesException {
		throw new UnsupportedOperationException("openDatabaseIfModifiedStruct");
	}

	public DbCache openDatabaseByReplicaID(String replicaID) throws NotesException {
		throw new UnsupportedOperationException("openDatabaseByReplicaID");
	}

	public DbCache openMailDatabase() throws NotesException {
		throw new UnsupportedOperationException("openMailDatabase");
	}
}
