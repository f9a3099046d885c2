/*
 * Server stand-in: a note as a document, reached through one database handle. It serves every
 * IDocument operation on the note it holds.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lotus.domino.NotesException;
import lotus.domino.corba.*;

final class DocumentServant extends Servant implements IDocument
{
	final DatabaseServant database;
	final Note note;
	/** The view the document was reached through (null if none), and its full-text search score. */
	ViewServant parentView;
	int ftScore;
	/** The item of each name that this handle appended last. */
	private final Map<String, NoteItem> lastAppended = new HashMap<>();

	DocumentServant(DatabaseServant database, Note note) {
		this.database = database;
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

	public String getURL() throws NotesException {
		throw new UnsupportedOperationException("getURL");
	}

	public String getNotesURL() throws NotesException {
		throw new UnsupportedOperationException("getNotesURL");
	}

	public ItemData appendItemValue(String name, ItemValue value) throws NotesException {
		throw new UnsupportedOperationException("appendItemValue");
	}

	public boolean computeWithForm(boolean doDataTypes, ArrayOfTransactionsHolder updates, DocDataHolder doc) throws NotesException {
		throw new UnsupportedOperationException("computeWithForm");
	}

	public void copyAllItems(IDocument destination, boolean replace) throws NotesException {
		throw new UnsupportedOperationException("copyAllItems");
	}

	public IDocument copyToDatabase(IDatabase database) throws NotesException {
		throw new UnsupportedOperationException("copyToDatabase");
	}

	public ItemData createRichTextItem(String name) throws NotesException {
		throw new UnsupportedOperationException("createRichTextItem");
	}

	public IDocument createReplyMessage(boolean toAll) throws NotesException {
		throw new UnsupportedOperationException("createReplyMessage");
	}

	public DocData encrypt() throws NotesException {
		throw new UnsupportedOperationException("encrypt");
	}

	public EmbeddedData getAttachment(String name) throws NotesException {
		throw new UnsupportedOperationException("getAttachment");
	}

	public ItemValue[] getColumnValues() throws NotesException {
		throw new UnsupportedOperationException("getColumnValues");
	}

	public NameAndObject[] getEmbeddedObjects() throws NotesException {
		throw new UnsupportedOperationException("getEmbeddedObjects");
	}

	public int getFTSearchScore() throws NotesException {
		throw new UnsupportedOperationException("getFTSearchScore");
	}

	public DateTime getLastAccessed() throws NotesException {
		throw new UnsupportedOperationException("getLastAccessed");
	}

	public DateTime getLastModified() throws NotesException {
		throw new UnsupportedOperationException("getLastModified");
	}

	public MIMEEntityDataStructs getMIMEEntity(String itemName) throws NotesException {
		throw new UnsupportedOperationException("getMIMEEntity");
	}

	public IView getParentView() throws NotesException {
		throw new UnsupportedOperationException("getParentView");
	}

	public DCData getResponses() throws NotesException {
		throw new UnsupportedOperationException("getResponses");
	}

	public int getSize() throws NotesException {
		throw new UnsupportedOperationException("getSize");
	}

	public String getSigner() throws NotesException {
		throw new UnsupportedOperationException("getSigner");
	}

	public void setUniversalID(String unid) throws NotesException {
		throw new UnsupportedOperationException("setUniversalID");
	}

	public String getVerifier() throws NotesException {
		throw new UnsupportedOperationException("getVerifier");
	}

	public boolean hasEmbedded() throws NotesException {
		throw new UnsupportedOperationException("hasEmbedded");
	}

	public boolean isEncrypted() throws NotesException {
		throw new UnsupportedOperationException("isEncrypted");
	}

	public boolean isDeleted() throws NotesException {
		throw new UnsupportedOperationException("isDeleted");
	}

	public String[] getFolderReferences() throws NotesException {
		throw new UnsupportedOperationException("getFolderReferences");
	}

	public DocData makeResponse(IDocument parent) throws NotesException {
		throw new UnsupportedOperationException("makeResponse");
	}

	public void putInFolder(String name, boolean createOnFail) throws NotesException {
		throw new UnsupportedOperationException("putInFolder");
	}

	public boolean remove(boolean force) throws NotesException {
		throw new UnsupportedOperationException("remove");
	}

	public boolean removePermanently(boolean force) throws NotesException {
		throw new UnsupportedOperationException("removePermanently");
	}

	public void removeFromFolder(String name) throws NotesException {
		throw new UnsupportedOperationException("removeFromFolder");
	}

	public boolean renderToRTItem(IRichTextItem richTextItem) throws NotesException {
		throw new UnsupportedOperationException("renderToRTItem");
	}

	/** Applies the batch, then saves the note: a new one gets its note ID. */
	public boolean save(boolean force, boolean makeResponse, boolean markRead, ArrayOfTransactionsHolder updates, DocDataHolder doc) throws NotesException {
		doUpdates(updates);
		database.db.save(note);
		doc.value = getData();
		return true;
	}

	public void send(boolean attachForm, String[] recipients) throws NotesException {
		throw new UnsupportedOperationException("send");
	}

	public void sign() throws NotesException {
		throw new UnsupportedOperationException("sign");
	}

	public String generateXML() throws NotesException {
		throw new UnsupportedOperationException("generateXML");
	}

	public MIMEEntityDataStructs createMIMEEntity(String itemName) throws NotesException {
		throw new UnsupportedOperationException("createMIMEEntity");
	}

	public boolean closeMIMEEntities(String itemName, boolean save) throws NotesException {
		throw new UnsupportedOperationException("closeMIMEEntities");
	}

	public String[] getReceivedItemText() throws NotesException {
		throw new UnsupportedOperationException("getReceivedItemText");
	}

	public String[] getLockHolders() throws NotesException {
		throw new UnsupportedOperationException("getLockHolders");
	}

	public boolean lock(int lockType, boolean provisionalOk) throws NotesException {
		throw new UnsupportedOperationException("lock");
	}

	public boolean lockS(int lockType, String name, boolean provisionalOk) throws NotesException {
		throw new UnsupportedOperationException("lockS");
	}

	public boolean lockA(int lockType, String[] names, boolean provisionalOk) throws NotesException {
		throw new UnsupportedOperationException("lockA");
	}

	public void unlock() throws NotesException {
		throw new UnsupportedOperationException("unlock");
	}

	/**
	 * Applies a batch of queued changes in order, all or nothing, and writes back only the appends
	 * (types 3 and 9) whose items still exist at the end of the batch, each with its new item.
	 */
	public void doUpdates(ArrayOfTransactionsHolder updates) throws NotesException {
		synchronized (note) {
			List<NoteItem> items = new ArrayList<>(note.items);
			List<ItemValue> values = new ArrayList<>();
			for (NoteItem i : items) values.add(i.value);
			boolean[] flags = {note.encryptOnSend, note.saveMessageOnSend, note.signOnSend};
			Map<Integer, NoteItem> created = new HashMap<>();
			try {
				for (Transaction t : updates.value) apply(t, created);
			}
			catch (NotesException | RuntimeException e) {
				note.items.clear();
				note.items.addAll(items);
				for (int i = 0; i < items.size(); i++) items.get(i).setValue(values.get(i));
				note.encryptOnSend = flags[0];
				note.saveMessageOnSend = flags[1];
				note.signOnSend = flags[2];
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
