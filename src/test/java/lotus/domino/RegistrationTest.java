/*
 * Tests Registration against a per-test server. Setup makes an Acme certifier ID in a temporary
 * folder with password certpw, uses it as the certifier and then turns address-book updates on.
 * Tests register users, servers and certifiers, then read the ID files back as text and fetch
 * address-book entries by note ID. Failures are checked by the NotesException id that
 * assertRefused expects.
 */
package lotus.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Year;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Server;

public class RegistrationTest
{
	/**
	 * ID files are written here and deleted after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private Session session;
	private Registration reg;

	@Before
	public void open() throws Exception {
		server = new Server("localhost:63148", "Server1/Acme").addUser("Ann Lee/Acme", "secret").start();
		session = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret");
		reg = session.createRegistration();
		String acme = path("acme.id");
		// The certifier is registered before address-book updates are switched on, so it adds no
		// entry; the first entry a test adds is therefore 8FA.
		assertTrue(reg.registerNewCertifier("Acme", acme, "certpw"));
		reg.setCertifierIDFile(acme);
		reg.setUpdateAddressBook(true);
	}

	@After
	public void close() {
		server.stop();
	}

	private String path(String name) {
		return folder.getRoot().toPath().resolve(name).toString();
	}

	private static String read(String path) throws Exception {
		return Files.readString(Path.of(path));
	}

	/** The address book's notes are numbered from 8F6 in steps of 4; 8F6 is the server's own user. */
	private Document entry(String noteID) throws NotesException {
		return session.getDatabase("", "names.nsf").getDocumentByID(noteID);
	}

	private interface Call
	{
		void run() throws Exception;
	}

	/**
	 * Like assertError in DocumentTest, but Call lets the code throw any checked exception.
	 */
	private static void assertRefused(int id, Call call) throws Exception {
		try {
			call.run();
			fail();
		}
		catch (NotesException e) {
			assertEquals(id, e.id);
		}
	}

	@Test
	public void registersUserWithItsSettings() throws Exception {
		reg.setOrgUnit("Sales");
		reg.setShortName("bday");
		reg.setMailSystem(4);
		reg.setCreateMailDb(true);
		reg.setGroupList(new Vector<>(List.of("Staff")));
		String id = path("bob.id");
		assertTrue(reg.registerNewUser("Day", id, "", "Bob", "", "certpw"));
		reg.addUserProfile("Bob Day/Sales/Acme", "Travel");

		// Buffers start with text and profiles with a stale entry, so the checks below show
		// getUserInfo replaces content instead of appending.
		StringBuffer mailServer = new StringBuffer("old text"), mailFile = new StringBuffer(), domain = new StringBuffer(), mailSystem = new StringBuffer();
		Vector<Object> profiles = new Vector<>(List.of("stale"));
		reg.getUserInfo("Bob Day/Sales/Acme", mailServer, mailFile, domain, mailSystem, profiles);
		assertEquals("CN=Server1/O=Acme", mailServer.toString());
		// The mail file path is the first and last name lowercased and joined under mail/.
		assertEquals("mail/bobday.nsf", mailFile.toString());
		assertEquals("Acme", domain.toString());
		assertEquals("4", mailSystem.toString());
		assertEquals(List.of("Travel"), profiles);

		// Bob's person entry is the first added, 8FA; the Staff group follows at 8FE with Bob as
		// its only member.
		Document person = entry("8FA");
		assertEquals("CN=Bob Day/OU=Sales/O=Acme", person.getItemValueString("FullName"));
		assertEquals("bday", person.getItemValueString("ShortName"));
		Document group = entry("8FE");
		assertEquals("Staff", group.getItemValueString("ListName"));
		assertEquals(List.of("CN=Bob Day/OU=Sales/O=Acme"), group.getItemValue("Members"));
		assertEquals("Bob Day", session.getDatabase("", "mail/bobday.nsf").getTitle());

		String text = read(id);
		assertTrue(text.contains("Name=CN=Bob Day/OU=Sales/O=Acme\nCertifier=O=Acme\n"));
		// The ID expires two calendar years after the current one.
		assertTrue(text.contains("Expiration=" + (Year.now().getValue() + 2)));
	}

	@Test
	public void settingsThatWriteLessAreHonoured() throws Exception {
		reg.setIDType(171);
		reg.setNoIDFile(true);
		// With no ID file, registration still writes the person entry, here with FullName just
		// "Bob Day".
		assertTrue(reg.registerNewUser("Day", "", "", "Bob", "", "certpw"));
		assertEquals("Bob Day", entry("8FA").getItemValueString("FullName"));
		reg.setUpdateAddressBook(false);
		assertTrue(reg.registerNewUser("Roe", path("roe.id"), "", "Jo", "", "certpw"));
		// Jo was registered with address-book updates off, so no entry exists and getUserInfo is
		// refused with 4000.
		assertRefused(4000, () -> reg.getUserInfo("Jo Roe/Acme", null, null, null, null, null));
	}

	@Test
	public void registersServerAndCertifier() throws Exception {
		String other = path("other.id"), id = path("mail2.id");
		assertTrue(reg.registerNewCertifier("Other", other, "pw2", "US"));
		// Registering a certifier with a country adds it as O=Other/C=US.
		assertEquals("O=Other/C=US", entry("8FA").getItemValueString("FullName"));
		assertTrue(reg.registerNewServer("Mail2", id, "", "srvpw", "certpw"));
		assertEquals("CN=Mail2/O=Acme", entry("8FE").getItemValueString("ServerName"));
		assertTrue(read(id).contains("Type=Server\nName=CN=Mail2/O=Acme\nCertifier=O=Acme\n"));

		reg.setCertifierIDFile(other);
		// recertify uses the certifier file set just above, so the password is that certifier's,
		// and the ID's Certifier line changes to it.
		assertTrue(reg.recertify(id, "pw2"));
		assertTrue(read(id).contains("Name=CN=Mail2/O=Acme\nCertifier=O=Other/C=US\n"));
	}

	@Test
	public void storedIDIsFetchedToNewPathUntilDeleted() throws Exception {
		reg.setStoreIDInAddressBook(true);
		String id = path("mail2.id"), copy = path("copy.id");
		assertTrue(reg.registerNewServer("Mail2", id, "", "srvpw", "certpw"));
		// The ID can be fetched only because setStoreIDInAddressBook was turned on before the
		// server was registered; after deleteIDOnServer the fetch is refused with 4000.
		reg.getIDFromServer("Mail2/Acme", copy, true);
		assertEquals(read(id), read(copy));
		reg.deleteIDOnServer("Mail2/Acme", true);
		assertRefused(4000, () -> reg.getIDFromServer("Mail2/Acme", path("again.id"), true));
	}

	@Test
	public void certifierIDFileAndPasswordAreChecked() throws Exception {
		// A wrong certifier password gives 4063; a certifier file that does not exist gives 4000.
		assertRefused(4063, () -> reg.registerNewUser("Day", path("bob.id"), "", "Bob", "", "wrong"));
		reg.setCertifierIDFile(path("missing.id"));
		assertRefused(4000, () -> reg.registerNewServer("Mail2", path("mail2.id"), "", "srvpw", "certpw"));
	}

	@Test
	public void settersRefuseOutOfRangeValues() throws Exception {
		// Each setter checks its range at once and throws instead of storing the value.
		assertRefused(4316, () -> reg.setIDType(174));
		assertRefused(4537, () -> reg.setMailSystem(7));
		assertRefused(4538, () -> reg.setMailOwnerAccess(-1));
		assertRefused(4449, () -> reg.setExpiration(null));
	}

	@Test
	public void defaultExpirationIsTwoYearsOn() throws Exception {
		// The year is read in GMT from the default expiration.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		c.setTime(reg.getExpiration().toJavaDate());
		assertEquals(Year.now().getValue() + 2, c.get(Calendar.YEAR));
	}

	@Test
	public void unknownUserAndRecycledObjectAreRefused() throws Exception {
		assertRefused(4000, () -> reg.getUserInfo("Nobody/Acme", null, null, null, null, null));
		// After recycle any further call is refused with 4376.
		reg.recycle();
		assertRefused(4376, () -> reg.registerNewUser("Day", path("bob.id"), "", "Bob", "", "certpw"));
	}
}
