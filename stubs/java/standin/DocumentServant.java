/*
 * Server stand-in: a note as a document, reached through one database handle. It serves every
 * IDocument operation on the note it holds. A saved note is worked on as this handle's own copy,
 * as a server keeps an opened note in memory: changes reach the database when the handle saves.
 */
package standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lotus.domino.NotesException;
import lotus.domino.corba.ArrayOfTransactionsHolder;
import lotus.domino.corba.DCData;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.DocData;
import lotus.domino.corba.DocDataHolder;
import lotus.domino.corba.DocFlags;
import lotus.domino.corba.DocInfo;
import lotus.domino.corba.EmbeddedData;
import lotus.domino.corba.IDatabase;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IRichTextItem;
import lotus.domino.corba.IView;
import lotus.domino.corba.ItemData;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.MIMEEntityData;
import lotus.domino.corba.MIMEEntityDataStructs;
import lotus.domino.corba.MIMEEntityDataV1_10;
import lotus.domino.corba.NameAndObject;
import lotus.domino.corba.Transaction;

final class DocumentServant extends Servant implements IDocument
{
	final DatabaseServant database;
	final Note note;
	/** The view the document was reached through (null if none), and its full-text search score. */
	ViewServant parentView;
	int ftScore;
	/** The item of each name that this handle appended last. */
	private final Map<String, NoteItem> lastAppended = new HashMap<>();
	/** MIME items created through this handle and not yet closed. */
	private final List<NoteItem> openMIME = new ArrayList<>();

	DocumentServant(DatabaseServant database, Note note) {
		this.database = database;
		if (note.id != 0) {
			note.accessed = Times.now();
			Note copy = database.db.createNote(note.noteClass);
			copy.id = note.id;
			copy.unid = note.unid;
			copy.take(note);
			note = copy;
		}
		this.note = note;
	}

	/** The note's header as the client caches it. */
	DocInfo info() {
		DocInfo d = new DocInfo();
		d.docObject = this;
		d.flags = new DocFlags();
		d.flags.isEncryptOnSend = note.encryptOnSend;
		d.flags.isSaveMessageOnSend = note.saveMessageOnSend;
		d.flags.isSignOnSend = note.signOnSend;
		d.UNID = note.unid;
		d.noteID = note.noteIDText();
		d.parentUNID = note.parentUNID;
		d.profileName = note.profileName;
		d.profileUser = note.profileUser;
		d.created = Times.struct(note.created, database.session.server.zone);
		d.isValid = !note.deleted;
		d.isProfile = !note.profileName.isEmpty();
		d.isResponse = note.isResponse();
		d.isNewNote = note.id == 0;
		d.isSigned = note.signed;
		return d;
	}

	/** The header and every item. */
	public DocData getData() throws NotesException {
		DocData d = new DocData();
		d.doc = info();
		synchronized (note) {
			d.items = new ItemData[note.items.size()];
			for (int i = 0; i < d.items.length; i++) d.items[i] = note.items.get(i).data();
		}
		return d;
	}

	/** Whether the note was deleted, through this handle or another. */
	public boolean isDeleted() throws NotesException {
		return note.deleted || note.id != 0 && database.db.byID(note.id) == null;
	}

	/** The saved note (this handle's own while it is new); refused once deleted. */
	private Note stored() throws NotesException {
		if (isDeleted()) throw error(4376, "The document has been deleted");
		return note.id == 0 ? note : database.db.byID(note.id);
	}

	/** The saved note, refused when another user holds its lock. */
	private Note writable() throws NotesException {
		Note s = stored();
		synchronized (s) {
			if (!unlockedForUser(s)) throw error(4602, "The document is locked by " + String.join(", ", s.lockHolders));
		}
		return s;
	}

	/** Whether no one, or the session's user among others, holds the note's lock. */
	private boolean unlockedForUser(Note s) {
		for (String h : s.lockHolders)
			if (Names.same(h, database.session.user)) return true;
		return s.lockHolders.isEmpty();
	}

	/** Whether another handle saved the note after this one read or saved it. */
	private boolean savedSince(Note s) {
		return s != note && s.saves > note.saves;
	}

	/**
	 * Writes this handle's note into the database: over the saved note, or as a new one. The
	 * session's user is added to $UpdatedBy unless the item names them already.
	 */
	private void store() {
		NoteItem by = note.item("$UpdatedBy");
		List<Object> authors = by == null ? new ArrayList<>() : by.values();
		if (authors.stream().noneMatch(a -> Names.same(a.toString(), database.session.user))) {
			authors.add(Names.canonical(database.session.user));
			note.set("$UpdatedBy", Formula.itemValue(authors));
		}
		Note target = note.id == 0 ? database.db.createNote(note.noteClass) : database.db.byID(note.id);
		target.unid = note.unid;
		target.take(note);
		database.db.save(target);
		note.id = target.id;
		note.modified = target.modified;
		note.saves = target.saves;
	}

	public String getURL() throws NotesException {
		return database.session.server.httpURL(database.db, note);
	}

	public String getNotesURL() throws NotesException {
		return database.session.server.notesURL(database.db, note);
	}

	public ItemData appendItemValue(String name, ItemValue value) throws NotesException {
		NoteItem i = note.add(name, value);
		lastAppended.put(name.toLowerCase(), i);
		return i.data();
	}

	/**
	 * Applies the batch, then validates: the form the Form item names, when the database has it,
	 * lists in its $Required item the fields that must not be empty. With raiseError a failure
	 * undoes the batch and throws.
	 */
	public boolean computeWithForm(boolean raiseError, ArrayOfTransactionsHolder updates, DocDataHolder doc) throws NotesException {
		stored();
		Runnable undo = snapshot();
		doUpdates(updates);
		Note form = database.db.design(Note.FORM, note.text("Form"));
		NoteItem required = form == null ? null : form.item("$Required");
		String missing = null;
		if (required != null)
			for (Object field : required.values())
				if (missing == null && note.text(field.toString()).isEmpty()) missing = field.toString();
		if (missing != null && raiseError) {
			undo.run();
			throw error(4234, "Document validation failed: the field " + missing + " is required");
		}
		doc.value = getData();
		return missing == null;
	}

	public void copyAllItems(IDocument destination, boolean replace) throws NotesException {
		Note to = ((DocumentServant) destination).note;
		List<NoteItem> items = new ArrayList<>(note.items);
		synchronized (to) {
			if (replace)
				for (NoteItem i : items) to.items.removeIf(x -> x.name.equalsIgnoreCase(i.name));
			for (NoteItem i : items) i.copyTo(to, i.name);
		}
	}

	/** A saved copy of the note, with its own UNID, in the target database. */
	public IDocument copyToDatabase(IDatabase database) throws NotesException {
		DatabaseServant to = (DatabaseServant) database;
		Note copy = to.db.createNote(note.noteClass);
		copy.take(note);
		to.db.save(copy);
		return new DocumentServant(to, copy);
	}

	public ItemData createRichTextItem(String name) throws NotesException {
		NoteItem i = note.add(name, text(""));
		i.type = NoteItem.RICHTEXT;
		i.rtObject = i;
		i.summary = false;
		return i.data();
	}

	/** A new memo in this database answering this one: to its sender, and with toAll to its other recipients too. */
	public IDocument createReplyMessage(boolean toAll) throws NotesException {
		Note reply = database.db.createNote(Note.DOCUMENT);
		reply.set("Form", "Reply");
		reply.set("Subject", "Re: " + note.text("Subject"));
		reply.set("SendTo", note.text("From"));
		reply.parentUNID = note.unid;
		if (toAll) {
			List<String> others = new ArrayList<>();
			for (NoteItem i : note.items())
				if (i.name.equalsIgnoreCase("SendTo") || i.name.equalsIgnoreCase("CopyTo"))
					for (Object o : i.values())
						if (!Names.same(o.toString(), database.session.user)) others.add(o.toString());
			ItemValue v = new ItemValue();
			v.StrArray(others.toArray(new String[0]));
			reply.set("CopyTo", v);
		}
		return new DocumentServant(database, reply);
	}

	public DocData encrypt() throws NotesException {
		note.encrypted = true;
		return getData();
	}

	public EmbeddedData getAttachment(String name) throws NotesException {
		for (NoteItem i : note.items("$FILE"))
			if (i.text().equalsIgnoreCase(name)) {
				EmbeddedData d = new EmbeddedData();
				d.embedObject = i;
				return d;
			}
		return null;
	}

	public ItemValue[] getColumnValues() throws NotesException {
		return parentView == null ? null : parentView.columnValues(note);
	}

	public NameAndObject[] getEmbeddedObjects() throws NotesException {
		List<NoteItem> files = note.items("$FILE");
		NameAndObject[] out = new NameAndObject[files.size()];
		for (int i = 0; i < out.length; i++) {
			out[i] = new NameAndObject();
			out[i].name = files.get(i).text();
			out[i].embedObject = files.get(i);
		}
		return out;
	}

	public int getFTSearchScore() throws NotesException {
		return ftScore;
	}

	public DateTime getLastAccessed() throws NotesException {
		return Times.struct(note.accessed, database.session.server.zone);
	}

	public DateTime getLastModified() throws NotesException {
		return Times.struct(note.modified, database.session.server.zone);
	}

	public MIMEEntityDataStructs getMIMEEntity(String itemName) throws NotesException {
		NoteItem i = note.item(itemName);
		return i != null && i.type == NoteItem.MIME_PART ? mime(i) : null;
	}

	public IView getParentView() throws NotesException {
		return parentView;
	}

	/** The saved documents that are responses to this one. */
	public DCData getResponses() throws NotesException {
		List<Note> responses = new ArrayList<>();
		for (Note n : database.db.notes(Note.DOCUMENT))
			if (n.parentUNID.equalsIgnoreCase(note.unid)) responses.add(n);
		return new DocumentCollectionServant(database, responses, null).getData();
	}

	/** The length of the items' names and of their values as text. */
	public int getSize() throws NotesException {
		int size = 0;
		for (NoteItem i : note.items()) {
			size += i.name.length();
			for (Object v : i.values()) size += NoteItem.format(v).length();
		}
		return size;
	}

	public String getSigner() throws NotesException {
		return note.signed ? note.signer : "";
	}

	/** The UNID changes and the note becomes a new one: saving it adds a note to the database. */
	public void setUniversalID(String unid) throws NotesException {
		note.unid = unid;
		note.id = 0;
	}

	/** The certifier of the signer: the name below its common name. */
	public String getVerifier() throws NotesException {
		return note.signed ? note.signer.substring(note.signer.indexOf('/') + 1) : "";
	}

	public boolean hasEmbedded() throws NotesException {
		return note.item("$FILE") != null;
	}

	public boolean isEncrypted() throws NotesException {
		return note.encrypted;
	}

	public String[] getFolderReferences() throws NotesException {
		List<String> out = new ArrayList<>();
		for (Note f : database.db.notes(Note.VIEW))
			if (Db.isFolder(f) && f.members.contains(note.unid)) out.add(f.unid);
		return out.toArray(new String[0]);
	}

	public DocData makeResponse(IDocument parent) throws NotesException {
		note.parentUNID = ((DocumentServant) parent).note.unid;
		return getData();
	}

	public void putInFolder(String name, boolean createOnFail) throws NotesException {
		Note f = database.db.folder(name);
		if (f == null) {
			if (!createOnFail) throw error(4603, "The folder " + name + " does not exist");
			database.enableFolder(name);
			f = database.db.folder(name);
		}
		f.members.add(note.unid);
	}

	public boolean remove(boolean force) throws NotesException {
		return delete(force, false);
	}

	public boolean removePermanently(boolean force) throws NotesException {
		return delete(force, true);
	}

	/** Deletes the note; without force, not when another handle saved it since this one read it. */
	private boolean delete(boolean force, boolean permanently) throws NotesException {
		Note s = writable();
		if (!force && savedSince(s)) return false;
		note.deleted = true;
		synchronized (database.db) {
			s.deleted = true;
			if (permanently) database.db.notes.remove(note.id);
			database.db.modified = Times.now();
		}
		return true;
	}

	public void removeFromFolder(String name) throws NotesException {
		Note f = database.db.folder(name);
		if (f != null) f.members.remove(note.unid);
	}

	/** Appends each item of this note (but the $ items and the target) as a "name: values" line. */
	public boolean renderToRTItem(IRichTextItem richTextItem) throws NotesException {
		NoteItem rt = (NoteItem) richTextItem;
		StringBuilder s = new StringBuilder(rt.text());
		for (NoteItem i : note.items())
			if (!i.name.startsWith("$") && i != rt) {
				List<String> values = new ArrayList<>();
				for (Object v : i.values()) values.add(NoteItem.format(v));
				s.append(i.name).append(": ").append(String.join(", ", values)).append('\n');
			}
		rt.value = text(s.toString());
		return true;
	}

	/**
	 * Applies the batch, then saves the note. When another handle saved it since this one read it,
	 * only force saves over it; with makeResponse this version becomes a new response to that one,
	 * else nothing is saved. Read marks are not kept, so markRead changes nothing.
	 */
	public boolean save(boolean force, boolean makeResponse, boolean markRead, ArrayOfTransactionsHolder updates, DocDataHolder doc) throws NotesException {
		Note s = writable();
		doUpdates(updates);
		if (!force && savedSince(s)) {
			if (!makeResponse) {
				doc.value = getData();
				return false;
			}
			note.id = 0;
			note.unid = Db.hex(32);
			note.parentUNID = s.unid;
		}
		store();
		doc.value = getData();
		return true;
	}

	/**
	 * Delivers a copy of the note into the mail database of each recipient (SendTo when none are
	 * given) that the address book lists; an unknown recipient gets nothing.
	 */
	public void send(boolean attachForm, String[] recipients) throws NotesException {
		stored();
		List<Object> to = new ArrayList<>(List.of(recipients));
		if (to.isEmpty() && note.item("SendTo") != null) to.addAll(note.item("SendTo").values());
		if (to.isEmpty()) throw error(4605, "The document names no recipients");
		Server server = database.session.server;
		for (Object r : to)
			for (Note p : server.addressBook.notes(Note.DOCUMENT)) {
				String name = p.text("FullName");
				if (p.text("Form").equalsIgnoreCase("Person") && (Names.same(name, r.toString()) || Names.common(name).equalsIgnoreCase(r.toString())))
					deliver(server, p.text("MailFile"));
			}
		if (note.saveMessageOnSend) store();
	}

	private void deliver(Server server, String path) {
		Db mail;
		synchronized (server) {
			mail = server.database(path);
			if (mail == null) mail = server.createDatabase(path);
		}
		Note m = mail.createNote(Note.DOCUMENT);
		m.take(note);
		m.set("From", database.session.user);
		ItemValue posted = new ItemValue();
		posted.Dt(Times.now(server.zone));
		m.set("PostedDate", posted);
		m.add("Received", text("from " + server.commonName() + " by " + server.commonName() + "; " + Instant.now()));
		m.encrypted = note.encryptOnSend;
		m.signed = note.signOnSend;
		if (m.signed) m.signer = database.session.user;
		mail.save(m);
	}

	public void sign() throws NotesException {
		note.signed = true;
		note.signer = database.session.user;
	}

	/** The note as XML: its header, then each item with its type and values. */
	public String generateXML() throws NotesException {
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<document unid=\"").append(note.unid)
			.append("\" noteid=\"").append(note.noteIDText()).append("\" created=\"").append(note.created)
			.append("\" modified=\"").append(note.modified).append("\" parent=\"").append(note.parentUNID).append("\">\n");
		for (NoteItem i : note.items()) {
			x.append("<item name=\"").append(escape(i.name)).append("\" type=\"").append(typeName(i.type)).append("\">");
			for (Object v : i.values()) x.append("<value>").append(escape(NoteItem.format(v))).append("</value>");
			x.append("</item>\n");
		}
		return x.append("</document>\n").toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String typeName(int type) {
		switch (type) {
			case NoteItem.TEXT: return "text";
			case NoteItem.NUMBERS: return "number";
			case NoteItem.DATETIMES: return "datetime";
			case NoteItem.RICHTEXT: return "richtext";
			case NoteItem.USERDATA: return "customdata";
			case NoteItem.MIME_PART: return "mime";
			default: return Integer.toString(type);
		}
	}

	private static ItemValue text(String s) {
		ItemValue v = new ItemValue();
		v.Str(s);
		return v;
	}

	private static MIMEEntityDataStructs mime(NoteItem i) {
		MIMEEntityDataV1_10 d = new MIMEEntityDataV1_10();
		d.prev = new MIMEEntityData();
		d.prev.MIMEObject = i;
		MIMEEntityDataStructs s = new MIMEEntityDataStructs();
		s.V1_10(d);
		return s;
	}

	public MIMEEntityDataStructs createMIMEEntity(String itemName) throws NotesException {
		NoteItem i = note.add(itemName, text(""));
		i.type = NoteItem.MIME_PART;
		openMIME.add(i);
		return mime(i);
	}

	/** Closes the MIME items of that name opened through this handle: kept with save, else dropped. */
	public boolean closeMIMEEntities(String itemName, boolean save) throws NotesException {
		for (NoteItem i : new ArrayList<>(openMIME))
			if (i.name.equalsIgnoreCase(itemName)) {
				openMIME.remove(i);
				if (!save) note.items.remove(i);
			}
		return true;
	}

	/** The text of the Received items the mail delivery wrote, or null when there are none. */
	public String[] getReceivedItemText() throws NotesException {
		List<String> out = new ArrayList<>();
		for (NoteItem i : note.items("Received")) out.add(i.text());
		return out.isEmpty() ? null : out.toArray(new String[0]);
	}

	public String[] getLockHolders() throws NotesException {
		Note s = stored();
		synchronized (s) {
			return s.lockHolders.toArray(new String[0]);
		}
	}

	public boolean lock(int lockType, boolean provisionalOk) throws NotesException {
		return lockA(lockType, new String[0], provisionalOk);
	}

	public boolean lockS(int lockType, String name, boolean provisionalOk) throws NotesException {
		return lockA(lockType, name == null ? new String[0] : new String[] {name}, provisionalOk);
	}

	/**
	 * Locks the note for the named users (the session's user when none are named) unless another
	 * user holds it. This server is its own master lock server, so a provisional lock (type 3832)
	 * is a full one.
	 */
	public boolean lockA(int lockType, String[] names, boolean provisionalOk) throws NotesException {
		Note s = lockable();
		synchronized (s) {
			if (!unlockedForUser(s)) return false;
			s.lockHolders.clear();
			for (String n : names.length == 0 ? new String[] {database.session.user} : names) s.lockHolders.add(Names.canonical(n));
			return true;
		}
	}

	public void unlock() throws NotesException {
		lockable();
		Note s = writable();
		synchronized (s) {
			s.lockHolders.clear();
		}
	}

	private Note lockable() throws NotesException {
		if (!database.db.documentLockingEnabled) throw error(4601, "Document locking is not enabled in " + database.db.path);
		return stored();
	}

	/** Undoes the changes to the note's items and send flags made after this call. */
	private Runnable snapshot() {
		List<NoteItem> items = note.items();
		ItemValue[] values = new ItemValue[items.size()];
		int[] types = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = items.get(i).value;
			types[i] = items.get(i).type;
		}
		boolean[] flags = {note.encryptOnSend, note.saveMessageOnSend, note.signOnSend};
		return () -> {
			synchronized (note) {
				note.items.clear();
				note.items.addAll(items);
			}
			for (int i = 0; i < values.length; i++) {
				items.get(i).value = values[i];
				items.get(i).type = types[i];
			}
			note.encryptOnSend = flags[0];
			note.saveMessageOnSend = flags[1];
			note.signOnSend = flags[2];
		};
	}

	/**
	 * Applies a batch of queued changes in order, all or nothing, and writes back only the appends
	 * (types 3 and 9) whose items still exist at the end of the batch, each with its new item.
	 */
	public void doUpdates(ArrayOfTransactionsHolder updates) throws NotesException {
		synchronized (note) {
			Runnable undo = snapshot();
			Map<Integer, NoteItem> created = new HashMap<>();
			try {
				for (Transaction t : updates.value) apply(t, created);
			}
			catch (NotesException | RuntimeException e) {
				undo.run();
				throw e;
			}
			List<Transaction> back = new ArrayList<>();
			for (Transaction t : updates.value)
				if ((t.type == 3 || t.type == 9) && t.clientId > 0 && note.items.contains(created.get(t.clientId)))
					back.add(new Transaction(t.name, created.get(t.clientId), t.type, t.clientId, t.update));
			updates.value = back.toArray(new Transaction[0]);
		}
	}

	private void apply(Transaction t, Map<Integer, NoteItem> created) throws NotesException {
		switch (t.type) {
			case 1:
				note.encryptOnSend = t.update.docFlgs().isEncryptOnSend;
				note.saveMessageOnSend = t.update.docFlgs().isSaveMessageOnSend;
				note.signOnSend = t.update.docFlgs().isSignOnSend;
				break;
			case 2:
				replace(t.name, t.update.repVal());
				break;
			case 8:
				replace(t.name, t.update.repCustDataVal());
				break;
			case 3:
			case 9: {
				NoteItem i = note.add(t.name, t.type == 3 ? t.update.newVal() : t.update.newCustDataVal());
				i.summary = t.type == 3;
				created.put(t.clientId, i);
				lastAppended.put(t.name.toLowerCase(), i);
				break;
			}
			case 6:
				if (!t.name.isEmpty()) note.items.removeIf(i -> i.name.equalsIgnoreCase(t.name));
				else note.items.remove(t.item != null ? t.item : created.get(t.clientId));
				break;
			default:
				throw error(4000, "Unknown document update " + t.type);
		}
	}

	/**
	 * Replaces the value of the item of that name this handle appended last, else of the first one;
	 * the other items of the name go. With no item of the name, one is created.
	 */
	private void replace(String name, ItemValue value) {
		NoteItem keep = lastAppended.get(name.toLowerCase());
		if (keep == null || !note.items.contains(keep)) keep = note.item(name);
		if (keep == null) {
			note.add(name, value);
			return;
		}
		NoteItem survivor = keep;
		note.items.removeIf(i -> i != survivor && i.name.equalsIgnoreCase(name));
		survivor.setValue(value);
	}
}
