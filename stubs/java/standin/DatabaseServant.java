/*
 * Server stand-in: a database as one session sees it (open state, the session's user for access
 * and locks). It serves every IDatabase operation from the Db it holds.
 */
package standin;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lotus.domino.ACL;
import lotus.domino.NotesException;
import lotus.domino.corba.ACLData;
import lotus.domino.corba.ACLDataU;
import lotus.domino.corba.ACLDataV1_10;
import lotus.domino.corba.AgentData;
import lotus.domino.corba.AgentData502;
import lotus.domino.corba.AgentDataStructs;
import lotus.domino.corba.DCData;
import lotus.domino.corba.DCDataStructs;
import lotus.domino.corba.DCDataV1_12;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.DbCache;
import lotus.domino.corba.DbCacheV1_10;
import lotus.domino.corba.DbDataStructs;
import lotus.domino.corba.DbDesign;
import lotus.domino.corba.DbInfo;
import lotus.domino.corba.DocData;
import lotus.domino.corba.FormData;
import lotus.domino.corba.IDatabase;
import lotus.domino.corba.IDateTime;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IDocumentCollection;
import lotus.domino.corba.INoteCollection;
import lotus.domino.corba.IOutline;
import lotus.domino.corba.IReplication;
import lotus.domino.corba.IView;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.NameAndObject;
import lotus.domino.corba.ViewData;

final class DatabaseServant extends Servant implements IDatabase
{
	/**
	 * The privileges each access level (0 no access to 6 manager) grants: 1 create documents,
	 * 2 delete documents, 4 private agents, 8 private folders and views, 16 shared folders and
	 * views, 32 script agents, 64 read public documents, 128 write public documents, 256
	 * replicate or copy.
	 */
	private static final int[] PRIVILEGES = {0, 1, 332, 333, 479, 511, 511};

	final SessionServant session;
	/** The database; an open by path or replica ID points the object at another one. */
	Db db;
	boolean opened = true;
	/** The profile documents getFirstProfileDoc found, for getNextProfileDoc. */
	private Iterator<Note> profiles = Collections.emptyIterator();

	DatabaseServant(SessionServant session, Db db) {
		this.session = session;
		this.db = db;
	}

	/** The stand-in has no multi-database search index and no personal address books. */
	public DbCache getDbCache() throws NotesException {
		DbCache c = new DbCache();
		c.db = this;
		c.info = getDbInfo();
		c.isOpen = opened;
		c.created = Times.struct(db.created, session.server.zone);
		c.isPublicAddressBook = db.isPublicAddressBook;
		c.sizeQuota = db.sizeQuota;
		c.maxSize = db.maxSize;
		c.delayUpdates = db.delayUpdates;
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

	/**
	 * Type 1 is the address book, 2 a mail file, 0 any other database. A database in memory has
	 * no file format and is never a link, a directory catalog or in a cluster.
	 */
	public DbDataStructs getDbDataU() throws NotesException {
		DbCacheV1_10 c = new DbCacheV1_10();
		c.prev = getDbCache();
		c.ftIndexFrequency = db.ftIndexFrequency;
		c.type = db.isPublicAddressBook ? 1 : db.path.startsWith("mail/") ? 2 : 0;
		c.sizeWarning = db.sizeWarning;
		c.undeleteExpireTime = db.undeleteExpireTime;
		c.limitRevisions = db.limitRevisions;
		c.limitUpdatedBy = db.limitUpdatedBy;
		c.isInMultiDbIndexing = db.multiDbIndexing;
		c.isDocumentLockingEnabled = db.documentLockingEnabled;
		c.isDesignLockingEnabled = db.designLockingEnabled;
		c.isInService = db.inService;
		c.isPendingDelete = db.pendingDelete;
		c.isConfigurationDirectory = db.isPublicAddressBook;
		int privileges = privileges(level(session.user));
		c.isCurrentAccessPublicReader = (privileges & 64) != 0;
		c.isCurrentAccessPublicWriter = (privileges & 128) != 0;
		c.isListInDbCatalog = db.listInDbCatalog;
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
		return new DocumentServant(this, note(noteID)).getData();
	}

	public DocData getDocumentByUNID(String unid) throws NotesException {
		Note n = db.byUNID(unid);
		if (n == null) throw error(4091, "Invalid universal ID " + unid);
		return new DocumentServant(this, n).getData();
	}

	/** Drops the items of deleted notes (their stubs stay, for replication); returns the bytes freed. */
	public int compact() throws NotesException {
		double before = size(true);
		for (Note n : all(db))
			if (n.deleted) synchronized (n) { n.items.clear(); }
		return (int) (before - size(true));
	}

	/** Compaction has one form here, whatever the options. */
	public int compactWithOptionsString(String options) throws NotesException {
		return compact();
	}

	public int compactWithOptionsInt(int options, String goals) throws NotesException {
		return compact();
	}

	public IDatabase createCopy(String server, String fileName, int maxSize) throws NotesException {
		return new DatabaseServant(session, copy(server, fileName, -1, false, maxSize));
	}

	/** A database with this one's design; with inherit it keeps taking its design from this template. */
	public IDatabase createFromTemplate(String server, String fileName, boolean inherit, int maxSize) throws NotesException {
		Db c = copy(server, fileName, ~Note.DOCUMENT, false, maxSize);
		c.templateName = "";
		c.designTemplateName = inherit ? db.templateName : "";
		return new DatabaseServant(session, c);
	}

	/** The index is the documents themselves, searched when asked: building it records the time. */
	public void createFTIndex(int options, boolean recreate) throws NotesException {
		// The options are ignored here, where Domino reads them as index settings such as case
		// sensitivity.
		if (recreate || db.lastFTIndexed == null) db.lastFTIndexed = Times.now();
	}

	public IDatabase createReplica(String server, String fileName) throws NotesException {
		return new DatabaseServant(session, copy(server, fileName, -1, true, 0));
	}

	public DCDataStructs FTSearchU(String query, int maxDocs, int sortOptions, int otherOptions) throws NotesException {
		return u(FTSearch(query, maxDocs, sortOptions, otherOptions));
	}

	public DCData FTSearch(String query, int maxDocs, int sortOptions, int otherOptions) throws NotesException {
		// Here otherOptions is ignored and the query is a plain list of words, where Domino's
		// full-text queries take operators such as AND and OR, and wildcards.
		return ftSearch(query, sortOptions, 1, maxDocs).getData();
	}

	public DCDataStructs ftSearchRangeU(String query, int maxDocs, int sortOptions, int otherOptions, int start, int count) throws NotesException {
		return u(ftSearchRange(query, maxDocs, sortOptions, otherOptions, start, count));
	}

	public DCData ftSearchRange(String query, int maxDocs, int sortOptions, int otherOptions, int start, int count) throws NotesException {
		return ftSearch(query, sortOptions, start, count).getData();
	}

	public ACLDataU getACLDataU() throws NotesException {
		ACLDataV1_10 v = new ACLDataV1_10();
		v.prev = getACL();
		ACLDataU u = new ACLDataU();
		u.V1_10(v);
		return u;
	}

	public ACLData getACL() throws NotesException {
		ACLData d = new ACLData();
		d.ACLObject = new ACLServant(this);
		return d;
	}

	public String[] getACLActivityLog() throws NotesException {
		synchronized (db) {
			return db.aclLog.toArray(new String[0]);
		}
	}

	public IReplication getReplicationInfo() throws NotesException {
		return new ReplicationServant(this);
	}

	public AgentDataStructs getAgent_U(String name) throws NotesException {
		AgentData502 d = new AgentData502();
		d.Data50 = getAgent(name);
		AgentDataStructs u = new AgentDataStructs();
		u.Data502(d);
		return u;
	}

	public AgentData getAgent(String name) throws NotesException {
		AgentData d = new AgentData();
		Note n = db.design(Note.AGENT, name);
		d.agentObject = n == null ? null : new AgentServant(this, n);
		return d;
	}

	public NameAndObject[] getAgents() throws NotesException {
		List<NameAndObject> out = new ArrayList<>();
		for (Note n : db.notes(Note.AGENT)) {
			NameAndObject o = new NameAndObject();
			o.name = Db.name(n);
			o.agentObject = new AgentServant(this, n);
			out.add(o);
		}
		return out.toArray(new NameAndObject[0]);
	}

	public DCDataStructs getAllDocumentsU() throws NotesException {
		return u(getAllDocuments());
	}

	public DCData getAllDocuments() throws NotesException {
		return select(documents(), null, null, 0).getData();
	}

	public int getCurrentAccessLevel() throws NotesException {
		return level(session.user);
	}

	public DocData getVEDocumentByID(String noteID) throws NotesException {
		return getDocumentByID(noteID);
	}

	/** A document of this server by its URL; a URL that names a database gives none. */
	public DocData getDocumentByURL(String url, boolean reloadDays, boolean reloadMins, boolean reloadURL, String webUser, String webPassword, String proxyUser, String proxyPassword, String proxyAuth, boolean local) throws NotesException {
		// The reload flags and the web and proxy credentials are ignored. Domino fetches the web
		// page at the URL into a document, while this only resolves notes of this server.
		IDocument d = session.resolve(url).documentObject;
		return d == null ? null : ((DocumentServant) d).getData();
	}

	public IDocument getFirstProfileDoc(String profileName) throws NotesException {
		profiles = profiles(profileName).iterator();
		return getNextProfileDoc();
	}

	public IDocument getNextProfileDoc() throws NotesException {
		return profiles.hasNext() ? new DocumentServant(this, profiles.next()) : null;
	}

	public IDocumentCollection getProfileDocCollection(String profileName) throws NotesException {
		return new DocumentCollectionServant(this, profiles(profileName), null);
	}

	/**
	 * Searches every database of the server (the domain) and returns an unsaved result document:
	 * the query in Query, and the notes: URLs of the hits, from start and at most maxDocs, in Results.
	 */
	public IDocument FTDomainSearch(String query, int maxDocs, int start, int maxSearchTime, String domainName, int sortOption, int otherOptions) throws NotesException {
		// Here maxSearchTime and otherOptions are ignored, where Domino bounds the search by
		// maxSearchTime.
		if (!domainName.isEmpty() && !domainName.equalsIgnoreCase(session.server.domain())) return null;
		List<String> hits = new ArrayList<>();
		for (Db d : session.server.databases())
			for (Note n : new DatabaseServant(session, d).ftSearch(query, sortOption, 1, 0).notes)
				hits.add(session.server.notesURL(d, n));
		Note r = db.createNote(Note.DOCUMENT);
		r.set("Query", query);
		ItemValue v = new ItemValue();
		v.StrArray(range(hits, start, maxDocs).toArray(new String[0]));
		r.set("Results", v);
		return new DocumentServant(this, r);
	}

	public IOutline getOutline(String name) throws NotesException {
		Note n = db.design(Note.FORM, name);
		return n == null || !isOutline(n) ? null : new OutlineServant(this, n);
	}

	/** The stand-in keeps no outline entries, so a default outline starts as empty as any other. */
	public IOutline createOutline(String name, boolean defaultOutline) throws NotesException {
		Note n = db.createNote(Note.FORM);
		n.set("$TITLE", name);
		n.set("$Flags", "m");
		db.save(n);
		return new OutlineServant(this, n);
	}

	public INoteCollection createNoteCollection(boolean selectAllNotes) throws NotesException {
		return new NoteCollectionServant(this, selectAllNotes);
	}

	/** Creates the folder unless one of the name exists. */
	public void enableFolder(String folderName) throws NotesException {
		if (db.folder(folderName) == null) {
			Note n = ViewServant.create(db, folderName, "", null);
			n.set("$Flags", "F");
			db.save(n);
		}
	}

	public boolean getFolderReferencesEnabled() throws NotesException {
		return db.folderReferencesEnabled;
	}

	public void setFolderReferencesEnabled(boolean enabled) throws NotesException {
		db.folderReferencesEnabled = enabled;
	}

	public FormData getForm(String name) throws NotesException {
		FormData d = new FormData();
		Note n = db.design(Note.FORM, name);
		d.formObject = n == null || isOutline(n) ? null : new FormServant(this, n);
		return d;
	}

	/** Forms and subforms; outlines are form notes too, and left out. */
	public NameAndObject[] getForms() throws NotesException {
		List<NameAndObject> out = new ArrayList<>();
		for (Note n : db.notes(Note.FORM))
			if (!isOutline(n)) {
				NameAndObject o = new NameAndObject();
				o.name = Db.name(n);
				o.formObject = new FormServant(this, n);
				out.add(o);
			}
		return out.toArray(new NameAndObject[0]);
	}

	public void setFTIndexFrequency(int frequency) throws NotesException {
		db.ftIndexFrequency = frequency;
	}

	public DateTime getLastFTIndexed() throws NotesException {
		return time(db.lastFTIndexed);
	}

	public DateTime getLastModified() throws NotesException {
		return time(db.modified);
	}

	public String[] getManagers() throws NotesException {
		List<String> out = new ArrayList<>();
		synchronized (db) {
			for (Map.Entry<String, Integer> e : db.acl.entrySet())
				if (e.getValue() == ACL.LEVEL_MANAGER) out.add(e.getKey());
		}
		return out.toArray(new String[0]);
	}

	/** The share of the database's bytes that live notes take; the rest is what compact frees. */
	public double getPercentUsed() throws NotesException {
		double all = size(true);
		return all == 0 ? 100 : 100 * size(false) / all;
	}

	/** The profile document of that name and key, created (and saved) when there is none. */
	public DocData getProfileDocument(String profileName, String uniqueKey) throws NotesException {
		if (profileName.isEmpty()) throw error(4000, "A profile document needs a name");
		for (Note n : profiles(profileName))
			if (n.profileUser.equalsIgnoreCase(uniqueKey)) return new DocumentServant(this, n).getData();
		Note n = db.createNote(Note.DOCUMENT);
		n.profileName = profileName;
		n.profileUser = uniqueKey;
		db.save(n);
		return new DocumentServant(this, n).getData();
	}

	public double getSize() throws NotesException {
		return size(true);
	}

	public void setSizeQuota(int quota) throws NotesException {
		db.sizeQuota = quota;
	}

	/** A header of a URL of this server: Content-Type, or Last-Modified of the note or database; "" for any other. */
	public String getURLHeaderInfo(String url, String headerName, String webUser, String webPassword, String proxyUser, String proxyPassword) throws NotesException {
		// The web and proxy credentials are ignored and no request is made, where Domino reads the
		// header from the HTTP response at the URL. Content-Type is always text/html here.
		NameAndObject r = session.resolve(url);
		Instant modified = r.documentObject == null ? ((DatabaseServant) r.databaseObject).db.modified : ((DocumentServant) r.documentObject).note.modified;
		switch (headerName.toLowerCase()) {
			case "content-type": return "text/html";
			case "last-modified": return DateTimeFormatter.RFC_1123_DATE_TIME.format(modified.atZone(ZoneOffset.UTC));
			default: return "";
		}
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
		access(name, level);
	}

	public void setDelayUpdates(boolean flag) throws NotesException {
		db.delayUpdates = flag;
	}

	public boolean isFTIndexed() throws NotesException {
		return db.lastFTIndexed != null;
	}

	public void setMultiDbIndexing(boolean flag) throws NotesException {
		db.multiDbIndexing = flag;
	}

	public boolean openByReplicaID(String server, String replicaID) throws NotesException {
		return openAt(server, replicaID, null);
	}

	public boolean openIfModified(String server, String filePath, IDateTime since) throws NotesException {
		return openAt(server, filePath, instant(since));
	}

	public boolean openIfModifiedStruct(String server, String filePath, DateTime since) throws NotesException {
		return openAt(server, filePath, Times.instant(since));
	}

	/** The server is in no cluster: the database opens where it is or not at all. */
	public boolean openWithFailover(String server, String filePath) throws NotesException {
		return openAt(server, filePath, null);
	}

	public int queryAccess(String name) throws NotesException {
		return level(name);
	}

	public int queryAccessPrivileges(String name) throws NotesException {
		return privileges(level(name));
	}

	/** No call defines roles, so no one holds any. */
	public String[] queryAccessRoles(String name) throws NotesException {
		return new String[0];
	}

	/** The database is gone from the server, and so from its directory. */
	public void remove() throws NotesException {
		session.server.removeDatabase(db);
		opened = false;
	}

	/** Replicates with every replica of this database on the server: each note takes its newer state both ways. */
	public boolean replicate(String server) throws NotesException {
		session.checkServer(server);
		boolean found = false;
		for (Db d : session.server.databases())
			if (d != db && d.replicaID.equalsIgnoreCase(db.replicaID)) {
				sync(db, d);
				sync(d, db);
				found = true;
			}
		return found;
	}

	public void removeFTIndex() throws NotesException {
		db.lastFTIndexed = null;
	}

	public void revokeAccess(String name) throws NotesException {
		access(name, null);
	}

	public DCDataStructs searchU(String formula, IDateTime since, int maxDocs) throws NotesException {
		return u(search(formula, since, maxDocs));
	}

	public DCDataStructs searchStructU(String formula, DateTime since, int maxDocs) throws NotesException {
		return u(searchStruct(formula, since, maxDocs));
	}

	public DCData search(String formula, IDateTime since, int maxDocs) throws NotesException {
		return select(documents(), formula, instant(since), maxDocs).getData();
	}

	public DCData searchStruct(String formula, DateTime since, int maxDocs) throws NotesException {
		return select(documents(), formula, Times.instant(since), maxDocs).getData();
	}

	public void updateFTIndex(boolean create) throws NotesException {
		if (create || db.lastFTIndexed != null) db.lastFTIndexed = Times.now();
	}

	public void setDocumentLockingEnabled(boolean flag) throws NotesException {
		db.documentLockingEnabled = flag;
	}

	public void setDesignLockingEnabled(boolean flag) throws NotesException {
		db.designLockingEnabled = flag;
	}

	/**
	 * Signs as the session's user the notes of the classes in the mask (0: all); with
	 * existingSigsOnly only those signed already, and with a name only the note it names (a
	 * design name, or a note ID when nameIsNoteID).
	 */
	public void sign(int documentType, boolean existingSigsOnly, String name, boolean nameIsNoteID) throws NotesException {
		for (Note n : db.notes(documentType == 0 ? -1 : documentType))
			if ((!existingSigsOnly || n.signed) && (name.isEmpty() || (nameIsNoteID ? n.noteIDText().equalsIgnoreCase(name) : db.design(n.noteClass, name) == n))) {
				n.signed = true;
				n.signer = session.user;
			}
	}

	/** The document as member index of the collection, with its full-text score there. */
	public DocData getDCDocumentByID(String noteID, int index, IDocumentCollection collection) throws NotesException {
		DocumentServant d = new DocumentServant(this, note(noteID));
		int[] scores = ((DocumentCollectionServant) collection).scores;
		d.ftScore = scores != null && index < scores.length ? scores[index] : 0;
		return d.getData();
	}

	/** A view of the name may already exist only when existsOK is true. */
	public IView createView(String name, String selectionFormula, IView templateView, boolean existsOK) throws NotesException {
		if (!existsOK && db.design(Note.VIEW, name) != null) throw error(4005, "A view named " + name + " already exists");
		return new ViewServant(this, ViewServant.create(db, name, selectionFormula, templateView == null ? null : ((ViewServant) templateView).note));
	}

	/** There is nothing to repair in memory: a fixup records its time. */
	public void fixup() throws NotesException {
		db.lastFixup = Times.now();
	}

	public void fixupWithOpts(int options) throws NotesException {
		// The options are ignored here, where Domino's fixup options choose what it checks and
		// repairs.
		fixup();
	}

	public void markForDelete() throws NotesException {
		db.pendingDelete = true;
	}

	public void setInService(boolean flag) throws NotesException {
		db.inService = flag;
	}

	public void setSizeWarning(int size) throws NotesException {
		db.sizeWarning = size;
	}

	public DateTime getLastFixup() throws NotesException {
		return time(db.lastFixup);
	}

	public void setOption(int option, boolean value) throws NotesException {
		synchronized (db) {
			db.options.set(option, value);
		}
	}

	public boolean getOption(int option) throws NotesException {
		synchronized (db) {
			return db.options.get(option);
		}
	}

	public void setLimitRevisions(double limit) throws NotesException {
		db.limitRevisions = limit;
	}

	public void setLimitUpdated(double limit) throws NotesException {
		db.limitUpdatedBy = limit;
	}

	public void setListInDbCatalog(boolean flag) throws NotesException {
		db.listInDbCatalog = flag;
	}

	public void setUndeleteExpireTime(int hours) throws NotesException {
		db.undeleteExpireTime = hours;
	}

	public IDocumentCollection getModifiedDocuments(IDateTime since, int noteClass) throws NotesException {
		return select(db.notes(noteClass), null, instant(since), 0);
	}

	public IDocumentCollection getModifiedDocumentsD(DateTime since, int noteClass) throws NotesException {
		return select(db.notes(noteClass), null, Times.instant(since), 0);
	}

	private Note note(String noteID) throws NotesException {
		Note n = db.byID(Integer.parseInt(noteID, 16));
		if (n == null) throw error(4091, "Invalid note ID " + noteID);
		return n;
	}

	/** The live documents, profile documents left out. */
	private List<Note> documents() {
		List<Note> out = db.notes(Note.DOCUMENT);
		out.removeIf(n -> !n.profileName.isEmpty());
		return out;
	}

	private List<Note> profiles(String name) {
		List<Note> out = db.notes(Note.DOCUMENT);
		out.removeIf(n -> n.profileName.isEmpty() || !n.profileName.equalsIgnoreCase(name));
		return out;
	}

	private static boolean isOutline(Note form) {
		return form.text("$Flags").contains("m");
	}

	/** Every note of a database, deleted ones too. */
	private static List<Note> all(Db d) {
		synchronized (d) {
			return new ArrayList<>(d.notes.values());
		}
	}

	private static DCDataStructs u(DCData d) {
		DCDataV1_12 v = new DCDataV1_12();
		v.prev = d;
		DCDataStructs u = new DCDataStructs();
		u.V1_12(v);
		return u;
	}

	/** The notes the formula selects (null: all) that were modified after since (null: ever); at most max (0: all). */
	private DocumentCollectionServant select(List<Note> from, String formula, Instant since, int max) throws NotesException {
		List<Note> out = new ArrayList<>();
		for (Note n : from) {
			if (max > 0 && out.size() == max) break;
			if ((since == null || n.modified.isAfter(since)) && Formula.selects(formula, n)) out.add(n);
		}
		return new DocumentCollectionServant(this, out, null);
	}

	/**
	 * The documents whose text items hold every word of the query, case ignored, each scored by
	 * the words' occurrences; sorted by score when sort is 8, else in note order; from start (1 is
	 * the first), at most count (0: all).
	 */
	DocumentCollectionServant ftSearch(String query, int sort, int start, int count) {
		List<String> words = words(query);
		Map<Note, Integer> scores = new HashMap<>();
		List<Note> hits = new ArrayList<>();
		for (Note n : documents()) {
			List<String> text = new ArrayList<>();
			synchronized (n) {
				for (NoteItem i : n.items)
					if (i.type == NoteItem.TEXT)
						for (Object v : i.values()) text.addAll(words(String.valueOf(v)));
			}
			int score = 0;
			for (String w : words) {
				int c = Collections.frequency(text, w);
				if (c == 0) {
					score = 0;
					break;
				}
				score += c;
			}
			if (score > 0) {
				hits.add(n);
				scores.put(n, score);
			}
		}
		if (sort == 8) hits.sort((a, b) -> scores.get(b) - scores.get(a));
		hits = range(hits, start, count);
		return new DocumentCollectionServant(this, hits, hits.stream().mapToInt(scores::get).toArray());
	}

	private static List<String> words(String text) {
		List<String> out = new ArrayList<>(Arrays.asList(text.toLowerCase().split("[^\\p{L}\\p{N}]+")));
		out.remove("");
		return out;
	}

	/** The part of a list from start (1 is the first; 0 too), at most count long (0: to the end). */
	private static <T> List<T> range(List<T> list, int start, int count) {
		int from = Math.min(Math.max(start - 1, 0), list.size());
		return new ArrayList<>(list.subList(from, count == 0 ? list.size() : Math.min(list.size(), from + count)));
	}

	/** The bytes the items of the live notes (all: of every note) take: names, text and data, 8 a number or date. */
	private double size(boolean all) {
		double size = 0;
		for (Note n : all(db))
			if (all || !n.deleted)
				synchronized (n) {
					for (NoteItem i : n.items) {
						size += i.name.length();
						for (Object v : i.values()) size += v instanceof String ? ((String) v).length() : v instanceof byte[] ? ((byte[]) v).length : 8;
					}
				}
		return size;
	}

	/** A time as the client receives it; no time (it never happened) is the wildcard date and time. */
	private DateTime time(Instant t) {
		if (t != null) return Times.struct(t, session.server.zone);
		DateTime d = new DateTime();
		d.year = d.month = d.day = d.hour = d.minute = d.second = -1;
		return d;
	}

	/** The instant a date/time object holds (null for none, or for a wildcard date or time). */
	private static Instant instant(IDateTime t) {
		return t == null ? null : Times.instant(((DateTimeServant) t).value);
	}

	/** Points this object at the database a path or replica ID names, and opens it, unless it was not modified after since. */
	private boolean openAt(String server, String name, Instant since) throws NotesException {
		session.checkServer(server);
		Db d = session.server.databaseByPathOrReplicaID(name);
		if (d == null || since != null && !d.modified.isAfter(since)) return false;
		db = d;
		return opened = true;
	}

	/** The level the ACL gives a name: its entry's, else the highest of its groups' in the address book, else -Default-'s. */
	int level(String name) {
		synchronized (db) {
			Integer own = db.acl.get(Names.canonical(name));
			if (own != null) return own;
			int best = -1;
			for (String group : session.server.groupsOf(name)) best = Math.max(best, db.acl.getOrDefault(Names.canonical(group), -1));
			return best >= 0 ? best : db.acl.getOrDefault("-Default-", 0);
		}
	}

	private static int privileges(int level) {
		return PRIVILEGES[Math.max(0, Math.min(level, 6))];
	}

	/** Sets a name's ACL entry to the level (null: removes it), and logs a change. */
	void access(String name, Integer level) {
		String key = Names.canonical(name);
		synchronized (db) {
			Integer old = level == null ? db.acl.remove(key) : db.acl.put(key, level);
			if (!Objects.equals(old, level))
				db.aclLog.add(Instant.now() + " " + session.user + (level == null ? " removed " + key : " set " + key + " to level " + level));
		}
	}

	/**
	 * A new database at path with this one's titles, ACL and notes of the classes in the mask
	 * (UNIDs kept); a replica keeps the replica ID too. maxSize is in GB (0: the default).
	 */
	private Db copy(String server, String path, int classMask, boolean replica, int maxSize) throws NotesException {
		session.checkServer(server);
		if (session.server.database(path) != null) throw error(4000, "Database " + path + " already exists");
		Db c = session.server.createDatabase(path);
		c.title = db.title;
		c.categories = db.categories;
		c.templateName = db.templateName;
		c.designTemplateName = db.designTemplateName;
		if (replica) c.replicaID = db.replicaID;
		if (maxSize > 0) c.maxSize = maxSize << 20;
		synchronized (db) {
			c.acl.putAll(db.acl);
		}
		for (Note n : db.notes(classMask)) {
			Note x = c.createNote(n.noteClass);
			x.unid = n.unid;
			assign(n, x);
		}
		return c;
	}

	/** Brings each note of to to the state of the note with its UNID in from, where that is newer or to lacks it. */
	private static void sync(Db from, Db to) {
		Map<String, Note> there = new HashMap<>();
		for (Note n : all(to)) there.put(n.unid.toUpperCase(), n);
		for (Note n : all(from)) {
			Note t = there.get(n.unid.toUpperCase());
			if (t == null) {
				if (n.deleted) continue;
				t = to.createNote(n.noteClass);
				t.unid = n.unid;
			}
			else if (!n.modified.isAfter(t.modified)) continue;
			assign(n, t);
		}
	}

	/** Gives to the state of from (header, items, dates, folder members; the design data is shared) and saves it. */
	private static void assign(Note from, Note to) {
		to.take(from);
		synchronized (to) {
			to.members.clear();
			to.members.addAll(from.members);
		}
		to.design = from.design;
		to.db.save(to);
		to.modified = from.modified;
	}
}
