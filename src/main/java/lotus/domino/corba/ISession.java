package lotus.domino.corba;

import lotus.domino.NotesException;

public interface ISession extends IBase
{
	void close() throws NotesException;
	NameAndObject resolve(String paramString) throws NotesException;
	DateTime createDateTime(String paramString) throws NotesException;
	IDateTime createDateTimeObject(DateTime paramDateTime) throws NotesException;
	ILog createLog(String paramString) throws NotesException;
	IDxlExporter createDxlExporter() throws NotesException;
	IDxlImporter createDxlImporter() throws NotesException;
	NameData createName(String paramString1, String paramString2) throws NotesException;
	INewsletter createNewsletter(IDocumentCollection paramIDocumentCollection) throws NotesException;
	RichTextStyleData createRichTextStyle() throws NotesException;
	RichTextParagraphStyleData createRichTextParagraphStyle() throws NotesException;
	ItemValue evaluate(String paramString, IDocument paramIDocument) throws NotesException;
	ItemValue evaluate2(String paramString, IDocument paramIDocument, org.omg.CORBA.BooleanHolder paramBooleanHolder) throws NotesException;
	DateRange[] freeTimeSearch(DateRange paramDateRange, int paramInt1, String[] paramArrayOfString, boolean paramBoolean) throws NotesException;
	IDatabase[] getAddressBooks() throws NotesException;
	SessionData getData() throws NotesException;
	DbCache getDatabase(String paramString1, String paramString2, boolean paramBoolean) throws NotesException;
	IDbDirectory getDbDirectory(String paramString) throws NotesException;
	String getEnvironmentString(String paramString, boolean paramBoolean) throws NotesException;
	ItemValue getEnvironmentValue(String paramString, boolean paramBoolean) throws NotesException;
	DbCache getURLDatabase() throws NotesException;
	NameData[] getUserNameList(org.omg.CORBA.IntHolder paramIntHolder) throws NotesException;
	void setEnvironmentVar(String paramString, ItemValue paramItemValue, boolean paramBoolean) throws NotesException;
	String getRangeText(DateRange paramDateRange) throws NotesException;
	void setRangeText(String paramString, DateRangeHolder paramDateRangeHolder) throws NotesException;
	void setCvtMimeToRT(boolean paramBoolean);
	lotus.domino.UserObjectBase loadUserObject(String paramString) throws NotesException;
	String getURL() throws NotesException;
	String getSessionToken() throws NotesException;
	SessionDataU getSessionData_U() throws NotesException;
	IAdministrationProcess createAdministrationProcess(String paramString) throws NotesException;
	IRegistration createRegistration() throws NotesException;
	IColorObject createColorObject() throws NotesException;
	String getNotesURL() throws NotesException;
	StreamDataU createStream() throws NotesException;
	byte[] getLMBCS(String paramString) throws NotesException;
	NameData[] getUserGroupNameList(org.omg.CORBA.IntHolder paramIntHolder) throws NotesException;
	String sendConsoleCommand(String paramString1, String paramString2) throws NotesException;
	IDocument getUserPolicySettings(IDatabaseHolder paramIDatabaseHolder, String paramString1, String paramString2, int paramInt, String paramString3, String paramString4) throws NotesException;
	String hashPassword(String paramString) throws NotesException;
	boolean verifyPassword(String paramString1, String paramString2) throws NotesException;
	void adjustRefCount(int paramInt);
	void bulkDecRefCount(NameAndObject[] paramArrayOfNameAndObject) throws NotesException;
	void recycle() throws NotesException;
	void bulkRecycle(NameAndObject[] paramArrayOfNameAndObject) throws NotesException;
	boolean isValid();
}
