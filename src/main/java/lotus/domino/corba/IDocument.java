/*
 * Remote document operations: item and rich-text creation, copying, encryption, attachments,
 * responses, folders, removal, saving, sending, signing, XML, MIME entities and locking. Many
 * calls return data structs such as ItemData, DocData, DCData or EmbeddedData in place of a bare
 * remote reference.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IDocument extends IBase
{
	String getURL() throws NotesException;
	String getNotesURL() throws NotesException;
	ItemData appendItemValue(String name, ItemValue value) throws NotesException;
	/**
	 * computeWithForm and save both take an ArrayOfTransactionsHolder and a DocDataHolder, so a
	 * single call can carry transactions and document data besides its boolean result.
	 */
	boolean computeWithForm(boolean doDataTypes, ArrayOfTransactionsHolder updates, DocDataHolder doc) throws NotesException;
	void copyAllItems(IDocument destination, boolean replace) throws NotesException;
	/**
	 * copyToDatabase and createReplyMessage return a remote IDocument, whereas encrypt and
	 * makeResponse return DocData.
	 */
	IDocument copyToDatabase(IDatabase database) throws NotesException;
	ItemData createRichTextItem(String name) throws NotesException;
	IDocument createReplyMessage(boolean toAll) throws NotesException;
	DocData encrypt() throws NotesException;
	EmbeddedData getAttachment(String name) throws NotesException;
	ItemValue[] getColumnValues() throws NotesException;
	NameAndObject[] getEmbeddedObjects() throws NotesException;
	int getFTSearchScore() throws NotesException;
	DateTime getLastAccessed() throws NotesException;
	DateTime getLastModified() throws NotesException;
	/**
	 * getMIMEEntity and createMIMEEntity both return MIMEEntityDataStructs for the named item.
	 */
	MIMEEntityDataStructs getMIMEEntity(String itemName) throws NotesException;
	IView getParentView() throws NotesException;
	DCData getResponses() throws NotesException;
	int getSize() throws NotesException;
	String getSigner() throws NotesException;
	void setUniversalID(String unid) throws NotesException;
	String getVerifier() throws NotesException;
	boolean hasEmbedded() throws NotesException;
	boolean isEncrypted() throws NotesException;
	boolean isDeleted() throws NotesException;
	String[] getFolderReferences() throws NotesException;
	DocData makeResponse(IDocument parent) throws NotesException;
	void putInFolder(String name, boolean createOnFail) throws NotesException;
	/**
	 * remove and removePermanently each take a force flag and report the outcome as a boolean.
	 */
	boolean remove(boolean force) throws NotesException;
	boolean removePermanently(boolean force) throws NotesException;
	void removeFromFolder(String name) throws NotesException;
	boolean renderToRTItem(IRichTextItem richTextItem) throws NotesException;
	boolean save(boolean force, boolean makeResponse, boolean markRead, ArrayOfTransactionsHolder updates, DocDataHolder doc) throws NotesException;
	void send(boolean attachForm, String[] recipients) throws NotesException;
	void sign() throws NotesException;
	String generateXML() throws NotesException;
	MIMEEntityDataStructs createMIMEEntity(String itemName) throws NotesException;
	/**
	 * closeMIMEEntities takes the item name and a save flag, and reports the outcome as a boolean.
	 */
	boolean closeMIMEEntities(String itemName, boolean save) throws NotesException;
	String[] getReceivedItemText() throws NotesException;
	String[] getLockHolders() throws NotesException;
	/**
	 * There are three lock forms: lock with no names, lockS with one name and lockA with a name
	 * array. Each takes a lock type and a provisionalOk flag.
	 */
	boolean lock(int lockType, boolean provisionalOk) throws NotesException;
	boolean lockS(int lockType, String name, boolean provisionalOk) throws NotesException;
	boolean lockA(int lockType, String[] names, boolean provisionalOk) throws NotesException;
	void unlock() throws NotesException;
	/**
	 * doUpdates takes its transactions through the same holder type that save and computeWithForm
	 * use.
	 */
	void doUpdates(ArrayOfTransactionsHolder updates) throws NotesException;
	/**
	 * Returns the whole DocData, both the DocInfo and the item array.
	 */
	DocData getData() throws NotesException;
}
