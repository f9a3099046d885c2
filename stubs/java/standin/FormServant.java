/*
 * Server stand-in: a form (a design note of class FORM).
 */
package standin;

import lotus.domino.NotesException;
import lotus.domino.corba.IForm;

final class FormServant extends Servant implements IForm
{
	final DatabaseServant database;
	final Note note;

	FormServant(DatabaseServant database, Note note) {
		this.database = database;
		this.note = note;
	}

	public String getName() throws NotesException {
		return Db.name(note);
	}
}
