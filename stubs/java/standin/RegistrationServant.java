/*
 * Server stand-in: registration of users, servers and certifiers into the server's address book.
 * It keeps the settings record the client sends, writes the entries (Person, Server, Certifier,
 * Group and CrossCertificate documents) into names.nsf, and writes ID files. An ID file here is a
 * small plain text file of "key=value" lines: Type, Name (canonical), Certifier (the name of the
 * certifier that issued it), Expiration (an ISO instant) and Password (salted hash); no keys are
 * made. "Store ID in address book" keeps the file's text in the entry's IDFile item too: that item
 * is the server's store of IDs that getIDFromServer and deleteIDOnServer use.
 *
 * The client sends the arguments in this order:
 *  registerNewUser: last name, ID file, mail server, first name, middle initial, certifier
 *    password, location, comment, mail file, forwarding address, user password, alternate name,
 *    alternate name language
 *  registerNewServer: server, ID file, domain, server password, certifier password, location,
 *    comment, network, administrator, title
 *  registerNewCertifier: organization, ID file, password of the new certifier, country
 *  addUserToAddressBook: ID file, full name, last name, user password (not checked), first name,
 *    middle initial, mail server, mail file, forwarding address, location, comment
 *  addServerToAddressBook: ID file, server, domain, server password (not checked), network,
 *    administrator, title, location, comment
 *  addCertifierToAddressBook: certifier ID file, its password, location, comment
 *  crossCertify, recertify: ID file, certifier password, comment (recertify keeps none)
 *  addUserProfile: user, profile; deleteIDOnServer: name, whether a server's ID;
 *  getIDFromServer: name, file to write, whether a server's ID; getUserInfo: user
 * A "certifier password" with no ID file beside it is that of the settings' certifier ID file.
 * ID type 171 makes a flat name; 172 and 173 (as the certifier, always hierarchical here) make
 * CN=name[/OU=org unit]/certifier.
 */
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import lotus.domino.NotesException;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.IRegistration;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.RegistrationDataStructs;
import lotus.domino.corba.RegistrationDataV1_10;
import lotus.domino.corba.RegistrationReturnDataStructs;
import lotus.domino.corba.RegistrationReturnDataV1_10;

final class RegistrationServant extends Servant implements IRegistration
{
	final SessionServant session;
	/** The settings record; until the client sends one, the defaults (nothing written to the address book). */
	private RegistrationDataV1_10 settings = new RegistrationDataV1_10();

	RegistrationServant(SessionServant session) {
		this.session = session;
		settings.certifieridfile = settings.orgunit = settings.shortname = settings.mailinternetaddress = "";
		settings.grouplist = new String[0];
		settings.idtype = 173;
	}

	public synchronized void setPropData(RegistrationDataStructs data) throws NotesException {
		settings = data.V1_10();
	}

	public synchronized DateTime getExpiration() throws NotesException {
		return settings.isvalidexpiration ? settings.expiration : Times.struct(expiration(), session.server.zone);
	}

	/** The expiration of the IDs made now: the settings' one, else two years from now. */
	private Instant expiration() {
		Instant set = settings.isvalidexpiration ? Times.instant(settings.expiration) : null;
		return set != null ? set : ZonedDateTime.now(session.server.zone).plusYears(2).toInstant();
	}

	private Db book() {
		return session.server.addressBook;
	}

	private static String readID(String path) throws NotesException {
		try {
			return Files.readString(Path.of(path));
		}
		catch (IOException | RuntimeException e) {
			throw error(4000, "Cannot read the ID file " + path);
		}
	}

	private static void writeID(String path, String text) throws NotesException {
		try {
			Files.writeString(Path.of(path), text);
		}
		catch (IOException | RuntimeException e) {
			throw error(4000, "Cannot write the ID file " + path);
		}
	}

	private String newID(String path, String type, String name, String certifier, String password) throws NotesException {
		String id = idText(type, name, certifier, session.hashPassword(password));
		writeID(path, id);
		return id;
	}

	private String idText(String type, String name, String certifier, String passwordHash) {
		return "Type=" + type + "\nName=" + name + "\nCertifier=" + certifier + "\nExpiration=" + expiration() + "\nPassword=" + passwordHash + "\n";
	}

	/** The value of an ID file's line "key=value". */
	private static String field(String id, String key) {
		for (String line : id.split("\n"))
			if (line.startsWith(key + "=")) return line.substring(key.length() + 1);
		return "";
	}

	/** The certifier's ID file, refused when missing or when the password is not its own. */
	private String certifier(String path, String password) throws NotesException {
		String id = readID(path);
		if (!session.verifyPassword(password, field(id, "Password")))
			throw error(4063, "The password does not open the certifier ID file " + path);
		return id;
	}

	/** A new entity's canonical name under the certifier, by the ID type and org unit set. */
	private String name(String common, String certifier) {
		if (settings.idtype == 171) return common;
		return Names.canonical("CN=" + common + (settings.orgunit.isEmpty() ? "" : "/OU=" + settings.orgunit) + "/" + field(certifier, "Name"));
	}

	/** The address book document of the form that names the entity; a new one when create is set, else refused. */
	private Note entry(String form, String name, boolean create) throws NotesException {
		String item = form.equals("Server") ? "ServerName" : form.equals("Group") ? "ListName" : "FullName";
		for (Note n : book().notes(Note.DOCUMENT))
			if (n.text("Form").equalsIgnoreCase(form) && Names.same(n.text(item), name)) return n;
		if (!create) throw error(4000, form + " " + name + " is not in the address book");
		Note n = book().createNote(Note.DOCUMENT);
		set(n, "Form", form, "Type", form, item, name);
		return n;
	}

	/** Sets the items, name then value, whose value is not empty. */
	private static void set(Note n, String... pairs) {
		for (int i = 0; i < pairs.length; i += 2)
			if (!pairs[i + 1].isEmpty()) n.set(pairs[i], pairs[i + 1]);
	}

	/** Adds a value to a text list item once, and saves the note. */
	private void addToList(Note n, String item, String value) {
		List<String> list = new ArrayList<>();
		NoteItem i = n.item(item);
		if (i != null) for (Object o : i.values()) list.add(String.valueOf(o));
		if (!list.contains(value)) list.add(value);
		ItemValue v = new ItemValue();
		v.StrArray(list.toArray(new String[0]));
		n.set(item, v);
		book().save(n);
	}

	/** Saves the entry, with the ID's text when the settings store IDs in the address book. */
	private void save(Note entry, String id) {
		if (settings.storeidinaddressbook) set(entry, "IDFile", id);
		book().save(entry);
	}

	private Note person(String name, String last, String first, String middle, String mailServer, String mailFile, String forward, String location, String comment, String id) throws NotesException {
		Note p = entry("Person", name, true);
		if (mailFile.isEmpty()) mailFile = Server.mailFile(name);
		set(p, "FirstName", first, "MiddleInitial", middle, "LastName", last, "ShortName", settings.shortname,
			"MailServer", mailServer.isEmpty() ? session.server.name : Names.canonical(mailServer), "MailFile", mailFile,
			"MailDomain", session.server.domain(), "MailSystem", Integer.toString(settings.mailsystem),
			"InternetAddress", settings.mailinternetaddress, "MailAddress", forward, "Location", location, "Comment", comment);
		save(p, id);
		for (String group : settings.grouplist) addToList(entry("Group", group, true), "Members", name);
		return p;
	}

	private void serverEntry(String name, String domain, String network, String admin, String title, String location, String comment, String id) throws NotesException {
		Note s = entry("Server", name, true);
		set(s, "Domain", domain.isEmpty() ? session.server.domain() : domain, "Network", network, "Administrator", admin,
			"ServerTitle", title, "Location", location, "Comment", comment);
		save(s, id);
	}

	private void certifierEntry(String id, String location, String comment) throws NotesException {
		Note c = entry("Certifier", field(id, "Name"), true);
		set(c, "IssuedBy", field(id, "Certifier"), "Location", location, "Comment", comment);
		save(c, id);
	}

	public synchronized boolean registerNewUser(String last, String idFile, String mailServer, String first, String middle, String certPassword, String location, String comment, String mailFile, String forward, String password, String altName, String altNameLanguage) throws NotesException {
		String cert = certifier(settings.certifieridfile, certPassword);
		String name = name((first + " " + middle + " " + last).trim().replaceAll(" +", " "), cert);
		String id = settings.noidfile ? "" : newID(idFile, "User", name, field(cert, "Name"), password);
		if (!settings.updateaddressbook) return true;
		Note p = person(name, last, first, middle, mailServer, mailFile, forward, location, comment, id);
		set(p, "AltFullName", altName, "AltFullNameLanguage", altNameLanguage);
		book().save(p);
		if (settings.createmaildb && session.server.database(p.text("MailFile")) == null)
			session.server.createDatabase(p.text("MailFile")).title = Names.common(name);
		return true;
	}

	public synchronized boolean registerNewServer(String server, String idFile, String domain, String serverPassword, String certPassword, String location, String comment, String network, String admin, String title) throws NotesException {
		String cert = certifier(settings.certifieridfile, certPassword);
		String name = name(Names.common(server), cert);
		String id = newID(idFile, "Server", name, field(cert, "Name"), serverPassword);
		if (settings.updateaddressbook) serverEntry(name, domain, network, admin, title, location, comment, id);
		return true;
	}

	public synchronized boolean registerNewCertifier(String organization, String idFile, String certPassword, String country) throws NotesException {
		String name = "O=" + organization + (country.isEmpty() ? "" : "/C=" + country);
		String id = newID(idFile, "Certifier", name, name, certPassword);
		if (settings.updateaddressbook) certifierEntry(id, "", "");
		return true;
	}

	public synchronized boolean addUserToAddressBook(String idFile, String fullName, String last, String password, String first, String middle, String mailServer, String mailFile, String forward, String location, String comment) throws NotesException {
		person(Names.canonical(fullName), last, first, middle, mailServer, mailFile, forward, location, comment, settings.storeidinaddressbook ? readID(idFile) : "");
		return true;
	}

	public synchronized boolean addServerToAddressBook(String idFile, String server, String domain, String password, String network, String admin, String title, String location, String comment) throws NotesException {
		serverEntry(Names.canonical(server), domain, network, admin, title, location, comment, settings.storeidinaddressbook ? readID(idFile) : "");
		return true;
	}

	public synchronized boolean addCertifierToAddressBook(String idFile, String certPassword, String location, String comment) throws NotesException {
		certifierEntry(certifier(idFile, certPassword), location, comment);
		return true;
	}

	/** The settings' certifier vouches for the ID's name in a CrossCertificate document. */
	public synchronized boolean crossCertify(String idFile, String certPassword, String comment) throws NotesException {
		String cert = certifier(settings.certifieridfile, certPassword), id = readID(idFile);
		Note n = book().createNote(Note.DOCUMENT);
		set(n, "Form", "CrossCertificate", "Type", "CrossCertificate", "IssuedTo", field(id, "Name"), "IssuedBy", field(cert, "Name"), "Comment", comment);
		book().save(n);
		return true;
	}

	/** The ID is issued again by the settings' certifier, with the expiration set now; its name and password stay. */
	public synchronized boolean recertify(String idFile, String certPassword, String comment) throws NotesException {
		String cert = certifier(settings.certifieridfile, certPassword), id = readID(idFile);
		writeID(idFile, idText(field(id, "Type"), field(id, "Name"), field(cert, "Name"), field(id, "Password")));
		return true;
	}

	public synchronized void addUserProfile(String user, String profile) throws NotesException {
		addToList(entry("Person", user, false), "Profiles", profile);
	}

	/** The entry that holds the entity's stored ID; refused when there is none. */
	private Note stored(String name, boolean isServer) throws NotesException {
		Note e = entry(isServer ? "Server" : "Person", name, false);
		if (e.text("IDFile").isEmpty()) throw error(4000, "No ID of " + name + " is stored on the server");
		return e;
	}

	public synchronized void deleteIDOnServer(String name, boolean isServer) throws NotesException {
		Note e = stored(name, isServer);
		synchronized (e) {
			e.items.removeIf(i -> i.name.equalsIgnoreCase("IDFile"));
		}
		book().save(e);
	}

	public synchronized void getIDFromServer(String name, String path, boolean isServer) throws NotesException {
		writeID(path, stored(name, isServer).text("IDFile"));
	}

	public synchronized RegistrationReturnDataStructs getUserInfo(String user) throws NotesException {
		Note p = entry("Person", user, false);
		RegistrationReturnDataV1_10 d = new RegistrationReturnDataV1_10();
		d.mailserver = p.text("MailServer");
		d.mailfile = p.text("MailFile");
		d.domain = p.text("MailDomain");
		d.mailsys = p.text("MailSystem");
		NoteItem profiles = p.item("Profiles");
		d.profiles = profiles == null ? new String[0] : profiles.values().toArray(new String[0]);
		RegistrationReturnDataStructs r = new RegistrationReturnDataStructs();
		r.V1_10(d);
		return r;
	}
}
