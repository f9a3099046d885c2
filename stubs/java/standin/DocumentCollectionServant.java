/*
 * Server stand-in: a collection of documents of one database, in order, with their full-text scores.
 */
package standin;

import lotus.domino.corba.IDocumentCollection;

final class DocumentCollectionServant extends Servant implements IDocumentCollection
{
	final DatabaseServant database;
	final java.util.List<Note> notes;
	final int[] scores;

	DocumentCollectionServant(DatabaseServant database, java.util.List<Note> notes, int[] scores) {
		this.database = database;
		this.notes = notes;
		this.scores = scores;
	}

	/** The collection as the client receives it. */
	lotus.domino.corba.DCData data() {
		lotus.domino.corba.DCData d = new lotus.domino.corba.DCData();
		d.dcObject = this;
		return d;
	}
}
