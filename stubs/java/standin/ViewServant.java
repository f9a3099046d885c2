/*
 * Server stand-in: a view or folder (a design note of class VIEW) with its name ($TITLE), its
 * selection formula ($Formula) and its columns (kept in the note's design). A view selects the
 * documents its formula selects, a folder the documents in its members.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lotus.domino.NotesException;
import lotus.domino.corba.DocData;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IView;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.ViewColumnData;
import lotus.domino.corba.ViewColumnDataV1_10;

final class ViewServant extends Servant implements IView
{
	/** The names a formula reads: words outside strings, @-functions and numbers. */
	private static final Pattern NAMES = Pattern.compile("\"[^\"]*\"|\\{[^}]*\\}|@\\w+|\\d[\\w.]*|([A-Za-z$_][\\w$]*)");

	final DatabaseServant database;
	final Note note;

	ViewServant(DatabaseServant database, Note note) {
		this.database = database;
		this.note = note;
	}

	/**
	 * A new view note named name, selecting by formula, with the columns of template copied; without
	 * a template, one column for each item the formula names. Saved in db.
	 */
	static Note create(Db db, String name, String formula, Note template) {
		Note n = db.createNote(Note.VIEW);
		n.set("$TITLE", name);
		n.set("$Formula", formula);
		List<ViewColumnServant> columns = columns(n);
		if (template != null)
			for (ViewColumnServant c : columns(template)) new ViewColumnServant(columns, copy(c.vc), copy(c.vc110));
		else {
			Matcher m = NAMES.matcher(formula);
			while (m.find())
				if (m.group(1) != null && !m.group(1).equalsIgnoreCase("SELECT") && columns.stream().noneMatch(c -> c.vc.fieldName.equalsIgnoreCase(m.group(1))))
					new ViewColumnServant(columns, m.group(1));
		}
		db.save(n);
		return n;
	}

	@SuppressWarnings("unchecked")
	static List<ViewColumnServant> columns(Note view) {
		if (view.design == null) view.design = new ArrayList<ViewColumnServant>();
		return (List<ViewColumnServant>) view.design;
	}

	/** The values of the view's columns for a document of the view. */
	ItemValue[] columnValues(Note document) throws NotesException {
		List<ViewColumnServant> columns = columns(note);
		ItemValue[] values = new ItemValue[columns.size()];
		for (int i = 0; i < values.length; i++) values[i] = Formula.itemValue(Formula.evaluate(columns.get(i).vc.formula, document));
		return values;
	}

	/** The documents of the view, by note ID. */
	private List<Note> documents() throws NotesException {
		// Documents come in the database's note order, and sorted columns never reorder them,
		// unlike a real view, whose navigation follows its sorted index.
		List<Note> out = new ArrayList<>();
		for (Note n : note.db.notes(Note.DOCUMENT))
			if (Db.isFolder(note) ? note.members.contains(n.unid) : n.profileName.isEmpty() && Formula.selects(note.text("$Formula"), n)) out.add(n);
		return out;
	}

	private DocData data(List<Note> documents, int i) throws NotesException {
		if (i >= documents.size()) return null;
		DocumentServant d = new DocumentServant(database, documents.get(i));
		d.parentView = this;
		return d.getData();
	}

	public String getName() {
		return Db.name(note);
	}

	public ViewColumnData[] getColumnData() {
		return columns(note).stream().map(c -> copy(c.vc)).toArray(ViewColumnData[]::new);
	}

	public ViewColumnDataV1_10[] getColumnDataV1_10() {
		return columns(note).stream().map(ViewColumnServant::data).toArray(ViewColumnDataV1_10[]::new);
	}

	public DocData getFirstDocument() throws NotesException {
		return data(documents(), 0);
	}

	public DocData getNextDocument(IDocument doc) throws NotesException {
		List<Note> documents = documents();
		int i = documents.indexOf(((DocumentServant) doc).note);
		return i < 0 ? null : data(documents, i + 1);
	}
}
