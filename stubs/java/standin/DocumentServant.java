/*
 * Server stand-in: a note as a document, reached through one database handle. It serves every
 * IDocument operation on the note it holds.
 */
package standin;

import lotus.domino.NotesException;
import lotus.domino.corba.*;

final class DocumentServant extends Servant implements IDocument
{
	final DatabaseServant database;
	final Note note;
	/** The view the document was reached through (null if none), and its full-text search score. */
	ViewServant parentView;
	int ftScore;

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

	public boolean save(boolean force, boolean makeResponse, boolean markRead, ArrayOfTransactionsHolder updates, DocDataHolder doc) throws NotesException {
		throw new UnsupportedOperationException("save");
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

	public void doUpdates(ArrayOfTransactionsHolder updates) throws NotesException {
		throw new UnsupportedOperationException("doUpdates");
	}
}
