package lotus.domino.cso;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import lotus.domino.NotesException;
import lotus.domino.corba.ISession;

public class Session extends Base implements lotus.domino.Session
{
	transient int protocolMajor = 1;
	transient int protocolMinor = 13;
	private transient ISession rSession = null;

	Session(ISession rSession) throws NotesException {
		super(rSession, null);
		this.rSession = rSession;
	}

	ISession getRSession() {
		return rSession;
	}

	public lotus.domino.DateRange createDateRange() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DateRange createDateRange(lotus.domino.DateTime start, lotus.domino.DateTime end) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DateRange createDateRange(Date start, Date end) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DateTime createDateTime(Date date) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DateTime createDateTime(Calendar calendar) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DateTime createDateTime(String dateTime) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Log createLog(String name) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Name createName(String name) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Name createName(String name, String language) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Newsletter createNewsletter(lotus.domino.DocumentCollection collection) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Registration createRegistration() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.RichTextStyle createRichTextStyle() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.RichTextParagraphStyle createRichTextParagraphStyle() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Stream createStream() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DxlExporter createDxlExporter() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DxlImporter createDxlImporter() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.ColorObject createColorObject() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.AdministrationProcess createAdministrationProcess(String server) throws NotesException {
		throw notImplemented();
	}

	public Vector evaluate(String formula) throws NotesException {
		throw notImplemented();
	}

	public Vector evaluate(String formula, lotus.domino.Document document) throws NotesException {
		throw notImplemented();
	}

	public Vector freeTimeSearch(lotus.domino.DateRange window, int duration, Object names, boolean firstFit) throws NotesException {
		throw notImplemented();
	}

	public Vector getAddressBooks() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.AgentContext getAgentContext() throws NotesException {
		throw notImplemented();
	}

	public String getCommonUserName() throws NotesException {
		throw notImplemented();
	}

	public boolean isConvertMime() throws NotesException {
		throw notImplemented();
	}

	public boolean isConvertMIME() throws NotesException {
		throw notImplemented();
	}

	public void setConvertMime(boolean convert) throws NotesException {
		throw notImplemented();
	}

	public void setConvertMIME(boolean convert) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Database getDatabase(String server, String database) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Database getDatabase(String server, String database, boolean createOnFail) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.DbDirectory getDbDirectory(String server) throws NotesException {
		throw notImplemented();
	}

	public String getEnvironmentString(String name) throws NotesException {
		throw notImplemented();
	}

	public String getEnvironmentString(String name, boolean system) throws NotesException {
		throw notImplemented();
	}

	public Object getEnvironmentValue(String name) throws NotesException {
		throw notImplemented();
	}

	public Object getEnvironmentValue(String name, boolean system) throws NotesException {
		throw notImplemented();
	}

	public void setEnvironmentVar(String name, Object value) throws NotesException {
		throw notImplemented();
	}

	public void setEnvironmentVar(String name, Object value, boolean system) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.International getInternational() throws NotesException {
		throw notImplemented();
	}

	public String getNotesVersion() throws NotesException {
		throw notImplemented();
	}

	public String getPlatform() throws NotesException {
		throw notImplemented();
	}

	public String getServerName() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Database getURLDatabase() throws NotesException {
		throw notImplemented();
	}

	public String getUserName() throws NotesException {
		throw notImplemented();
	}

	public String getEffectiveUserName() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Name getUserNameObject() throws NotesException {
		throw notImplemented();
	}

	public boolean isOnServer() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Base resolve(String url) throws NotesException {
		throw notImplemented();
	}

	public Vector getUserNameList() throws NotesException {
		throw notImplemented();
	}

	public String getURL() throws NotesException {
		throw notImplemented();
	}

	public String getHttpURL() throws NotesException {
		throw notImplemented();
	}

	public String getSessionToken() throws NotesException {
		throw notImplemented();
	}

	public String getSessionToken(String server) throws NotesException {
		throw notImplemented();
	}

	public Object getCredentials() throws NotesException {
		throw notImplemented();
	}

	public String getOrgDirectoryPath() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Database getCurrentDatabase() throws NotesException {
		throw notImplemented();
	}

	public boolean isValid() {
		return rSession.isValid();
	}

	public Vector getUserGroupNameList() throws NotesException {
		throw notImplemented();
	}

	public String sendConsoleCommand(String server, String command) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Document getUserPolicySettings(String server, String name, int type) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Document getUserPolicySettings(String server, String name, int type, String explicitPolicy) throws NotesException {
		throw notImplemented();
	}

	public String hashPassword(String password) throws NotesException {
		throw notImplemented();
	}

	public boolean verifyPassword(String password, String hashedPassword) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.PropertyBroker getPropertyBroker() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Directory getDirectory() throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.Directory getDirectory(String server) throws NotesException {
		throw notImplemented();
	}

	public boolean isTrustedSession() throws NotesException {
		throw notImplemented();
	}

	public boolean isRestricted() throws NotesException {
		throw notImplemented();
	}

	public boolean resetUserPassword(String server, String userName, String password) throws NotesException {
		throw notImplemented();
	}

	public boolean resetUserPassword(String server, String userName, String password, int downloadCount) throws NotesException {
		throw notImplemented();
	}

	public boolean isTrackMillisecInJavaDates() throws NotesException {
		throw notImplemented();
	}

	public void setTrackMillisecInJavaDates(boolean track) throws NotesException {
		throw notImplemented();
	}

	public void setAllowLoopBack(boolean allow) throws NotesException {
		throw notImplemented();
	}
}
