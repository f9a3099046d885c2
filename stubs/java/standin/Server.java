/*
 * Server stand-in: the server object. It has an address (registered with the ORB stand-in, by
 * which NotesFactory finds it), a name, the users and passwords it accepts, a protocol version
 * (1.13 unless started with a lower one), its zone, its databases by file path, its environment
 * variables and its address book database (names.nsf).
 */
package standin;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lotus.domino.NotesException;
import lotus.domino.corba.ItemValue;
import lotus.priv.CORBA.portable.ORB;

public class Server
{
	public final String address;
	/** The server's canonical name, e.g. CN=Server1/O=Acme. */
	public final String name;
	final int protocolMajor, protocolMinor;
	ZoneId zone = ZoneId.systemDefault();
	private final Map<String, String> passwords = new HashMap<>();
	private final Map<String, Db> databases = new LinkedHashMap<>();
	/** Environment variables; a non-system variable is kept under its name with a "$" before it. */
	final Map<String, ItemValue> environment = new HashMap<>();
	final Db addressBook;

	public Server(String address, String name) {
		this(address, name, 1, 13);
	}

	public Server(String address, String name, int protocolMajor, int protocolMinor) {
		this.address = address;
		this.name = Names.canonical(name);
		this.protocolMajor = protocolMajor;
		this.protocolMinor = protocolMinor;
		addressBook = createDatabase("names.nsf");
		addressBook.title = "Directory";
		addressBook.isPublicAddressBook = true;
	}

	/** Accepts this user with this password, and lists the user in the address book. */
	public Server addUser(String user, String password) {
		String canonical = Names.canonical(user);
		synchronized (this) {
			passwords.put(canonical.toLowerCase(), password);
		}
		Note person = addressBook.createNote(Note.DOCUMENT);
		person.set("Form", "Person");
		person.set("Type", "Person");
		person.set("FullName", canonical);
		person.set("LastName", Names.common(user));
		person.set("MailServer", this.name);
		person.set("MailFile", mailFile(canonical));
		person.set("MailDomain", domain());
		person.set("MailSystem", "1");
		addressBook.save(person);
		return this;
	}

	/**
	 * Adds a design note of a class (4 a form, 0x200 an agent) named title to a database, as no
	 * client call creates one; a form's required fields go into its $Required item.
	 */
	public Server addDesign(String path, int noteClass, String title, String... requiredFields) {
		Db db = database(path);
		Note n = db.createNote(noteClass);
		n.set("$TITLE", title);
		if (requiredFields.length > 0) {
			ItemValue fields = new ItemValue();
			fields.StrArray(requiredFields);
			n.set("$Required", fields);
		}
		db.save(n);
		return this;
	}

	public Server start() {
		ORB.register(address, this::open);
		return this;
	}

	public void stop() {
		ORB.unregister(address);
	}

	SessionServant open(String user, String password) throws NotesException {
		String expected;
		synchronized (this) {
			expected = passwords.get(Names.canonical(user == null ? "" : user).toLowerCase());
		}
		if (expected == null || !expected.equals(password))
			throw Servant.error(4063, "Server " + Names.common(name) + " refused the user name or password");
		return new SessionServant(this, Names.canonical(user));
	}

	/** A database's or a note's URL in the HTTP form: http://address/path, then /0/UNID for a note. */
	String httpURL(Db db, Note note) {
		return "http://" + address + "/" + db.path + (note == null ? "" : "/0/" + note.unid + "?OpenDocument");
	}

	/** A database's or a note's URL in the notes: form: notes://server/replicaID, then /0/UNID. */
	String notesURL(Db db, Note note) {
		return "notes://" + commonName() + "/" + db.replicaID + (note == null ? "" : "/0/" + note.unid + "?OpenDocument");
	}

	/** The database a path or a replica ID names, or null. */
	synchronized Db databaseByPathOrReplicaID(String name) {
		Db db = databases.get(key(name));
		if (db == null)
			for (Db d : databases.values())
				if (d.replicaID.equalsIgnoreCase(name)) return d;
		return db;
	}

	/** The names of the address book's groups whose Members list the name. */
	List<String> groupsOf(String name) {
		List<String> groups = new ArrayList<>();
		// Only groups that list the name directly count; nested groups are not followed here, as
		// they are on Domino.
		for (Note g : addressBook.notes(Note.DOCUMENT)) {
			NoteItem members = g.item("Members");
			if (members != null && g.text("Form").equalsIgnoreCase("Group")
					&& members.values().stream().anyMatch(m -> Names.same(String.valueOf(m), name))) groups.add(g.text("ListName"));
		}
		return groups;
	}

	String commonName() {
		return Names.common(name);
	}

	String domain() {
		String org = Names.parse(name, "").organization;
		// The domain comes from the organization, else the common name; on Domino it is a setting
		// of its own.
		return org.isEmpty() ? commonName() : org;
	}

	/** The path of a user's mail database: mail/ and the common name without spaces. */
	static String mailFile(String user) {
		return "mail/" + Names.common(user).replace(" ", "").toLowerCase() + ".nsf";
	}

	private static String key(String path) {
		return path.replace('\\', '/').toLowerCase();
	}

	synchronized Db database(String path) {
		return databases.get(key(path));
	}

	synchronized Db createDatabase(String path) {
		Db db = new Db(this, path);
		databases.put(key(path), db);
		return db;
	}

	synchronized void removeDatabase(Db db) {
		databases.remove(key(db.path));
	}

	synchronized List<Db> databases() {
		return new ArrayList<>(databases.values());
	}
}
