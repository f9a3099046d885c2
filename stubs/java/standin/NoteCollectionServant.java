/*
 * Server stand-in: a note collection of one database: the note IDs it selected, and when it was built.
 */
package standin;

import lotus.domino.corba.INoteCollection;

final class NoteCollectionServant extends Servant implements INoteCollection
{
	final DatabaseServant database;

	NoteCollectionServant(DatabaseServant database, boolean selectAll) {
		this.database = database;
	}
}
