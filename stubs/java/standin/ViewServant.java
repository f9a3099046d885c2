/*
 * Server stand-in: a view or folder (a design note of class VIEW) with its selection formula and columns.
 */
package standin;

import lotus.domino.corba.IView;

final class ViewServant extends Servant implements IView
{
	final DatabaseServant database;
	final Note note;

	ViewServant(DatabaseServant database, Note note) {
		this.database = database;
		this.note = note;
	}

	/**
	 * A new view note named name, selecting by formula, with the columns of template copied (none
	 * when template is null); saved in db.
	 */
	/** The values of the view's columns for a document of the view. */
	lotus.domino.corba.ItemValue[] columnValues(Note document) {
		throw new UnsupportedOperationException("columnValues");
	}

	static Note create(Db db, String name, String formula, Note template) {
		throw new UnsupportedOperationException("create");
	}
}
