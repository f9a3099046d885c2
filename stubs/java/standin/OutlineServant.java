/*
 * Server stand-in: an outline (a design note).
 */
package standin;

import lotus.domino.NotesException;
import lotus.domino.corba.IOutline;

final class OutlineServant extends Servant implements IOutline
{
	final DatabaseServant database;
	final Note note;

	OutlineServant(DatabaseServant database, Note note) {
		this.database = database;
		this.note = note;
	}

	/**
	 * Serves only the name, unlike Domino's Outline.
	 */
	public String getName() throws NotesException {
		return Db.name(note);
	}
}
