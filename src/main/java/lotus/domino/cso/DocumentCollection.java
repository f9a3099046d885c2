package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.DCData;
import lotus.domino.corba.DCDataStructs;
import lotus.domino.corba.IDocumentCollection;

/**
 * Client-side collection: the note IDs and full-text scores the server sent (fetched on first use
 * when only the remote collection was handed over). The walk hands out document stubs that bind
 * to their remote document by note ID and collection index when first used.
 */
public class DocumentCollection extends Base implements lotus.domino.DocumentCollection
{
	private transient Database parentDb;
	private transient IDocumentCollection rCollection;
	private transient DCData data;
	/** The index of the document the walk is at, -1 before the first. */
	private transient int current = -1;

	/**
	 * Only the previous struct inside the V1_12 form is used.
	 */
	DocumentCollection(Database db, Base parent, DCDataStructs data) {
		this(db, parent, data.V1_12().prev);
	}

	DocumentCollection(Database db, Base parent, DCData data) {
		this(db, parent, data.dcObject);
		this.data = data;
	}

	DocumentCollection(Database db, Base parent, IDocumentCollection rCollection) {
		super(rCollection, db);
		parentDb = db;
		this.rCollection = rCollection;
	}

	IDocumentCollection getRCollection() {
		return rCollection;
	}

	private DCData validate() throws NotesException {
		checkValid();
		// The data is fetched on first use and then kept. Later calls reuse the same IDs and
		// scores.
		if (data == null) data = rCollection.getData();
		return data;
	}

	public int getCount() throws NotesException {
		synchronized (this) {
			return validate().noteIDs.length;
		}
	}

	public lotus.domino.Document getFirstDocument() throws NotesException {
		synchronized (this) {
			// Resetting to -1 makes the next step land on index 0. An empty collection returns
			// null.
			current = -1;
			return getNextDocument();
		}
	}

	public lotus.domino.Document getNextDocument() throws NotesException {
		synchronized (this) {
			DCData d = validate();
			// At the end the index does not move, so further calls keep returning null.
			if (current + 1 >= d.noteIDs.length) return null;
			current++;
			// Scores are read at the same index as note IDs, so both arrays must be the same
			// length.
			return new Document(d.noteIDs[current], parentDb, d.scores[current], current, this);
		}
	}
}
