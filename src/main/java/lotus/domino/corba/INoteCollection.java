package lotus.domino.corba;

import lotus.domino.NotesException;

public interface INoteCollection extends IBase
{
	/** The kinds of note a collection selects, one bit each, in the order of NoteCollection's setSelect methods. */
	int DOCUMENTS = 1, PROFILES = 1 << 1, FORMS = 1 << 2, SUBFORMS = 1 << 3, ACTIONS = 1 << 4, FRAMESETS = 1 << 5,
		PAGES = 1 << 6, IMAGE_RESOURCES = 1 << 7, STYLESHEET_RESOURCES = 1 << 8, JAVA_RESOURCES = 1 << 9,
		MISC_FORMAT_ELEMENTS = 1 << 10, VIEWS = 1 << 11, FOLDERS = 1 << 12, NAVIGATORS = 1 << 13,
		MISC_INDEX_ELEMENTS = 1 << 14, ICON = 1 << 15, AGENTS = 1 << 16, OUTLINES = 1 << 17, DATABASE_SCRIPT = 1 << 18,
		SCRIPT_LIBRARIES = 1 << 19, DATA_CONNECTIONS = 1 << 20, MISC_CODE_ELEMENTS = 1 << 21, SHARED_FIELDS = 1 << 22,
		HELP_ABOUT = 1 << 23, HELP_USING = 1 << 24, HELP_INDEX = 1 << 25, REPLICATION_FORMULAS = 1 << 26, ACL = 1 << 27;

	/**
	 * kinds may combine the bit constants with |, so FORMS | VIEWS is 4 + 2048 = 2052.
	 */
	void setSelect(int kinds, boolean value) throws NotesException;
	int getSelect() throws NotesException;
	/** Collects the selected notes anew; returns the build time (since is null for no limit). */
	DateTime buildCollection(String formula, DateTime since) throws NotesException;
	void clearCollection() throws NotesException;
	/** Each set operation takes a document, collection or design element, or else (obj null) the note ID. */
	void add(IBase obj, int noteID) throws NotesException;
	void remove(IBase obj, int noteID) throws NotesException;
	void intersect(IBase obj, int noteID) throws NotesException;
	String getFirstNoteID() throws NotesException;
	/**
	 * Note IDs go in as ints but come back as strings.
	 */
	String getNextNoteID(int noteID) throws NotesException;
	String getLastNoteID() throws NotesException;
	String getPrevNoteID(int noteID) throws NotesException;
	String getUNID(int noteID) throws NotesException;
	int getCount() throws NotesException;
}
