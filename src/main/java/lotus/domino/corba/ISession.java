/*
 * Operations of a remote session, the object from which a client creates date-times, names, logs,
 * streams, DXL tools, registration, administration and color objects. It also opens databases and
 * directories, evaluates formulas, reads and writes environment variables, and manages the
 * lifetime of remote objects. Many results arrive as plain data structs such as SessionData,
 * DbCache, NameData and ItemValue rather than as remote references. Some operations are versioned
 * unions, for example getSessionData_U and createStream.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface ISession extends IBase
{
	void close() throws NotesException;
	NameAndObject resolve(String url) throws NotesException;
	DateTime createDateTime(String text) throws NotesException;
	IDateTime createDateTimeObject(DateTime dateTime) throws NotesException;
	ILog createLog(String name) throws NotesException;
	IDxlExporter createDxlExporter() throws NotesException;
	IDxlImporter createDxlImporter() throws NotesException;
	NameData createName(String name, String language) throws NotesException;
	INewsletter createNewsletter(IDocumentCollection collection) throws NotesException;
	RichTextStyleData createRichTextStyle() throws NotesException;
	RichTextParagraphStyleData createRichTextParagraphStyle() throws NotesException;
	ItemValue evaluate(String formula, IDocument document) throws NotesException;
	/**
	 * Works like evaluate, but the server also fills the BooleanHolder as an out value alongside
	 * the returned ItemValue.
	 */
	ItemValue evaluate2(String formula, IDocument document, org.omg.CORBA.BooleanHolder changed) throws NotesException;
	DateRange[] freeTimeSearch(DateRange window, int duration, String[] names, boolean firstFit) throws NotesException;
	IDatabase[] getAddressBooks() throws NotesException;
	SessionData getData() throws NotesException;
	DbCache getDatabase(String serverName, String path, boolean createOnFail) throws NotesException;
	IDbDirectory getDbDirectory(String serverName) throws NotesException;
	String getEnvironmentString(String name, boolean system) throws NotesException;
	ItemValue getEnvironmentValue(String name, boolean system) throws NotesException;
	DbCache getURLDatabase() throws NotesException;
	/**
	 * count is an IntHolder out parameter that the server fills in the same call that returns the
	 * array.
	 */
	NameData[] getUserNameList(org.omg.CORBA.IntHolder count) throws NotesException;
	void setEnvironmentVar(String name, ItemValue value, boolean system) throws NotesException;
	String getRangeText(DateRange range) throws NotesException;
	/**
	 * Nothing is returned here; the range parsed from text is written back into range.value.
	 */
	void setRangeText(String text, DateRangeHolder range) throws NotesException;
	void setCvtMimeToRT(boolean convert);
	lotus.domino.UserObjectBase loadUserObject(String className) throws NotesException;
	String getURL() throws NotesException;
	String getSessionToken() throws NotesException;
	/**
	 * The versioned form of getData; its only variant, V1_10, wraps the same SessionData struct.
	 */
	SessionDataU getSessionData_U() throws NotesException;
	IAdministrationProcess createAdministrationProcess(String serverName) throws NotesException;
	IRegistration createRegistration() throws NotesException;
	IColorObject createColorObject() throws NotesException;
	String getNotesURL() throws NotesException;
	StreamDataU createStream() throws NotesException;
	byte[] getLMBCS(String text) throws NotesException;
	/**
	 * Follows the same pattern as getUserNameList, with the count delivered through the IntHolder.
	 */
	NameData[] getUserGroupNameList(org.omg.CORBA.IntHolder count) throws NotesException;
	String sendConsoleCommand(String serverName, String command) throws NotesException;
	IDocument getUserPolicySettings(IDatabaseHolder database, String serverName, String name, int type, String explicitPolicy, String reserved) throws NotesException;
	String hashPassword(String password) throws NotesException;
	boolean verifyPassword(String password, String hashedPassword) throws NotesException;
	/**
	 * Reference counting and recycling of remote objects; the bulk forms handle a batch of
	 * NameAndObject entries in one call.
	 */
	void adjustRefCount(int delta);
	void bulkDecRefCount(NameAndObject[] objects) throws NotesException;
	void recycle() throws NotesException;
	void bulkRecycle(NameAndObject[] objects) throws NotesException;
	boolean isValid();
}
