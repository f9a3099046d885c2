package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.INoteCollection;

public class NoteCollection extends Base implements lotus.domino.NoteCollection
{
	private transient Database parent;
	private transient INoteCollection rNoteCollection;

	NoteCollection(Database db, INoteCollection rNoteCollection) {
		super(rNoteCollection, db);
		this.parent = db;
		this.rNoteCollection = rNoteCollection;
	}

	public void selectAllNotes(boolean select) throws NotesException {
		throw notImplemented();
	}

	public void selectAllDataNotes(boolean select) throws NotesException {
		throw notImplemented();
	}

	public void selectAllAdminNotes(boolean select) throws NotesException {
		throw notImplemented();
	}

	public void selectAllDesignElements(boolean select) throws NotesException {
		throw notImplemented();
	}

	public void selectAllFormatElements(boolean select) throws NotesException {
		throw notImplemented();
	}

	public void selectAllIndexElements(boolean select) throws NotesException {
		throw notImplemented();
	}

	public void selectAllCodeElements(boolean select) throws NotesException {
		throw notImplemented();
	}

	public void buildCollection() throws NotesException {
		throw notImplemented();
	}

	public void clearCollection() throws NotesException {
		throw notImplemented();
	}

	public void add(String noteId) throws NotesException {
		throw notImplemented();
	}

	public void add(int noteId) throws NotesException {
		throw notImplemented();
	}

	public void add(lotus.domino.Document doc) throws NotesException {
		throw notImplemented();
	}

	public void add(lotus.domino.DocumentCollection dc) throws NotesException {
		throw notImplemented();
	}

	public void add(lotus.domino.NoteCollection nc) throws NotesException {
		throw notImplemented();
	}

	public void add(lotus.domino.Form form) throws NotesException {
		throw notImplemented();
	}

	public void add(lotus.domino.Agent agent) throws NotesException {
		throw notImplemented();
	}

	public void add(lotus.domino.View view) throws NotesException {
		throw notImplemented();
	}

	public void remove(String noteId) throws NotesException {
		throw notImplemented();
	}

	public void remove(int noteId) throws NotesException {
		throw notImplemented();
	}

	public void remove(lotus.domino.Document doc) throws NotesException {
		throw notImplemented();
	}

	public void remove(lotus.domino.DocumentCollection dc) throws NotesException {
		throw notImplemented();
	}

	public void remove(lotus.domino.NoteCollection nc) throws NotesException {
		throw notImplemented();
	}

	public void remove(lotus.domino.Form form) throws NotesException {
		throw notImplemented();
	}

	public void remove(lotus.domino.Agent agent) throws NotesException {
		throw notImplemented();
	}

	public void remove(lotus.domino.View view) throws NotesException {
		throw notImplemented();
	}

	public void intersect(String noteId) throws NotesException {
		throw notImplemented();
	}

	public void intersect(int noteId) throws NotesException {
		throw notImplemented();
	}

	public void intersect(lotus.domino.Document doc) throws NotesException {
		throw notImplemented();
	}

	public void intersect(lotus.domino.DocumentCollection dc) throws NotesException {
		throw notImplemented();
	}

	public void intersect(lotus.domino.NoteCollection nc) throws NotesException {
		throw notImplemented();
	}

	public void intersect(lotus.domino.Form form) throws NotesException {
		throw notImplemented();
	}

	public void intersect(lotus.domino.Agent agent) throws NotesException {
		throw notImplemented();
	}

	public void intersect(lotus.domino.View view) throws NotesException {
		throw notImplemented();
	}

	public String getFirstNoteID() throws NotesException {
		throw notImplemented();
	}

	public String getNextNoteID(String noteID) throws NotesException {
		throw notImplemented();
	}

	public String getLastNoteID() throws NotesException {
		throw notImplemented();
	}

	public String getPrevNoteID(String noteID) throws NotesException {
		throw notImplemented();
	}

	public String getUNID(String noteID) throws NotesException {
		throw notImplemented();
	}

	public void setSelectDocuments(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectDocuments() throws NotesException {
		throw notImplemented();
	}

	public void setSelectProfiles(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectProfiles() throws NotesException {
		throw notImplemented();
	}

	public void setSelectForms(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectForms() throws NotesException {
		throw notImplemented();
	}

	public void setSelectSubforms(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectSubforms() throws NotesException {
		throw notImplemented();
	}

	public void setSelectActions(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectActions() throws NotesException {
		throw notImplemented();
	}

	public void setSelectFramesets(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectFramesets() throws NotesException {
		throw notImplemented();
	}

	public void setSelectPages(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectPages() throws NotesException {
		throw notImplemented();
	}

	public void setSelectImageResources(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectImageResources() throws NotesException {
		throw notImplemented();
	}

	public void setSelectStylesheetResources(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectStylesheetResources() throws NotesException {
		throw notImplemented();
	}

	public void setSelectJavaResources(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectJavaResources() throws NotesException {
		throw notImplemented();
	}

	public void setSelectMiscFormatElements(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectMiscFormatElements() throws NotesException {
		throw notImplemented();
	}

	public void setSelectViews(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectViews() throws NotesException {
		throw notImplemented();
	}

	public void setSelectFolders(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectFolders() throws NotesException {
		throw notImplemented();
	}

	public void setSelectNavigators(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectNavigators() throws NotesException {
		throw notImplemented();
	}

	public void setSelectMiscIndexElements(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectMiscIndexElements() throws NotesException {
		throw notImplemented();
	}

	public void setSelectIcon(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectIcon() throws NotesException {
		throw notImplemented();
	}

	public void setSelectAgents(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectAgents() throws NotesException {
		throw notImplemented();
	}

	public void setSelectOutlines(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectOutlines() throws NotesException {
		throw notImplemented();
	}

	public void setSelectDatabaseScript(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectDatabaseScript() throws NotesException {
		throw notImplemented();
	}

	public void setSelectScriptLibraries(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectScriptLibraries() throws NotesException {
		throw notImplemented();
	}

	public void setSelectDataConnections(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectDataConnections() throws NotesException {
		throw notImplemented();
	}

	public void setSelectMiscCodeElements(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectMiscCodeElements() throws NotesException {
		throw notImplemented();
	}

	public void setSelectSharedFields(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectSharedFields() throws NotesException {
		throw notImplemented();
	}

	public void setSelectHelpAbout(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectHelpAbout() throws NotesException {
		throw notImplemented();
	}

	public void setSelectHelpUsing(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectHelpUsing() throws NotesException {
		throw notImplemented();
	}

	public void setSelectHelpIndex(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectHelpIndex() throws NotesException {
		throw notImplemented();
	}

	public void setSelectReplicationFormulas(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectReplicationFormulas() throws NotesException {
		throw notImplemented();
	}

	public void setSelectAcl(boolean select) throws NotesException {
		throw notImplemented();
	}

	public boolean getSelectAcl() throws NotesException {
		throw notImplemented();
	}

	public void setSelectionFormula(String formula) throws NotesException {
		throw notImplemented();
	}

	public String getSelectionFormula() throws NotesException {
		throw notImplemented();
	}

	public int getCount() throws NotesException {
		throw notImplemented();
	}

	public void setSinceTime(lotus.domino.DateTime since) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DateTime getSinceTime() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DateTime getLastBuildTime() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DateTime getUntilTime() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Database getParent() throws NotesException {
		throw notImplemented();
	}
}
