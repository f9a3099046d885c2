/*
 * Server stand-in: a collection of documents of one database, in order, with their full-text scores.
 */
package standin;

import java.util.List;

import lotus.domino.corba.DCData;
import lotus.domino.corba.IDocumentCollection;

final class DocumentCollectionServant extends Servant implements IDocumentCollection
{
	final DatabaseServant database;
	final List<Note> notes;
	/** The full-text scores, one a note; null when the collection comes from no full-text search. */
	final int[] scores;

	DocumentCollectionServant(DatabaseServant database, List<Note> notes, int[] scores) {
		this.database = database;
		this.notes = notes;
		this.scores = scores;
	}

	/** The collection as the client receives it: the note IDs and their scores. */
	public DCData getData() {
		DCData d = new DCData();
		d.dcObject = this;
		d.noteIDs = notes.stream().mapToInt(n -> n.id).toArray();
		d.scores = scores == null ? new int[notes.size()] : scores;
		return d;
	}
}
