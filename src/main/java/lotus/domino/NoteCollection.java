/*
 * Declares the operations on a set of note IDs tied to a parent Database, returned by getParent.
 * The operations fall into four groups: selection flags (bulk toggles and per-kind setter and
 * getter pairs), a build step, set operations (add, remove, intersect) and ID-based navigation.
 * The interface has no state or bodies, so the flags, formula, times and ID set all live in the
 * implementing class. Every method declares the checked NotesException, so each call site must
 * handle or propagate it. It extends Base, so Base's members also apply to every instance.
 */
package lotus.domino;

public interface NoteCollection extends Base {

	/**
	 * Each bulk selectAll method takes one boolean that covers a whole group of kinds, while the
	 * setSelect and getSelect pairs further down address one kind each. The interface itself does
	 * not define how a bulk call and a later per-kind call combine.
	 */
	void selectAllNotes(boolean select) throws NotesException;

	void selectAllDataNotes(boolean select) throws NotesException;

	void selectAllAdminNotes(boolean select) throws NotesException;

	void selectAllDesignElements(boolean select) throws NotesException;

	void selectAllFormatElements(boolean select) throws NotesException;

	void selectAllIndexElements(boolean select) throws NotesException;

	void selectAllCodeElements(boolean select) throws NotesException;

	/**
	 * buildCollection takes no arguments and returns nothing. Its inputs can therefore only come
	 * from state set earlier through this interface, such as the flags, the formula and the since
	 * time, or from the implementation itself.
	 */
	void buildCollection() throws NotesException;

	/**
	 * clearCollection also takes no arguments and returns nothing, so its only effect is on the
	 * collection's own state.
	 */
	void clearCollection() throws NotesException;

	/**
	 * add, remove and intersect are each overloaded for the same eight argument kinds: a note ID
	 * as a String or an int, a single Document, Form, Agent or View, and a whole
	 * DocumentCollection or NoteCollection.
	 */
	void add(String noteId) throws NotesException;

	void add(int noteId) throws NotesException;

	void add(Document doc) throws NotesException;
	
	void add(DocumentCollection dc) throws NotesException;

	void add(NoteCollection nc) throws NotesException;

	void add(Form form) throws NotesException;

	void add(Agent agent) throws NotesException;

	void add(View view) throws NotesException;

	void remove(String noteId) throws NotesException;

	void remove(int noteId) throws NotesException;

	void remove(Document doc) throws NotesException;

	void remove(DocumentCollection dc) throws NotesException;

	void remove(NoteCollection nc) throws NotesException;

	void remove(Form form) throws NotesException;

	void remove(Agent agent) throws NotesException;

	void remove(View view) throws NotesException;

	/**
	 * intersect accepts exactly the same argument kinds as add and remove, so any input that can
	 * be added can also be intersected.
	 */
	void intersect(String noteId) throws NotesException;

	void intersect(int noteId) throws NotesException;

	void intersect(Document doc) throws NotesException;

	void intersect(DocumentCollection dc) throws NotesException;

	void intersect(NoteCollection nc) throws NotesException;

	void intersect(Form form) throws NotesException;

	void intersect(Agent agent) throws NotesException;

	void intersect(View view) throws NotesException;

	/**
	 * Navigation works only with String IDs, although add, remove and intersect also accept int
	 * IDs. getNextNoteID and getPrevNoteID take the current ID as input, so the caller drives
	 * iteration by passing back the value returned by the previous call.
	 */
	String getFirstNoteID() throws NotesException;

	String getNextNoteID(String noteID) throws NotesException;

	String getLastNoteID() throws NotesException;

	String getPrevNoteID(String noteID) throws NotesException;

	/**
	 * getUNID takes a String note ID rather than a Document and returns a String.
	 */
	String getUNID(String noteID) throws NotesException;

	/**
	 * Each setSelect method has a matching getSelect method that returns a boolean, one pair per
	 * element kind, down to setSelectAcl and getSelectAcl.
	 */
	void setSelectDocuments(boolean select) throws NotesException;

	boolean getSelectDocuments() throws NotesException;

	void setSelectProfiles(boolean select) throws NotesException;

	boolean getSelectProfiles() throws NotesException;

	void setSelectForms(boolean select) throws NotesException;

	boolean getSelectForms() throws NotesException;

	void setSelectSubforms(boolean select) throws NotesException;

	boolean getSelectSubforms() throws NotesException;

	void setSelectActions(boolean select) throws NotesException;

	boolean getSelectActions() throws NotesException;

	void setSelectFramesets(boolean select) throws NotesException;

	boolean getSelectFramesets() throws NotesException;

	void setSelectPages(boolean select) throws NotesException;

	boolean getSelectPages() throws NotesException;

	void setSelectImageResources(boolean select) throws NotesException;

	boolean getSelectImageResources() throws NotesException;

	void setSelectStylesheetResources(boolean select) throws NotesException;

	boolean getSelectStylesheetResources() throws NotesException;

	void setSelectJavaResources(boolean select) throws NotesException;

	boolean getSelectJavaResources() throws NotesException;

	void setSelectMiscFormatElements(boolean select) throws NotesException;

	boolean getSelectMiscFormatElements() throws NotesException;

	void setSelectViews(boolean select) throws NotesException;

	boolean getSelectViews() throws NotesException;

	void setSelectFolders(boolean select) throws NotesException;

	boolean getSelectFolders() throws NotesException;

	void setSelectNavigators(boolean select) throws NotesException;

	boolean getSelectNavigators() throws NotesException;

	void setSelectMiscIndexElements(boolean select) throws NotesException;

	boolean getSelectMiscIndexElements() throws NotesException;

	void setSelectIcon(boolean select) throws NotesException;

	boolean getSelectIcon() throws NotesException;

	void setSelectAgents(boolean select) throws NotesException;

	boolean getSelectAgents() throws NotesException;

	void setSelectOutlines(boolean select) throws NotesException;

	boolean getSelectOutlines() throws NotesException;

	void setSelectDatabaseScript(boolean select) throws NotesException;

	boolean getSelectDatabaseScript() throws NotesException;

	void setSelectScriptLibraries(boolean select) throws NotesException;

	boolean getSelectScriptLibraries() throws NotesException;

	void setSelectDataConnections(boolean select) throws NotesException;

	boolean getSelectDataConnections() throws NotesException;

	void setSelectMiscCodeElements(boolean select) throws NotesException;

	boolean getSelectMiscCodeElements() throws NotesException;

	void setSelectSharedFields(boolean select) throws NotesException;

	boolean getSelectSharedFields() throws NotesException;

	void setSelectHelpAbout(boolean select) throws NotesException;

	boolean getSelectHelpAbout() throws NotesException;

	void setSelectHelpUsing(boolean select) throws NotesException;

	boolean getSelectHelpUsing() throws NotesException;

	void setSelectHelpIndex(boolean select) throws NotesException;

	boolean getSelectHelpIndex() throws NotesException;

	void setSelectReplicationFormulas(boolean select) throws NotesException;

	boolean getSelectReplicationFormulas() throws NotesException;

	void setSelectAcl(boolean select) throws NotesException;

	boolean getSelectAcl() throws NotesException;

	/**
	 * The selection formula and the since time are the only selection inputs that are not boolean
	 * flags.
	 */
	void setSelectionFormula(String formula) throws NotesException;

	String getSelectionFormula() throws NotesException;

	/**
	 * getCount returns an int and takes no arguments.
	 */
	int getCount() throws NotesException;

	void setSinceTime(DateTime since) throws NotesException;

	DateTime getSinceTime() throws NotesException;

	/**
	 * The last build time and the until time have getters but no setters, so callers cannot set
	 * them through this interface.
	 */
	DateTime getLastBuildTime() throws NotesException;

	DateTime getUntilTime() throws NotesException;

	Database getParent() throws NotesException;

}
