/*
 * Root proxy of the client. The constructor reads the server's SessionData once, so the user,
 * server, platform and version getters answer from that copy without a round trip. Most other
 * members validate, call the remote session, and wrap the result in a new proxy owned by this
 * session. The convert-MIME flag is mirrored here after the server accepts it, while the
 * millisecond and loop-back flags exist only in this object. recycle closes the server session and
 * marks this proxy invalid; afterwards, every method that validates throws.
 */
package lotus.domino.cso;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import lotus.domino.NotesException;
import lotus.domino.corba.DateRange;
import lotus.domino.corba.IDatabase;
import lotus.domino.corba.IDatabaseHolder;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.ISession;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.NameAndObject;
import lotus.domino.corba.NameData;
import lotus.domino.corba.SessionData;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;

/**
 * Client-side session: the root of every proxy. It caches the session facts the server sends when
 * the session opens, including the protocol version the other proxies check.
 */
public class Session extends Base implements lotus.domino.Session
{
	/**
	 * Both fields are set once, from the session data, in the constructor.
	 */
	transient int protocolMajor;
	transient int protocolMinor;
	private transient ISession rSession = null;
	private transient SessionData data;
	/**
	 * Local copy of the server's convert-MIME setting, true until setConvertMime changes it;
	 * isConvertMime never asks the server.
	 */
	private transient boolean convertMime = true;
	/**
	 * The setters below only store these two flags and send nothing to the server.
	 */
	private transient boolean trackMillisec = false;
	private transient boolean allowLoopBack = false;

	/**
	 * The session data is fetched immediately, so if getData fails, no Session is built. Base
	 * receives null as the parent because this object is the root.
	 */
	public Session(ISession rSession) throws NotesException {
		super(rSession, null);
		this.rSession = rSession;
		data = rSession.getData();
		protocolMajor = data.protocolMajor;
		protocolMinor = data.protocolMinor;
	}

	ISession getRSession() throws NotesException {
		validate();
		return rSession;
	}

	private void validate() throws NotesException {
		checkValid();
	}

	public lotus.domino.DateRange createDateRange() throws NotesException {
		validate();
		// Both ends start as null; getDateRangeData later sends each missing end as a new
		// DateTime(this).
		return new lotus.domino.cso.DateRange(this, null, null);
	}

	public lotus.domino.DateRange createDateRange(lotus.domino.DateTime start, lotus.domino.DateTime end) throws NotesException {
		validate();
		return new lotus.domino.cso.DateRange(this, start, end);
	}

	public lotus.domino.DateRange createDateRange(Date start, Date end) throws NotesException {
		// Each Date is wrapped first, so validity is checked in each createDateTime call and again
		// in createDateRange.
		return createDateRange(createDateTime(start), createDateTime(end));
	}

	public lotus.domino.DateTime createDateTime(Date date) throws NotesException {
		validate();
		return new DateTime(this, date);
	}

	public lotus.domino.DateTime createDateTime(Calendar calendar) throws NotesException {
		validate();
		return new DateTime(this, calendar);
	}

	public lotus.domino.DateTime createDateTime(String dateTime) throws NotesException {
		validate();
		// The text is parsed on the server, unlike the Date and Calendar overloads, which build
		// the DateTime from the value directly.
		return new DateTime(this, rSession.createDateTime(STR(dateTime)));
	}

	public lotus.domino.Log createLog(String name) throws NotesException {
		validate();
		return new Log(this, rSession.createLog(STR(name)));
	}

	public lotus.domino.Name createName(String name) throws NotesException {
		// The language is passed on as null, which createName hands to STR.
		return createName(name, null);
	}

	public lotus.domino.Name createName(String name, String language) throws NotesException {
		validate();
		return new Name(this, rSession.createName(STR(name), STR(language)));
	}

	public lotus.domino.Newsletter createNewsletter(lotus.domino.DocumentCollection collection) throws NotesException {
		validate();
		// The collection must be this package's DocumentCollection; its remote collection is sent,
		// not its cached note IDs.
		return new Newsletter(this, rSession.createNewsletter(((DocumentCollection) collection).getRCollection()));
	}

	public lotus.domino.Registration createRegistration() throws NotesException {
		validate();
		return new Registration(this, rSession.createRegistration());
	}

	public lotus.domino.RichTextStyle createRichTextStyle() throws NotesException {
		validate();
		return new RichTextStyle(this, rSession.createRichTextStyle());
	}

	public lotus.domino.RichTextParagraphStyle createRichTextParagraphStyle() throws NotesException {
		validate();
		return new RichTextParagraphStyle(this, rSession.createRichTextParagraphStyle());
	}

	public lotus.domino.Stream createStream() throws NotesException {
		validate();
		// The server's stream struct is read in its V1_10 form.
		return new Stream(this, rSession.createStream().V1_10());
	}

	public lotus.domino.DxlExporter createDxlExporter() throws NotesException {
		validate();
		return new DxlExporter(this, rSession.createDxlExporter());
	}

	public lotus.domino.DxlImporter createDxlImporter() throws NotesException {
		validate();
		return new DxlImporter(this, rSession.createDxlImporter());
	}

	public lotus.domino.ColorObject createColorObject() throws NotesException {
		validate();
		return new ColorObject(this, rSession.createColorObject());
	}

	public lotus.domino.AdministrationProcess createAdministrationProcess(String server) throws NotesException {
		validate();
		return new AdministrationProcess(this, rSession.createAdministrationProcess(STR(server)));
	}

	public Vector evaluate(String formula) throws NotesException {
		return evaluate(formula, null);
	}

	/**
	 * With a document, its pending changes go to the server first, and its cache is refreshed when
	 * the formula changed it.
	 */
	public Vector evaluate(String formula, lotus.domino.Document document) throws NotesException {
		validate();
		ItemValue value;
		if (document == null)
			value = rSession.evaluate(STR(formula), null);
		else {
			Document doc = (Document) document;
			doc.sendUpdates();
			BooleanHolder changed = new BooleanHolder();
			// evaluate2 reports through the holder whether the formula modified the document, and
			// only then is the local cache refreshed.
			value = rSession.evaluate2(STR(formula), doc.getRDocument(), changed);
			if (changed.value) doc.refreshCache();
		}
		// The server's result is unpacked into a Vector the same way item values are.
		return Utils.unpackValues(this, value);
	}

	/**
	 * names is one name (a String or a Name, sent in its canonical form) or a Vector or array of
	 * them. The result is null when no time is free.
	 */
	public Vector freeTimeSearch(lotus.domino.DateRange window, int duration, Object names, boolean firstFit) throws NotesException {
		validate();
		// A Vector or an Object[] is treated as a list; anything else, including a single String,
		// a Name or null, becomes a one-element array. Elements that are neither a Name nor a
		// String are dropped, so the input {"A", 5, nameObject} sends two names, and a null input
		// sends none.
		Object[] given = (names instanceof Vector) ? ((Vector) names).toArray() : (names instanceof Object[]) ? (Object[]) names : new Object[] {names};
		Vector nameList = new Vector(given.length);
		for (int i = 0; i < given.length; i++) {
			if (given[i] instanceof lotus.domino.Name) nameList.addElement(((lotus.domino.Name) given[i]).getCanonical());
			else if (given[i] instanceof String) nameList.addElement(given[i]);
		}
		// window must be this package's DateRange; its start and end travel as a struct, with any
		// missing end sent as a new DateTime.
		DateRange[] free = rSession.freeTimeSearch(((lotus.domino.cso.DateRange) window).getDateRangeData(), duration,
			Utils.strVectorToArray(nameList), firstFit);
		// A null answer and an empty answer from the server both give null, never an empty Vector.
		if (free == null || free.length == 0) return null;
		Vector out = new Vector(free.length);
		for (int i = 0; i < free.length; i++) out.addElement(new lotus.domino.cso.DateRange(this, free[i]));
		return out;
	}

	public Vector getAddressBooks() throws NotesException {
		validate();
		IDatabase[] books = rSession.getAddressBooks();
		Vector out = new Vector(books.length);
		// Builds one Database proxy per remote database, in the order the server returns them.
		for (int i = 0; i < books.length; i++) out.addElement(new Database(this, books[i]));
		return out;
	}

	/** A remote session runs in no agent. */
	public lotus.domino.AgentContext getAgentContext() throws NotesException {
		validate();
		return null;
	}

	public String getCommonUserName() throws NotesException {
		validate();
		return data.commonUserName;
	}

	public boolean isConvertMime() throws NotesException {
		validate();
		return convertMime;
	}

	public boolean isConvertMIME() throws NotesException {
		return isConvertMime();
	}

	public void setConvertMime(boolean convert) throws NotesException {
		validate();
		// The server is told first, so if that call throws, the cached flag keeps its old value.
		rSession.setCvtMimeToRT(convert);
		convertMime = convert;
	}

	public void setConvertMIME(boolean convert) throws NotesException {
		setConvertMime(convert);
	}

	/** A database that does not exist is not created. */
	public lotus.domino.Database getDatabase(String server, String database) throws NotesException {
		return getDatabase(server, database, false);
	}

	public lotus.domino.Database getDatabase(String server, String database, boolean createOnFail) throws NotesException {
		validate();
		// createOnFail is passed through to the server unchanged.
		return new Database(this, rSession.getDatabase(STR(server), STR(database), createOnFail));
	}

	public lotus.domino.DbDirectory getDbDirectory(String server) throws NotesException {
		validate();
		return new DbDirectory(this, rSession.getDbDirectory(STR(server)));
	}

	public String getEnvironmentString(String name) throws NotesException {
		return getEnvironmentString(name, false);
	}

	public String getEnvironmentString(String name, boolean system) throws NotesException {
		validate();
		return rSession.getEnvironmentString(STR(name), system);
	}

	public Object getEnvironmentValue(String name) throws NotesException {
		return getEnvironmentValue(name, false);
	}

	/** null when the variable is not set. */
	public Object getEnvironmentValue(String name, boolean system) throws NotesException {
		validate();
		ItemValue value = rSession.getEnvironmentValue(STR(name), system);
		// An item value of kind 4 gives null; any other kind is unpacked into a single Java value.
		return value.discriminator() == 4 ? null : Utils.unpackItemValue(this, value);
	}

	public void setEnvironmentVar(String name, Object value) throws NotesException {
		setEnvironmentVar(name, value, false);
	}

	public void setEnvironmentVar(String name, Object value, boolean system) throws NotesException {
		validate();
		ItemValue v = new ItemValue();
		// value is packed into a fresh ItemValue by the shared helper, the reverse of the
		// unpacking that getEnvironmentValue does.
		Utils.buildItemValue(value, v);
		rSession.setEnvironmentVar(STR(name), v, system);
	}

	public lotus.domino.International getInternational() throws NotesException {
		throw notSupported();
	}

	public String getNotesVersion() throws NotesException {
		validate();
		return data.notesVersion;
	}

	public String getPlatform() throws NotesException {
		validate();
		return data.platform;
	}

	public String getServerName() throws NotesException {
		validate();
		return data.serverName;
	}

	public lotus.domino.Database getURLDatabase() throws NotesException {
		validate();
		return new Database(this, rSession.getURLDatabase());
	}

	public String getUserName() throws NotesException {
		validate();
		return data.userName;
	}

	/** A remote session acts as the user who opened it. */
	public String getEffectiveUserName() throws NotesException {
		return getUserName();
	}

	public lotus.domino.Name getUserNameObject() throws NotesException {
		// Builds a new Name on every call, which costs a server round trip through createName.
		return createName(getUserName());
	}

	public boolean isOnServer() throws NotesException {
		validate();
		return data.isOnServer;
	}

	/**
	 * The database, document, view, form or agent a URL of the server names.
	 */
	public lotus.domino.Base resolve(String url) throws NotesException {
		validate();
		NameAndObject r = rSession.resolve(STR(url));
		// A result with no database gives null. After that, the document, view, form and agent are
		// tried in that order, and the database itself is returned when none of them is set, so a
		// result holding both a document and a view yields the document.
		if (r == null || r.databaseObject == null) return null;
		// The database proxy is built with the name the server resolved.
		Database db = new Database(this, r.name, r.databaseObject);
		if (r.documentObject != null) return new Document(db, r.documentObject);
		if (r.viewObject != null) return new View(db, r.viewObject);
		if (r.formObject != null) return new Form(db, null, r.formObject);
		if (r.agentObject != null) return new Agent(db, null, r.agentObject);
		return db;
	}

	public Vector getUserNameList() throws NotesException {
		validate();
		// The count holder is thrown away; the array length alone sizes the result.
		return toNames(rSession.getUserNameList(new IntHolder()));
	}

	public Vector getUserGroupNameList() throws NotesException {
		validate();
		return toNames(rSession.getUserGroupNameList(new IntHolder()));
	}

	private Vector toNames(NameData[] names) {
		Vector out = new Vector(names.length);
		// Each entry becomes a Name without any further server call.
		for (int i = 0; i < names.length; i++) out.addElement(new Name(this, names[i]));
		return out;
	}

	public String getURL() throws NotesException {
		validate();
		return rSession.getURL();
	}

	public String getHttpURL() throws NotesException {
		validate();
		// Returns the same server URL that getURL returns.
		return rSession.getURL();
	}

	public String getSessionToken() throws NotesException {
		validate();
		return rSession.getSessionToken();
	}

	/** The server hands out tokens for itself only. */
	public String getSessionToken(String server) throws NotesException {
		validate();
		// A null or empty server means this server. Any other name is canonicalized on the server
		// and compared, ignoring case, with the server name from the session data, so an
		// abbreviated form of this server's name still matches.
		if (server != null && !server.isEmpty() && !rSession.createName(server, "").canonical.equalsIgnoreCase(data.serverName))
			throw notSupported();
		return rSession.getSessionToken();
	}

	public Object getCredentials() throws NotesException {
		throw notSupported();
	}

	public String getOrgDirectoryPath() throws NotesException {
		throw notSupported();
	}

	/** A remote session has no current database. */
	public lotus.domino.Database getCurrentDatabase() throws NotesException {
		validate();
		return null;
	}

	public boolean isValid() {
		// This skips the validity check. Because && short-circuits, the server is asked only while
		// the local flag is still set.
		return validFlag() && rSession.isValid();
	}

	public String sendConsoleCommand(String server, String command) throws NotesException {
		validate();
		return rSession.sendConsoleCommand(STR(server), STR(command));
	}

	public lotus.domino.Document getUserPolicySettings(String server, String name, int type) throws NotesException {
		return getUserPolicySettings(server, name, type, null);
	}

	public lotus.domino.Document getUserPolicySettings(String server, String name, int type, String explicitPolicy) throws NotesException {
		validate();
		// The holder receives the database that holds the settings document, and the document
		// proxy is attached to a new Database for it.
		IDatabaseHolder db = new IDatabaseHolder();
		IDocument doc = rSession.getUserPolicySettings(db, STR(server), STR(name), type, STR(explicitPolicy), "");
		return doc == null ? null : new Document(new Database(this, db.value), doc);
	}

	public String hashPassword(String password) throws NotesException {
		validate();
		return rSession.hashPassword(STR(password));
	}

	public boolean verifyPassword(String password, String hashedPassword) throws NotesException {
		validate();
		return rSession.verifyPassword(STR(password), STR(hashedPassword));
	}

	/** A remote session has no property broker. */
	public lotus.domino.PropertyBroker getPropertyBroker() throws NotesException {
		validate();
		return null;
	}

	public lotus.domino.Directory getDirectory() throws NotesException {
		throw notSupported();
	}

	public lotus.domino.Directory getDirectory(String server) throws NotesException {
		throw notSupported();
	}

	public boolean isTrustedSession() throws NotesException {
		validate();
		// Both trust checks answer false from this object without asking the server.
		return false;
	}

	public boolean isRestricted() throws NotesException {
		validate();
		return false;
	}

	public boolean resetUserPassword(String server, String userName, String password) throws NotesException {
		throw notSupported();
	}

	public boolean resetUserPassword(String server, String userName, String password, int downloadCount) throws NotesException {
		throw notSupported();
	}

	public boolean isTrackMillisecInJavaDates() throws NotesException {
		validate();
		return trackMillisec;
	}

	public void setTrackMillisecInJavaDates(boolean track) throws NotesException {
		validate();
		trackMillisec = track;
	}

	public void setAllowLoopBack(boolean allow) throws NotesException {
		validate();
		allowLoopBack = allow;
	}

	/**
	 * Closes the session on the server; the session and its proxies are no longer valid.
	 */
	public void recycle() throws NotesException {
		synchronized (this) {
			// A second recycle returns at once with no server call. markInvalid runs after the
			// remote recycle, so if that call throws, the proxy stays valid.
			if (!validFlag()) return;
			rSession.recycle();
			markInvalid();
		}
	}

	public String toString() {
		// Reads the cached user name without a validity check, so it still works after recycle.
		return data.userName;
	}
}
