/*
 * Client proxy for a note collection on the server. Kind selection flags are set and read directly
 * on the server through select and selected, and each selectAll method passes a bit mask of
 * several kinds in one call. The selection formula and since time are held in this object and
 * reach the server only in buildCollection, whose returned time is kept for getLastBuildTime and
 * getUntilTime. Every add, remove and intersect overload funnels into change, which sends either a
 * remote object or a note ID. Every public method except getParent does its work under this
 * object's lock after a validity check.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.IBase;
import lotus.domino.corba.INoteCollection;

/**
 * The selected kinds live on the server; the formula and since time stay here until the collection
 * is built.
 */
public class NoteCollection extends Base implements lotus.domino.NoteCollection
{
	/**
	 * Kind masks built by OR-ing single-kind flags: DATA covers documents and profiles, ADMIN
	 * covers the ACL and replication formulas, and FORMAT, INDEX and CODE group the design
	 * elements. DESIGN is the union of those three plus icon, shared fields and the three help
	 * notes.
	 */
	private static final int DATA = INoteCollection.DOCUMENTS | INoteCollection.PROFILES,
		ADMIN = INoteCollection.ACL | INoteCollection.REPLICATION_FORMULAS,
		FORMAT = INoteCollection.FORMS | INoteCollection.SUBFORMS | INoteCollection.ACTIONS | INoteCollection.FRAMESETS
			| INoteCollection.PAGES | INoteCollection.IMAGE_RESOURCES | INoteCollection.STYLESHEET_RESOURCES
			| INoteCollection.JAVA_RESOURCES | INoteCollection.MISC_FORMAT_ELEMENTS,
		INDEX = INoteCollection.VIEWS | INoteCollection.FOLDERS | INoteCollection.NAVIGATORS | INoteCollection.MISC_INDEX_ELEMENTS,
		CODE = INoteCollection.AGENTS | INoteCollection.OUTLINES | INoteCollection.DATABASE_SCRIPT | INoteCollection.SCRIPT_LIBRARIES
			| INoteCollection.DATA_CONNECTIONS | INoteCollection.MISC_CODE_ELEMENTS,
		DESIGN = FORMAT | INDEX | CODE | INoteCollection.ICON | INoteCollection.SHARED_FIELDS | INoteCollection.HELP_ABOUT
			| INoteCollection.HELP_USING | INoteCollection.HELP_INDEX;
	/**
	 * Operation codes that pick the server set operation inside change.
	 */
	private static final int ADD = 0, REMOVE = 1, INTERSECT = 2;

	private transient Database parent;
	private transient INoteCollection rNoteCollection;
	/**
	 * Starts as the empty string rather than null, so buildCollection sends a string even when no
	 * formula was ever set.
	 */
	private transient String formula = "";
	/**
	 * Stored as given; buildCollection casts it to this package's DateTime, so any other DateTime
	 * implementation fails there.
	 */
	private transient lotus.domino.DateTime since;
	/**
	 * Time the server returned from the last buildCollection. It is null until the first build, so
	 * both time getters return null before then.
	 */
	private transient lotus.domino.corba.DateTime built;

	NoteCollection(Database db, INoteCollection rNoteCollection) {
		super(rNoteCollection, db);
		this.parent = db;
		this.rNoteCollection = rNoteCollection;
	}

	/**
	 * Sets or clears every kind in the mask with a single remote call, so a group mask such as
	 * DESIGN costs one round trip.
	 */
	private void select(int kinds, boolean select) throws NotesException {
		synchronized (this) {
			checkValid();
			rNoteCollection.setSelect(kinds, select);
		}
	}

	/**
	 * Fetches the whole selection mask from the server on each call and tests it for any overlap
	 * with kind. For example, a server mask of 0b0110 and a kind of 0b0100 give true; with a
	 * single-kind flag, this is that kind's state.
	 */
	private boolean selected(int kind) throws NotesException {
		synchronized (this) {
			checkValid();
			return (rNoteCollection.getSelect() & kind) != 0;
		}
	}

	/**
	 * obj's server object, or with none the note ID, goes to the server's set operation. A document
	 * from a collection is bound to its server object first.
	 */
	private void change(int op, lotus.domino.Base obj, int noteId) throws NotesException {
		synchronized (this) {
			checkValid();
			// A Document is sent through getRDocument. Every other proxy is cast to this package's
			// Base and sent as its base remote reference. A null obj sends null along with the
			// note ID, and every caller passing an object passes note ID 0.
			IBase r = obj == null ? null : obj instanceof Document ? ((Document) obj).getRDocument() : (IBase) ((Base) obj).getRBase();
			// Only ADD and REMOVE are matched explicitly; any other op value runs intersect.
			if (op == ADD) rNoteCollection.add(r, noteId);
			else if (op == REMOVE) rNoteCollection.remove(r, noteId);
			else rNoteCollection.intersect(r, noteId);
		}
	}

	/**
	 * Wraps a server time in a DateTime owned by the database's session. A null time stays null,
	 * which covers the case where no build has happened yet.
	 */
	private lotus.domino.DateTime dateTime(lotus.domino.corba.DateTime dt) throws NotesException {
		return dt == null ? null : new DateTime((Session) parent.getParent(), dt);
	}

	public void selectAllNotes(boolean select) throws NotesException {
		// All three group masks are OR-ed together and sent in one remote call.
		select(DATA | ADMIN | DESIGN, select);
	}

	public void selectAllDataNotes(boolean select) throws NotesException {
		select(DATA, select);
	}

	public void selectAllAdminNotes(boolean select) throws NotesException {
		select(ADMIN, select);
	}

	public void selectAllDesignElements(boolean select) throws NotesException {
		select(DESIGN, select);
	}

	public void selectAllFormatElements(boolean select) throws NotesException {
		select(FORMAT, select);
	}

	public void selectAllIndexElements(boolean select) throws NotesException {
		select(INDEX, select);
	}

	public void selectAllCodeElements(boolean select) throws NotesException {
		select(CODE, select);
	}

	public void buildCollection() throws NotesException {
		synchronized (this) {
			checkValid();
			// The formula and since time reach the server only here. Changing either after a build
			// has no effect until the next build, and the time the server returns replaces built.
			built = rNoteCollection.buildCollection(formula, since == null ? null : ((DateTime) since).getDateTimeData());
		}
	}

	public void clearCollection() throws NotesException {
		synchronized (this) {
			checkValid();
			// Only the server side is cleared. The formula, since time and built are left as they
			// were, so getLastBuildTime still reports the previous build.
			rNoteCollection.clearCollection();
		}
	}

	public void add(String noteId) throws NotesException {
		// The text is parsed as hexadecimal, so "1F2A" becomes note ID 7978. A string that is not
		// hex throws NumberFormatException before change runs any validity check.
		change(ADD, null, Integer.parseInt(noteId, 16));
	}

	public void add(int noteId) throws NotesException {
		change(ADD, null, noteId);
	}

	public void add(lotus.domino.Document doc) throws NotesException {
		// Passes 0 as the note ID because the document object itself is what gets sent.
		change(ADD, doc, 0);
	}

	public void add(lotus.domino.DocumentCollection dc) throws NotesException {
		// The collection is sent as its base remote reference; its cached note IDs are not used.
		change(ADD, dc, 0);
	}

	public void add(lotus.domino.NoteCollection nc) throws NotesException {
		change(ADD, nc, 0);
	}

	public void add(lotus.domino.Form form) throws NotesException {
		change(ADD, form, 0);
	}

	public void add(lotus.domino.Agent agent) throws NotesException {
		change(ADD, agent, 0);
	}

	public void add(lotus.domino.View view) throws NotesException {
		change(ADD, view, 0);
	}

	public void remove(String noteId) throws NotesException {
		// Parsed as hexadecimal, the same way add(String) parses it.
		change(REMOVE, null, Integer.parseInt(noteId, 16));
	}

	public void remove(int noteId) throws NotesException {
		change(REMOVE, null, noteId);
	}

	public void remove(lotus.domino.Document doc) throws NotesException {
		change(REMOVE, doc, 0);
	}

	public void remove(lotus.domino.DocumentCollection dc) throws NotesException {
		change(REMOVE, dc, 0);
	}

	public void remove(lotus.domino.NoteCollection nc) throws NotesException {
		change(REMOVE, nc, 0);
	}

	public void remove(lotus.domino.Form form) throws NotesException {
		change(REMOVE, form, 0);
	}

	public void remove(lotus.domino.Agent agent) throws NotesException {
		change(REMOVE, agent, 0);
	}

	public void remove(lotus.domino.View view) throws NotesException {
		change(REMOVE, view, 0);
	}

	public void intersect(String noteId) throws NotesException {
		// Parsed as hexadecimal, the same way add(String) parses it.
		change(INTERSECT, null, Integer.parseInt(noteId, 16));
	}

	public void intersect(int noteId) throws NotesException {
		change(INTERSECT, null, noteId);
	}

	public void intersect(lotus.domino.Document doc) throws NotesException {
		change(INTERSECT, doc, 0);
	}

	public void intersect(lotus.domino.DocumentCollection dc) throws NotesException {
		change(INTERSECT, dc, 0);
	}

	public void intersect(lotus.domino.NoteCollection nc) throws NotesException {
		change(INTERSECT, nc, 0);
	}

	public void intersect(lotus.domino.Form form) throws NotesException {
		change(INTERSECT, form, 0);
	}

	public void intersect(lotus.domino.Agent agent) throws NotesException {
		change(INTERSECT, agent, 0);
	}

	public void intersect(lotus.domino.View view) throws NotesException {
		change(INTERSECT, view, 0);
	}

	public String getFirstNoteID() throws NotesException {
		synchronized (this) {
			checkValid();
			// The ID is returned in the server's string form, which getNextNoteID and
			// getPrevNoteID take back and parse as hexadecimal.
			return rNoteCollection.getFirstNoteID();
		}
	}

	public String getNextNoteID(String noteID) throws NotesException {
		synchronized (this) {
			checkValid();
			// noteID is parsed as hexadecimal; a string that does not parse throws inside the
			// lock, after the validity check.
			return rNoteCollection.getNextNoteID(Integer.parseInt(noteID, 16));
		}
	}

	public String getLastNoteID() throws NotesException {
		synchronized (this) {
			checkValid();
			return rNoteCollection.getLastNoteID();
		}
	}

	public String getPrevNoteID(String noteID) throws NotesException {
		synchronized (this) {
			checkValid();
			return rNoteCollection.getPrevNoteID(Integer.parseInt(noteID, 16));
		}
	}

	public String getUNID(String noteID) throws NotesException {
		synchronized (this) {
			checkValid();
			// The hex note ID is converted to an int before it is sent.
			return rNoteCollection.getUNID(Integer.parseInt(noteID, 16));
		}
	}

	public void setSelectDocuments(boolean select) throws NotesException {
		// From here on, each single-kind setter and getter passes one INoteCollection flag to
		// select or selected, so each call costs one server round trip.
		select(INoteCollection.DOCUMENTS, select);
	}

	public boolean getSelectDocuments() throws NotesException {
		return selected(INoteCollection.DOCUMENTS);
	}

	public void setSelectProfiles(boolean select) throws NotesException {
		select(INoteCollection.PROFILES, select);
	}

	public boolean getSelectProfiles() throws NotesException {
		return selected(INoteCollection.PROFILES);
	}

	public void setSelectForms(boolean select) throws NotesException {
		select(INoteCollection.FORMS, select);
	}

	public boolean getSelectForms() throws NotesException {
		return selected(INoteCollection.FORMS);
	}

	public void setSelectSubforms(boolean select) throws NotesException {
		select(INoteCollection.SUBFORMS, select);
	}

	public boolean getSelectSubforms() throws NotesException {
		return selected(INoteCollection.SUBFORMS);
	}

	public void setSelectActions(boolean select) throws NotesException {
		select(INoteCollection.ACTIONS, select);
	}

	public boolean getSelectActions() throws NotesException {
		return selected(INoteCollection.ACTIONS);
	}

	public void setSelectFramesets(boolean select) throws NotesException {
		select(INoteCollection.FRAMESETS, select);
	}

	public boolean getSelectFramesets() throws NotesException {
		return selected(INoteCollection.FRAMESETS);
	}

	public void setSelectPages(boolean select) throws NotesException {
		select(INoteCollection.PAGES, select);
	}

	public boolean getSelectPages() throws NotesException {
		return selected(INoteCollection.PAGES);
	}

	public void setSelectImageResources(boolean select) throws NotesException {
		select(INoteCollection.IMAGE_RESOURCES, select);
	}

	public boolean getSelectImageResources() throws NotesException {
		return selected(INoteCollection.IMAGE_RESOURCES);
	}

	public void setSelectStylesheetResources(boolean select) throws NotesException {
		select(INoteCollection.STYLESHEET_RESOURCES, select);
	}

	public boolean getSelectStylesheetResources() throws NotesException {
		return selected(INoteCollection.STYLESHEET_RESOURCES);
	}

	public void setSelectJavaResources(boolean select) throws NotesException {
		select(INoteCollection.JAVA_RESOURCES, select);
	}

	public boolean getSelectJavaResources() throws NotesException {
		return selected(INoteCollection.JAVA_RESOURCES);
	}

	public void setSelectMiscFormatElements(boolean select) throws NotesException {
		select(INoteCollection.MISC_FORMAT_ELEMENTS, select);
	}

	public boolean getSelectMiscFormatElements() throws NotesException {
		return selected(INoteCollection.MISC_FORMAT_ELEMENTS);
	}

	public void setSelectViews(boolean select) throws NotesException {
		select(INoteCollection.VIEWS, select);
	}

	public boolean getSelectViews() throws NotesException {
		return selected(INoteCollection.VIEWS);
	}

	public void setSelectFolders(boolean select) throws NotesException {
		select(INoteCollection.FOLDERS, select);
	}

	public boolean getSelectFolders() throws NotesException {
		return selected(INoteCollection.FOLDERS);
	}

	public void setSelectNavigators(boolean select) throws NotesException {
		select(INoteCollection.NAVIGATORS, select);
	}

	public boolean getSelectNavigators() throws NotesException {
		return selected(INoteCollection.NAVIGATORS);
	}

	public void setSelectMiscIndexElements(boolean select) throws NotesException {
		select(INoteCollection.MISC_INDEX_ELEMENTS, select);
	}

	public boolean getSelectMiscIndexElements() throws NotesException {
		return selected(INoteCollection.MISC_INDEX_ELEMENTS);
	}

	public void setSelectIcon(boolean select) throws NotesException {
		select(INoteCollection.ICON, select);
	}

	public boolean getSelectIcon() throws NotesException {
		return selected(INoteCollection.ICON);
	}

	public void setSelectAgents(boolean select) throws NotesException {
		select(INoteCollection.AGENTS, select);
	}

	public boolean getSelectAgents() throws NotesException {
		return selected(INoteCollection.AGENTS);
	}

	public void setSelectOutlines(boolean select) throws NotesException {
		select(INoteCollection.OUTLINES, select);
	}

	public boolean getSelectOutlines() throws NotesException {
		return selected(INoteCollection.OUTLINES);
	}

	public void setSelectDatabaseScript(boolean select) throws NotesException {
		select(INoteCollection.DATABASE_SCRIPT, select);
	}

	public boolean getSelectDatabaseScript() throws NotesException {
		return selected(INoteCollection.DATABASE_SCRIPT);
	}

	public void setSelectScriptLibraries(boolean select) throws NotesException {
		select(INoteCollection.SCRIPT_LIBRARIES, select);
	}

	public boolean getSelectScriptLibraries() throws NotesException {
		return selected(INoteCollection.SCRIPT_LIBRARIES);
	}

	public void setSelectDataConnections(boolean select) throws NotesException {
		select(INoteCollection.DATA_CONNECTIONS, select);
	}

	public boolean getSelectDataConnections() throws NotesException {
		return selected(INoteCollection.DATA_CONNECTIONS);
	}

	public void setSelectMiscCodeElements(boolean select) throws NotesException {
		select(INoteCollection.MISC_CODE_ELEMENTS, select);
	}

	public boolean getSelectMiscCodeElements() throws NotesException {
		return selected(INoteCollection.MISC_CODE_ELEMENTS);
	}

	public void setSelectSharedFields(boolean select) throws NotesException {
		select(INoteCollection.SHARED_FIELDS, select);
	}

	public boolean getSelectSharedFields() throws NotesException {
		return selected(INoteCollection.SHARED_FIELDS);
	}

	public void setSelectHelpAbout(boolean select) throws NotesException {
		select(INoteCollection.HELP_ABOUT, select);
	}

	public boolean getSelectHelpAbout() throws NotesException {
		return selected(INoteCollection.HELP_ABOUT);
	}

	public void setSelectHelpUsing(boolean select) throws NotesException {
		select(INoteCollection.HELP_USING, select);
	}

	public boolean getSelectHelpUsing() throws NotesException {
		return selected(INoteCollection.HELP_USING);
	}

	public void setSelectHelpIndex(boolean select) throws NotesException {
		select(INoteCollection.HELP_INDEX, select);
	}

	public boolean getSelectHelpIndex() throws NotesException {
		return selected(INoteCollection.HELP_INDEX);
	}

	public void setSelectReplicationFormulas(boolean select) throws NotesException {
		select(INoteCollection.REPLICATION_FORMULAS, select);
	}

	public boolean getSelectReplicationFormulas() throws NotesException {
		return selected(INoteCollection.REPLICATION_FORMULAS);
	}

	public void setSelectAcl(boolean select) throws NotesException {
		select(INoteCollection.ACL, select);
	}

	public boolean getSelectAcl() throws NotesException {
		return selected(INoteCollection.ACL);
	}

	public void setSelectionFormula(String formula) throws NotesException {
		synchronized (this) {
			checkValid();
			// Held only in this object; the server sees the formula at the next buildCollection.
			this.formula = STR(formula);
		}
	}

	public String getSelectionFormula() throws NotesException {
		synchronized (this) {
			checkValid();
			return formula;
		}
	}

	public int getCount() throws NotesException {
		synchronized (this) {
			checkValid();
			// Asked of the server on every call rather than cached here.
			return rNoteCollection.getCount();
		}
	}

	public void setSinceTime(lotus.domino.DateTime since) throws NotesException {
		synchronized (this) {
			checkValid();
			// The reference is stored without copying, and only buildCollection reads it.
			this.since = since;
		}
	}

	public lotus.domino.DateTime getSinceTime() throws NotesException {
		synchronized (this) {
			checkValid();
			return since;
		}
	}

	/** The server's time at the last build. */
	public lotus.domino.DateTime getLastBuildTime() throws NotesException {
		synchronized (this) {
			checkValid();
			// Builds a new DateTime from built on each call.
			return dateTime(built);
		}
	}

	/** Notes modified up to the last build are in it: the next build's since time. */
	public lotus.domino.DateTime getUntilTime() throws NotesException {
		synchronized (this) {
			checkValid();
			// Returns the same stored time as getLastBuildTime, wrapped in a new DateTime on each
			// call.
			return dateTime(built);
		}
	}

	public lotus.domino.Database getParent() throws NotesException {
		// Takes no lock and skips the validity check, so it returns the database even after the
		// collection is invalid.
		return parent;
	}
}
