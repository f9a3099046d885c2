/*
 * Server stand-in: a database as one session sees it (open state, the session's user for access
 * and locks). It serves every IDatabase operation from the Db it holds.
 */
package standin;

import lotus.domino.NotesException;
import lotus.domino.corba.*;

final class DatabaseServant extends Servant implements IDatabase
{
	final SessionServant session;
	final Db db;
	boolean opened = true;

	DatabaseServant(SessionServant session, Db db) {
		this.session = session;
		this.db = db;
	}

	public DbCache getDbCache() throws NotesException {
		DbCache c = new DbCache();
		c.db = this;
		c.info = getDbInfo();
		c.isOpen = opened;
		c.created = Times.struct(db.created, session.server.zone);
		c.isPublicAddressBook = db.isPublicAddressBook;
		return c;
	}

	public DbInfo getDbInfo() throws NotesException {
		DbInfo i = new DbInfo();
		i.fileName = db.fileName();
		i.filePath = db.path;
		i.replicaID = db.replicaID;
		return i;
	}

	public DbDesign getDbDesign() throws NotesException {
		DbDesign d = new DbDesign();
		d.title = db.title;
		d.categories = db.categories;
		d.templateName = db.templateName;
		d.designTemplateName = db.designTemplateName;
		return d;
	}

	public DbDataStructs getDbDataU() throws NotesException {
		DbCacheV1_10 c = new DbCacheV1_10();
		c.prev = getDbCache();
		DbDataStructs u = new DbDataStructs();
		u.V1_10(c);
		return u;
	}

	public void setTitle(String title) throws NotesException {
		db.title = title;
	}

	public void setCategories(String categories) throws NotesException {
		db.categories = categories;
	}

	public boolean isOpen() throws NotesException {
		return opened;
	}

	public boolean open() throws NotesException {
		return opened = true;
	}

	public String getURL() throws NotesException {
		return session.server.httpURL(db, null);
	}

	public String getNotesURL() throws NotesException {
		return session.server.notesURL(db, null);
	}

	public String getServer() throws NotesException {
		return session.server.name;
	}

	public DocData createDocument() throws NotesException {
		return new DocumentServant(this, db.createNote(Note.DOCUMENT)).getData();
	}

	public DocData getDocumentByID(String noteID) throws NotesException {
		Note n = db.byID(Integer.parseInt(noteID, 16));
		if (n == null) throw error(4091, "Invalid note ID " + noteID);
		return new DocumentServant(this, n).getData();
	}

	public DocData getDocumentByUNID(String unid) throws NotesException {
		Note n = db.byUNID(unid);
		if (n == null) throw error(4091, "Invalid universal ID " + unid);
		return new DocumentServant(this, n).getData();
	}

	public int compact() throws NotesException {
		throw new UnsupportedOperationException("compact");
	}

	public int compactWithOptionsString(String options) throws NotesException {
		throw new UnsupportedOperationException("compactWithOptionsString");
	}

	public int compactWithOptionsInt(int options, String goals) throws NotesException {
		throw new UnsupportedOperationException("compactWithOptionsInt");
	}

	public IDatabase createCopy(String server, String fileName, int maxSize) throws NotesException {
		throw new UnsupportedOperationException("createCopy");
	}

	public IDatabase createFromTemplate(String server, String fileName, boolean inherit, int maxSize) throws NotesException {
		throw new UnsupportedOperationException("createFromTemplate");
	}

	public void createFTIndex(int options, boolean recreate) throws NotesException {
		throw new UnsupportedOperationException("createFTIndex");
	}

	public IDatabase createReplica(String server, String fileName) throws NotesException {
		throw new UnsupportedOperationException("createReplica");
	}

	public DCDataStructs FTSearchU(String query, int maxDocs, int sortOptions, int otherOptions) throws NotesException {
		throw new UnsupportedOperationException("FTSearchU");
	}

	public DCData FTSearch(String query, int maxDocs, int sortOptions, int otherOptions) throws NotesException {
		throw new UnsupportedOperationException("FTSearch");
	}

	public DCDataStructs ftSearchRangeU(String query, int maxDocs, int sortOptions, int otherOptions, int start, int count) throws NotesException {
		throw new UnsupportedOperationException("ftSearchRangeU");
	}

	public DCData ftSearchRange(String query, int maxDocs, int sortOptions, int otherOptions, int start, int count) throws NotesException {
		throw new UnsupportedOperationException("ftSearchRange");
	}

	public ACLDataU getACLDataU() throws NotesException {
		throw new UnsupportedOperationException("getACLDataU");
	}

	public ACLData getACL() throws NotesException {
		throw new UnsupportedOperationException("getACL");
	}

	public String[] getACLActivityLog() throws NotesException {
		throw new UnsupportedOperationException("getACLActivityLog");
	}

	public IReplication getReplicationInfo() throws NotesException {
		throw new UnsupportedOperationException("getReplicationInfo");
	}

	public AgentDataStructs getAgent_U(String name) throws NotesException {
		throw new UnsupportedOperationException("getAgent_U");
	}

	public AgentData getAgent(String name) throws NotesException {
		throw new UnsupportedOperationException("getAgent");
	}

	public NameAndObject[] getAgents() throws NotesException {
		throw new UnsupportedOperationException("getAgents");
	}

	public DCDataStructs getAllDocumentsU() throws NotesException {
		throw new UnsupportedOperationException("getAllDocumentsU");
	}

	public DCData getAllDocuments() throws NotesException {
		throw new UnsupportedOperationException("getAllDocuments");
	}

	public int getCurrentAccessLevel() throws NotesException {
		throw new UnsupportedOperationException("getCurrentAccessLevel");
	}

	public DocData getVEDocumentByID(String noteID) throws NotesException {
		throw new UnsupportedOperationException("getVEDocumentByID");
	}

	public DocData getDocumentByURL(String url, boolean reloadDays, boolean reloadMins, boolean reloadURL, String webUser, String webPassword, String proxyUser, String proxyPassword, String proxyAuth, boolean local) throws NotesException {
		throw new UnsupportedOperationException("getDocumentByURL");
	}

	public IDocument getFirstProfileDoc(String profileName) throws NotesException {
		throw new UnsupportedOperationException("getFirstProfileDoc");
	}

	public IDocument getNextProfileDoc() throws NotesException {
		throw new UnsupportedOperationException("getNextProfileDoc");
	}

	public IDocumentCollection getProfileDocCollection(String profileName) throws NotesException {
		throw new UnsupportedOperationException("getProfileDocCollection");
	}

	public IDocument FTDomainSearch(String query, int maxDocs, int start, int maxSearchTime, String domainName, int sortOption, int otherOptions) throws NotesException {
		throw new UnsupportedOperationException("FTDomainSearch");
	}

	public IOutline getOutline(String name) throws NotesException {
		throw new UnsupportedOperationException("getOutline");
	}

	public IOutline createOutline(String name, boolean defaultOutline) throws NotesException {
		throw new UnsupportedOperationException("createOutline");
	}

	public INoteCollection createNoteCollection(boolean selectAllNotes) throws NotesException {
		return new NoteCollectionServant(this, selectAllNotes);
	}

	/** Creates the folder unless one of the name exists. */
	public void enableFolder(String folderName) throws NotesException {
		Note n = db.design(Note.VIEW, folderName);
		if (n == null || !Db.isFolder(n)) {
			n = ViewServant.create(db, folderName, "", null);
			n.set("$Flags", "F");
			db.save(n);
		}
	}

	public boolean getFolderReferencesEnabled() throws NotesException {
		throw new UnsupportedOperationException("getFolderReferencesEnabled");
	}

	public void setFolderReferencesEnabled(boolean enabled) throws NotesException {
		throw new UnsupportedOperationException("setFolderReferencesEnabled");
	}

	public FormData getForm(String name) throws NotesException {
		throw new UnsupportedOperationException("getForm");
	}

	public NameAndObject[] getForms() throws NotesException {
		throw new UnsupportedOperationException("getForms");
	}

	public void setFTIndexFrequency(int frequency) throws NotesException {
		throw new UnsupportedOperationException("setFTIndexFrequency");
	}

	public DateTime getLastFTIndexed() throws NotesException {
		throw new UnsupportedOperationException("getLastFTIndexed");
	}

	public DateTime getLastModified() throws NotesException {
		throw new UnsupportedOperationException("getLastModified");
	}

	public String[] getManagers() throws NotesException {
		throw new UnsupportedOperationException("getManagers");
	}

	public double getPercentUsed() throws NotesException {
		throw new UnsupportedOperationException("getPercentUsed");
	}

	public DocData getProfileDocument(String profileName, String uniqueKey) throws NotesException {
		throw new UnsupportedOperationException("getProfileDocument");
	}

	public double getSize() throws NotesException {
		throw new UnsupportedOperationException("getSize");
	}

	public void setSizeQuota(int quota) throws NotesException {
		throw new UnsupportedOperationException("setSizeQuota");
	}

	public String getURLHeaderInfo(String url, String headerName, String webUser, String webPassword, String proxyUser, String proxyPassword) throws NotesException {
		throw new UnsupportedOperationException("getURLHeaderInfo");
	}

	public ViewData getView(String name) throws NotesException {
		Note n = db.design(Note.VIEW, name);
		ViewData d = new ViewData();
		d.viewObject = n == null ? null : new ViewServant(this, n);
		return d;
	}

	/** The views and folders. */
	public NameAndObject[] getViews() throws NotesException {
		return db.notes(Note.VIEW).stream().map(n -> {
			NameAndObject o = new NameAndObject();
			ViewServant v = new ViewServant(this, n);
			o.name = v.getName();
			o.viewObject = v;
			return o;
		}).toArray(NameAndObject[]::new);
	}

	public void grantAccess(String name, int level) throws NotesException {
		throw new UnsupportedOperationException("grantAccess");
	}

	public void setDelayUpdates(boolean flag) throws NotesException {
		throw new UnsupportedOperationException("setDelayUpdates");
	}

	public boolean isFTIndexed() throws NotesException {
		throw new UnsupportedOperationException("isFTIndexed");
	}

	public void setMultiDbIndexing(boolean flag) throws NotesException {
		throw new UnsupportedOperationException("setMultiDbIndexing");
	}

	public boolean openByReplicaID(String server, String replicaID) throws NotesException {
		throw new UnsupportedOperationException("openByReplicaID");
	}

	public boolean openIfModified(String server, String filePath, IDateTime since) throws NotesException {
		throw new UnsupportedOperationException("openIfModified");
	}

	public boolean openIfModifiedStruct(String server, String filePath, DateTime since) throws NotesException {
		throw new UnsupportedOperationException("openIfModifiedStruct");
	}

	public boolean openWithFailover(String server, String filePath) throws NotesException {
		throw new UnsupportedOperationException("openWithFailover");
	}

	public int queryAccess(String name) throws NotesException {
		throw new UnsupportedOperationException("queryAccess");
	}

	public int queryAccessPrivileges(String name) throws NotesException {
		throw new UnsupportedOperationException("queryAccessPrivileges");
	}

	public String[] queryAccessRoles(String name) throws NotesException {
		throw new UnsupportedOperationException("queryAccessRoles");
	}

	public void remove() throws NotesException {
		throw new UnsupportedOperationException("remove");
	}

	public boolean replicate(String server) throws NotesException {
		throw new UnsupportedOperationException("replicate");
	}

	public void removeFTIndex() throws NotesException {
		throw new UnsupportedOperationException("removeFTIndex");
	}

	public void revokeAccess(String name) throws NotesException {
		throw new UnsupportedOperationException("revokeAccess");
	}

	public DCDataStructs searchU(String formula, IDateTime since, int maxDocs) throws NotesException {
		throw new UnsupportedOperationException("searchU");
	}

	public DCDataStructs searchStructU(String formula, DateTime since, int maxDocs) throws NotesException {
		throw new UnsupportedOperationException("searchStructU");
	}

	public DCData search(String formula, IDateTime since, int maxDocs) throws NotesException {
		throw new UnsupportedOperationException("search");
	}

	public DCData searchStruct(String formula, DateTime since, int maxDocs) throws NotesException {
		throw new UnsupportedOperationException("searchStruct");
	}

	public void updateFTIndex(boolean create) throws NotesException {
		throw new UnsupportedOperationException("updateFTIndex");
	}

	public void setDocumentLockingEnabled(boolean flag) throws NotesException {
		throw new UnsupportedOperationException("setDocumentLockingEnabled");
	}

	public void setDesignLockingEnabled(boolean flag) throws NotesException {
		throw new UnsupportedOperationException("setDesignLockingEnabled");
	}

	public void sign(int documentType, boolean existingSigsOnly, String name, boolean nameIsNoteID) throws NotesException {
		throw new UnsupportedOperationException("sign");
	}

	public DocData getDCDocumentByID(String noteID, int index, IDocumentCollection collection) throws NotesException {
		throw new UnsupportedOperationException("getDCDocumentByID");
	}

	/** A view of the name may already exist only when existsOK is true. */
	public IView createView(String name, String selectionFormula, IView templateView, boolean existsOK) throws NotesException {
		if (!existsOK && db.design(Note.VIEW, name) != null) throw error(4005, "A view named " + name + " already exists");
		return new ViewServant(this, ViewServant.create(db, name, selectionFormula, templateView == null ? null : ((ViewServant) templateView).note));
	}

	public void fixup() throws NotesException {
		throw new UnsupportedOperationException("fixup");
	}

	public void fixupWithOpts(int options) throws NotesException {
		throw new UnsupportedOperationException("fixupWithOpts");
	}

	public void markForDelete() throws NotesException {
		throw new UnsupportedOperationException("markForDelete");
	}

	public void setInService(boolean flag) throws NotesException {
		throw new UnsupportedOperationException("setInService");
	}

	public void setSizeWarning(int size) throws NotesException {
		throw new UnsupportedOperationException("setSizeWarning");
	}

	public DateTime getLastFixup() throws NotesException {
		throw new UnsupportedOperationException("getLastFixup");
	}

	public void setOption(int option, boolean value) throws NotesException {
		throw new UnsupportedOperationException("setOption");
	}

	public boolean getOption(int option) throws NotesException {
		throw new UnsupportedOperationException("getOption");
	}

	public void setLimitRevisions(double limit) throws NotesException {
		throw new UnsupportedOperationException("setLimitRevisions");
	}

	public void setLimitUpdated(double limit) throws NotesException {
		throw new UnsupportedOperationException("setLimitUpdated");
	}

	public void setListInDbCatalog(boolean flag) throws NotesException {
		throw new UnsupportedOperationException("setListInDbCatalog");
	}

	public void setUndeleteExpireTime(int hours) throws NotesException {
		throw new UnsupportedOperationException("setUndeleteExpireTime");
	}

	public IDocumentCollection getModifiedDocuments(IDateTime since, int noteClass) throws NotesException {
		throw new UnsupportedOperationException("getModifiedDocuments");
	}

	public IDocumentCollection getModifiedDocumentsD(DateTime since, int noteClass) throws NotesException {
		throw new UnsupportedOperationException("getModifiedDocumentsD");
	}
}
