/*
 * Server stand-in: the database directory of the server, for one session. It creates and opens
 * the server's databases and lists them by type (a template is a file ending in .ntf).
 */
package standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import lotus.domino.DbDirectory;
import lotus.domino.NotesException;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.DbCache;
import lotus.domino.corba.IDateTime;
import lotus.domino.corba.IDbDirectory;
import lotus.domino.corba.NameAndObject;

final class DirectoryServant extends Servant implements IDbDirectory
{
	final SessionServant session;
	/** The databases the listing has still to hand out. */
	private List<Db> listing = new ArrayList<>();

	DirectoryServant(SessionServant session) {
		this.session = session;
	}

	/** Without forceCreate an existing database is kept; with it a new empty one takes its place. */
	public DbCache createDatabase(String path, boolean forceCreate) throws NotesException {
		Db db = forceCreate ? null : session.server.database(path);
		return open(db == null ? session.server.createDatabase(path) : db, path);
	}

	public synchronized NameAndObject[] getFirstDatabase(int type, int max) throws NotesException {
		listing = new ArrayList<>();
		for (Db db : session.server.databases())
			if (db.path.toLowerCase().endsWith(".ntf") == (type == DbDirectory.TEMPLATE)) listing.add(db);
		return getNextDatabase(max);
	}

	/** The next databases of the listing, at most max, unopened; none before getFirstDatabase. */
	public synchronized NameAndObject[] getNextDatabase(int max) throws NotesException {
		List<Db> batch = listing.subList(0, Math.min(max, listing.size()));
		NameAndObject[] out = new NameAndObject[batch.size()];
		for (int i = 0; i < out.length; i++) {
			out[i] = new NameAndObject();
			out[i].name = batch.get(i).path;
			DatabaseServant db = new DatabaseServant(session, batch.get(i));
			db.opened = false;
			out[i].databaseObject = db;
		}
		batch.clear();
		return out;
	}

	/**
	 * The flag is ignored in this stub, unlike lotus.domino.DbDirectory.openDatabase, where it
	 * asks for failover to another server.
	 */
	public DbCache openDatabase(String path, boolean flag) throws NotesException {
		return open(session.server.database(path), path);
	}

	public DbCache openDatabaseIfModified(String path, IDateTime since) throws NotesException {
		return openDatabaseIfModifiedStruct(path, ((DateTimeServant) since).value);
	}

	/** A DbCache without a database when the database is unchanged since the date. */
	public DbCache openDatabaseIfModifiedStruct(String path, DateTime since) throws NotesException {
		DbCache cache = openDatabase(path, false);
		Instant t = Times.instant(since);
		return t != null && !((DatabaseServant) cache.db).db.modified.isAfter(t) ? new DbCache() : cache;
	}

	public DbCache openDatabaseByReplicaID(String replicaID) throws NotesException {
		return open(session.server.databaseByPathOrReplicaID(replicaID), replicaID);
	}

	/** The session user's mail database, created on first use. */
	public DbCache openMailDatabase() throws NotesException {
		return createDatabase(Server.mailFile(session.user), false);
	}

	private DbCache open(Db db, String name) throws NotesException {
		if (db == null) throw error(4060, "Database " + name + " does not exist on " + session.server.commonName());
		return new DatabaseServant(session, db).getDbCache();
	}
}
