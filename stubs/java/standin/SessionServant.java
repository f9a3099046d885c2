/*
 * Server stand-in: the session the server opens for one user. It serves every ISession operation
 * from the server's state; the ORB stand-in delivers the session stub's calls here.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lotus.domino.NotesException;
import lotus.domino.UserObjectBase;
import lotus.domino.corba.DateRange;
import lotus.domino.corba.DateRangeHolder;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.DbCache;
import lotus.domino.corba.IAdministrationProcess;
import lotus.domino.corba.IColorObject;
import lotus.domino.corba.IDatabase;
import lotus.domino.corba.IDatabaseHolder;
import lotus.domino.corba.IDateTime;
import lotus.domino.corba.IDbDirectory;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IDocumentCollection;
import lotus.domino.corba.IDxlExporter;
import lotus.domino.corba.IDxlImporter;
import lotus.domino.corba.ILog;
import lotus.domino.corba.INewsletter;
import lotus.domino.corba.IRegistration;
import lotus.domino.corba.ISession;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.NameAndObject;
import lotus.domino.corba.NameData;
import lotus.domino.corba.RichTextParagraphStyleData;
import lotus.domino.corba.RichTextStyleData;
import lotus.domino.corba.SessionData;
import lotus.domino.corba.SessionDataU;
import lotus.domino.corba.StreamDataU;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;

/**
 * Serves each session call from the shared Server state, building new servant objects for
 * databases, documents, directories and names on every call. Each operation except close, recycle,
 * isValid, setCvtMimeToRT and the two reference-count calls fails with error 4376 once close or
 * recycle has run. Environment variables live in a map on the server, read and written under the
 * server's lock, with a "$" prefix on names that are not system names. Only this one server can be
 * named, so a call for any other server fails with error 4000.
 */
public class SessionServant extends Servant implements ISession
{
	final Server server;
	/** The user's canonical name. */
	final String user;
	private boolean open = true;
	private boolean convertMimeToRT = true;
	private int refCount = 1;

	SessionServant(Server server, String user) {
		this.server = server;
		this.user = user;
	}

	private void checkOpen() throws NotesException {
		if (!open) throw error(4376, "The session has been closed");
	}

	public synchronized void close() throws NotesException {
		open = false;
	}

	/**
	 * A URL this server hands out: http://address/path or notes://server/replicaID, then for a note
	 * an optional 0 segment and the note's UNID; a query after "?" is ignored.
	 */
	public NameAndObject resolve(String url) throws NotesException {
		checkOpen();
		String rest = url.replaceFirst("\\?.*$", "");
		int scheme = rest.indexOf("://");
		if (scheme < 0) throw error(4282, "Invalid URL: " + url);
		rest = rest.substring(scheme + 3);
		String[] segments = rest.substring(rest.indexOf('/') + 1).split("/");
		if (rest.indexOf('/') < 0) segments = new String[0];
		for (int end = segments.length; end > 0; end--) {
			Db db = server.databaseByPathOrReplicaID(String.join("/", Arrays.copyOfRange(segments, 0, end)));
			if (db == null) continue;
			NameAndObject result = new NameAndObject();
			result.name = db.path;
			DatabaseServant rdb = new DatabaseServant(this, db);
			result.databaseObject = rdb;
			List<String> tail = new ArrayList<>(Arrays.asList(segments).subList(end, segments.length));
			if (!tail.isEmpty() && tail.get(0).equals("0")) tail.remove(0);
			if (tail.isEmpty()) return result;
			Note note = tail.size() == 1 ? db.byUNID(tail.get(0)) : null;
			if (note == null) throw error(4282, "Invalid URL: " + url);
			result.documentObject = new DocumentServant(rdb, note);
			return result;
		}
		throw error(4282, "Invalid URL: " + url);
	}

	public DateTime createDateTime(String text) throws NotesException {
		checkOpen();
		return DateTimeServant.parse(server, text);
	}

	public IDateTime createDateTimeObject(DateTime dateTime) throws NotesException {
		checkOpen();
		return new DateTimeServant(server, dateTime);
	}

	public ILog createLog(String name) throws NotesException {
		checkOpen();
		return new FactoryObject("Log", name);
	}

	public IDxlExporter createDxlExporter() throws NotesException {
		checkOpen();
		return new FactoryObject("DxlExporter", user);
	}

	public IDxlImporter createDxlImporter() throws NotesException {
		checkOpen();
		return new FactoryObject("DxlImporter", user);
	}

	public NameData createName(String name, String language) throws NotesException {
		checkOpen();
		return Names.parse(name, language);
	}

	public INewsletter createNewsletter(IDocumentCollection collection) throws NotesException {
		checkOpen();
		return new FactoryObject("Newsletter", collection);
	}

	public RichTextStyleData createRichTextStyle() throws NotesException {
		checkOpen();
		RichTextStyleData s = new RichTextStyleData();
		s.bold = s.italic = s.underline = s.strikethrough = s.effects = s.fontSize = s.color = s.font = 255;
		return s;
	}

	public RichTextParagraphStyleData createRichTextParagraphStyle() throws NotesException {
		checkOpen();
		RichTextParagraphStyleData s = new RichTextParagraphStyleData();
		s.alignment = 0;
		s.firstLineLeftMargin = s.leftMargin = 1440;
		s.rightMargin = 0;
		s.interLineSpacing = s.spacingAbove = s.spacingBelow = 0;
		s.pagination = 0;
		return s;
	}

	public ItemValue evaluate(String formula, IDocument doc) throws NotesException {
		checkOpen();
		return Formula.itemValue(Formula.evaluate(formula, doc == null ? null : ((DocumentServant) doc).note));
	}

	/** As evaluate; the formula stand-in assigns no fields, so the document never changes. */
	public ItemValue evaluate2(String formula, IDocument doc, BooleanHolder changed) throws NotesException {
		ItemValue v = evaluate(formula, doc);
		changed.value = false;
		return v;
	}

	/**
	 * The server knows no one's busy times, so the whole window is free: it is the one free slot
	 * when the duration (minutes) fits in it.
	 */
	public DateRange[] freeTimeSearch(DateRange window, int duration, String[] names, boolean firstFit) throws NotesException {
		checkOpen();
		Instant start = Times.instant(window.start), end = Times.instant(window.end);
		if (start == null || end == null) throw error(4045, "The search window needs a date and a time at both ends");
		if (Duration.between(start, end).toMinutes() < duration) return new DateRange[0];
		DateRange free = new DateRange();
		free.start = window.start;
		free.end = firstFit ? Times.struct(start.plus(Duration.ofMinutes(duration)), server.zone) : window.end;
		return new DateRange[] {free};
	}

	public IDatabase[] getAddressBooks() throws NotesException {
		checkOpen();
		List<IDatabase> books = new ArrayList<>();
		for (Db db : server.databases())
			if (db.isPublicAddressBook) books.add(new DatabaseServant(this, db));
		return books.toArray(new IDatabase[0]);
	}

	public SessionData getData() throws NotesException {
		checkOpen();
		SessionData d = new SessionData();
		d.userName = user;
		d.commonUserName = Names.common(user);
		d.serverName = server.name;
		d.platform = "UNIX";
		d.notesVersion = "Release " + server.protocolMajor + "." + server.protocolMinor;
		d.isOnServer = false;
		d.protocolMajor = server.protocolMajor;
		d.protocolMinor = server.protocolMinor;
		return d;
	}

	/** A database on this server, by path; with createOnFail a missing one is created. */
	public DbCache getDatabase(String serverName, String path, boolean createOnFail) throws NotesException {
		checkOpen();
		checkServer(serverName);
		Db db = server.database(path);
		if (db == null && createOnFail) db = server.createDatabase(path);
		if (db == null) throw error(4060, "Database " + path + " does not exist on " + server.commonName());
		return new DatabaseServant(this, db).getDbCache();
	}

	/** Only this server is reachable: "" or its name in any form. */
	void checkServer(String serverName) throws NotesException {
		if (serverName != null && !serverName.isEmpty() && !Names.same(serverName, server.name))
			throw error(4000, "Server " + serverName + " is not reachable from " + server.commonName());
	}

	public IDbDirectory getDbDirectory(String serverName) throws NotesException {
		checkOpen();
		checkServer(serverName);
		return new DirectoryServant(this);
	}

	private String envKey(String name, boolean system) {
		return system ? name : "$" + name;
	}

	public String getEnvironmentString(String name, boolean system) throws NotesException {
		checkOpen();
		ItemValue v;
		synchronized (server) {
			v = server.environment.get(envKey(name, system));
		}
		return v == null ? "" : new NoteItem(null, name, v).text();
	}

	public ItemValue getEnvironmentValue(String name, boolean system) throws NotesException {
		checkOpen();
		ItemValue v;
		synchronized (server) {
			v = server.environment.get(envKey(name, system));
		}
		if (v == null) {
			v = new ItemValue();
			v.Empty(true);
		}
		return v;
	}

	public void setEnvironmentVar(String name, ItemValue value, boolean system) throws NotesException {
		checkOpen();
		synchronized (server) {
			server.environment.put(envKey(name, system), value);
		}
	}

	/** The user's web navigator database, created on first use. */
	public DbCache getURLDatabase() throws NotesException {
		checkOpen();
		String path = "perweb.nsf";
		Db db = server.database(path);
		if (db == null) {
			db = server.createDatabase(path);
			db.title = "Web Navigator";
		}
		return new DatabaseServant(this, db).getDbCache();
	}

	public NameData[] getUserNameList(IntHolder count) throws NotesException {
		checkOpen();
		count.value = 1;
		return new NameData[] {Names.parse(user, "")};
	}

	/** The user's name, then every group in the address book that lists the user. */
	public NameData[] getUserGroupNameList(IntHolder count) throws NotesException {
		checkOpen();
		List<NameData> names = new ArrayList<>();
		names.add(Names.parse(user, ""));
		for (String group : server.groupsOf(user)) names.add(Names.parse(group, ""));
		count.value = names.size();
		return names.toArray(new NameData[0]);
	}

	public String getRangeText(DateRange range) throws NotesException {
		checkOpen();
		return DateTimeServant.format(server, range.start, 0) + " - " + DateTimeServant.format(server, range.end, 0);
	}

	public void setRangeText(String text, DateRangeHolder range) throws NotesException {
		checkOpen();
		int dash = text.indexOf(" - ");
		if (dash < 0) throw error(4045, "Invalid date range: " + text);
		DateRange r = new DateRange();
		r.start = DateTimeServant.parse(server, text.substring(0, dash));
		r.end = DateTimeServant.parse(server, text.substring(dash + 3));
		range.value = r;
	}

	public synchronized void setCvtMimeToRT(boolean convert) {
		convertMimeToRT = convert;
	}

	/** Loads a user object class by name; it must implement UserObjectBase. */
	public UserObjectBase loadUserObject(String className) throws NotesException {
		checkOpen();
		try {
			return (UserObjectBase) Class.forName(className).getConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException e) {
			throw error(4000, "Cannot load the user object " + className);
		}
	}

	public String getURL() throws NotesException {
		checkOpen();
		return "http://" + server.address + "/";
	}

	public String getNotesURL() throws NotesException {
		checkOpen();
		return "notes://" + server.commonName() + "/";
	}

	/** A token naming the user, signed by the server, that the server would accept in place of a password. */
	public String getSessionToken() throws NotesException {
		checkOpen();
		String payload = user + "|" + Instant.now().getEpochSecond();
		return java.util.Base64.getEncoder().encodeToString((payload + "|" + digest(server.name + payload)).getBytes(StandardCharsets.UTF_8));
	}

	public SessionDataU getSessionData_U() throws NotesException {
		SessionDataU u = new SessionDataU();
		u.V1_10(getData());
		return u;
	}

	public IAdministrationProcess createAdministrationProcess(String serverName) throws NotesException {
		checkOpen();
		return new FactoryObject("AdministrationProcess", serverName);
	}

	public IRegistration createRegistration() throws NotesException {
		checkOpen();
		return new RegistrationServant(this);
	}

	public IColorObject createColorObject() throws NotesException {
		checkOpen();
		return new FactoryObject("ColorObject", null);
	}

	public StreamDataU createStream() throws NotesException {
		checkOpen();
		StreamDataU u = new StreamDataU();
		u.V1_10(new FactoryObject("Stream", null));
		return u;
	}

	/** The text in the server's character set (UTF-8 here; ASCII text is the same in LMBCS). */
	public byte[] getLMBCS(String text) throws NotesException {
		checkOpen();
		return text.getBytes(StandardCharsets.UTF_8);
	}

	/** Answers "show server", "show users" and "show time"; refuses other commands. */
	public String sendConsoleCommand(String serverName, String command) throws NotesException {
		checkOpen();
		checkServer(serverName);
		switch (command.trim().toLowerCase()) {
			case "show server":
				return "Server name: " + server.name + "\nServer address: " + server.address + "\nDatabases: " + server.databases().size();
			case "show users":
				return "User name: " + user;
			case "show time":
				return DateTimeServant.format(server, Times.now(server.zone), 0);
			default:
				throw error(4000, "Unknown console command: " + command);
		}
	}

	/**
	 * The address book's policy document (form "Policy") of this type whose Users item names the
	 * user, or "*"; null when there is none. The address book goes out in database.
	 */
	public IDocument getUserPolicySettings(IDatabaseHolder database, String serverName, String name, int type, String explicitPolicy, String reserved) throws NotesException {
		checkOpen();
		checkServer(serverName);
		Db book = server.addressBook;
		DatabaseServant rBook = new DatabaseServant(this, book);
		database.value = rBook;
		for (Note policy : book.notes(Note.DOCUMENT)) {
			if (!policy.text("Form").equalsIgnoreCase("Policy")) continue;
			NoteItem t = policy.item("PolicyType");
			if (t == null || !t.text().equals(Integer.toString(type))) continue;
			if (explicitPolicy != null && !explicitPolicy.isEmpty() && !policy.text("PolicyName").equalsIgnoreCase(explicitPolicy)) continue;
			NoteItem users = policy.item("Users");
			if (users != null)
				for (Object u : users.values())
					if (u.equals("*") || Names.same(String.valueOf(u), name)) return new DocumentServant(rBook, policy);
		}
		return null;
	}

	/** A salted SHA-256 hash: "(" salt ":" hash ")"; the password itself is not kept. */
	public String hashPassword(String password) throws NotesException {
		checkOpen();
		String salt = Db.hex(16);
		return "(" + salt + ":" + digest(salt + password) + ")";
	}

	public boolean verifyPassword(String password, String hash) throws NotesException {
		checkOpen();
		if (hash == null || !hash.startsWith("(") || !hash.endsWith(")") || hash.indexOf(':') < 0) return false;
		String salt = hash.substring(1, hash.indexOf(':'));
		return hash.equals("(" + salt + ":" + digest(salt + password) + ")");
	}

	private static String digest(String text) {
		try {
			StringBuilder s = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
				s.append(String.format("%02x", b));
			return s.toString();
		}
		catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public synchronized void adjustRefCount(int delta) {
		refCount += delta;
	}

	public synchronized void bulkDecRefCount(NameAndObject[] objects) throws NotesException {
		refCount -= objects.length;
	}

	public synchronized void recycle() throws NotesException {
		open = false;
	}

	/** The server keeps no per-object state for the session to release. */
	public void bulkRecycle(NameAndObject[] objects) throws NotesException {
		checkOpen();
	}

	public synchronized boolean isValid() {
		return open;
	}
}
