/*
 * Server stand-in: a database's access control list, as a working copy of its entries that save()
 * writes back to the database.
 */
package standin;

import java.util.TreeMap;
import java.util.TreeSet;

import lotus.domino.NotesException;
import lotus.domino.corba.IACL;

final class ACLServant extends Servant implements IACL
{
	final DatabaseServant database;
	/** Levels by canonical name. */
	private final TreeMap<String, Integer> entries;

	ACLServant(DatabaseServant database) {
		this.database = database;
		synchronized (database.db) {
			entries = new TreeMap<>(database.db.acl);
		}
	}

	/** The entry's level, or -1 when the name has no entry. */
	public synchronized int getEntryLevel(String name) throws NotesException {
		return entries.getOrDefault(Names.canonical(name), -1);
	}

	public synchronized void setEntry(String name, int level) throws NotesException {
		entries.put(Names.canonical(name), level);
	}

	public synchronized void removeEntry(String name) throws NotesException {
		entries.remove(Names.canonical(name));
	}

	/** Writes every entry that differs to the database, which logs the change. */
	public synchronized void save() throws NotesException {
		TreeSet<String> names = new TreeSet<>(entries.comparator());
		synchronized (database.db) {
			names.addAll(database.db.acl.keySet());
		}
		names.addAll(entries.keySet());
		for (String name : names) database.access(name, entries.get(name));
	}
}
