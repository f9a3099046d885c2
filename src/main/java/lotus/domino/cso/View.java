/*
 * Wraps a database's server-side view. Each public method locks the view, checks it is still
 * valid, calls the remote view and wraps the result. The name is fetched once and kept. Column
 * data is chosen by protocol version. Documents come back as Document objects whose parent is the
 * view's database, or as null when the server returns none.
 */
package lotus.domino.cso;

import java.util.Vector;

import lotus.domino.NotesException;
import lotus.domino.corba.DocData;
import lotus.domino.corba.IView;
import lotus.domino.corba.ViewColumnData;
import lotus.domino.corba.ViewColumnDataV1_10;
import lotus.domino.corba.ViewData;

public class View extends Base implements lotus.domino.View
{
	private transient Database parent;
	private transient IView rView;
	private transient String name;

	View(Database db, ViewData data) {
		this(db, null, data.viewObject);
	}

	View(Database db, IView rView) {
		this(db, null, rView);
	}

	View(Database db, String name, IView rView) {
		super(rView, db);
		parent = db;
		this.name = name;
		this.rView = rView;
	}

	IView getRView() {
		return rView;
	}

	public String getName() throws NotesException {
		synchronized (this) {
			checkValid();
			// Only the first call reaches the server; a name given to the constructor skips the
			// call.
			if (name == null) name = rView.getName();
			return name;
		}
	}

	/**
	 * The columns in position order, with their 1.10 data when the server has it.
	 */
	public Vector getColumns() throws NotesException {
		synchronized (this) {
			checkValid();
			Vector columns = new Vector();
			// Servers at 1.10 or later supply the richer column data; older ones supply only the
			// plain form.
			if (isProtocolVersionAtLeast(1, 10))
				for (ViewColumnDataV1_10 c : rView.getColumnDataV1_10()) columns.addElement(new ViewColumn(this, c));
			else
				for (ViewColumnData c : rView.getColumnData()) columns.addElement(new ViewColumn(this, c));
			return columns;
		}
	}

	public lotus.domino.Document getFirstDocument() throws NotesException {
		synchronized (this) {
			checkValid();
			return document(rView.getFirstDocument());
		}
	}

	public lotus.domino.Document getNextDocument(lotus.domino.Document doc) throws NotesException {
		synchronized (this) {
			checkValid();
			return document(rView.getNextDocument(((Document) doc).getRDocument()));
		}
	}

	private Document document(DocData dd) throws NotesException {
		return dd == null ? null : new Document(parent, dd);
	}
}
