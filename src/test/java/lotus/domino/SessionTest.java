package lotus.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Server;

public class SessionTest
{
	private Server server;
	private Session session;

	@Before
	public void open() throws NotesException {
		// The address and the user's name and password must match the createSession call on the
		// next line, or the login has nothing to connect to.
		server = new Server("localhost:63148", "Server1/Acme").addUser("Ann Lee/Acme", "secret").start();
		session = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret");
	}

	@After
	public void close() {
		// Stopping the server after each test lets the next test start a new one at the same
		// address.
		server.stop();
	}

	@Test
	public void opensSessionAndReadsItsFacts() throws NotesException {
		// The user logged in with the abbreviated name, but getUserName gives the canonical CN=/O=
		// form and getCommonUserName only the common-name part.
		assertEquals("CN=Ann Lee/O=Acme", session.getUserName());
		assertEquals("Ann Lee", session.getCommonUserName());
		assertEquals("CN=Server1/O=Acme", session.getServerName());
		assertFalse(session.isOnServer());
		assertTrue(session.isValid());
		assertEquals("Ann Lee/Acme", ((Name) session.getUserNameList().get(0)).getAbbreviated());
	}

	@Test
	public void wrongPasswordIsRefused() {
		try {
			NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "wrong");
			fail();
		}
		catch (NotesException e) {
			// 4063 is the id this test expects when the password does not match the one given to
			// addUser.
			assertEquals(4063, e.id);
		}
	}

	@Test
	public void environmentVariablesRoundTrip() throws NotesException {
		session.setEnvironmentVar("Color", "blue");
		session.setEnvironmentVar("Count", Integer.valueOf(3), true);
		assertEquals("blue", session.getEnvironmentString("Color"));
		assertEquals(3.0, session.getEnvironmentValue("Count", true));
		assertNull(session.getEnvironmentValue("Count"));
	}

	@Test
	public void evaluatesFormulas() throws NotesException {
		// A true formula, here text equality combined by & with a negated comparison, evaluates to
		// a one-element vector holding 1.0.
		assertEquals(new Vector<>(java.util.List.of(1.0)), session.evaluate("\"a\" = \"a\" & !(2 < 1)"));
		assertEquals("text", session.evaluate("\"text\"").get(0));
		try {
			// An incomplete formula is refused with id 4000 rather than evaluating to an empty
			// result.
			session.evaluate("1 = ");
			fail();
		}
		catch (NotesException e) {
			assertEquals(4000, e.id);
		}
	}

	@Test
	public void evaluatesDateItemsAsDates() throws NotesException {
		// The true argument creates test.nsf when it does not exist yet.
		Document doc = session.getDatabase("", "test.nsf", true).createDocument();
		doc.replaceItemValue("Due", session.createDateTime("01/02/2027 09:00:00 AM"));
		doc.replaceItemValue("Dates", new Vector<>(java.util.List.of(session.createDateTime("01/02/2027"), session.createDateTime("01/03/2027"))));
		// Compares the string forms of the item value and the evaluation result, so both must
		// print alike; the next line checks that the element really is a DateTime.
		assertEquals(doc.getItemValue("Due").toString(), session.evaluate("Due", doc).toString());
		assertTrue(session.evaluate("Due", doc).get(0) instanceof DateTime);
		assertEquals(doc.getItemValue("Dates").toString(), session.evaluate("Dates", doc).toString());
	}

	@Test
	public void freeTimeSearchTakesNamesInEachForm() throws NotesException {
		DateRange window = session.createDateRange(session.createDateTime("01/04/2027 09:00:00 AM"), session.createDateTime("01/04/2027 05:00:00 PM"));
		Name bob = session.createName("Bob Roe/Acme");
		// The names can be passed as a Vector, as an Object array mixing a Name and a String, or
		// as one Name; each form finds one free slot of 30 minutes in the nine-to-five window.
		assertEquals(1, session.freeTimeSearch(window, 30, new Vector<>(java.util.List.of(bob)), true).size());
		assertEquals(1, session.freeTimeSearch(window, 30, new Object[] {bob, "Ann Lee/Acme"}, true).size());
		assertEquals(1, session.freeTimeSearch(window, 30, bob, true).size());
	}

	@Test
	public void hashedPasswordVerifies() throws NotesException {
		String hash = session.hashPassword("pass1");
		assertFalse(hash.contains("pass1"));
		assertTrue(session.verifyPassword("pass1", hash));
		assertFalse(session.verifyPassword("pass2", hash));
	}

	@Test
	public void createsNamesFromEachForm() throws NotesException {
		Name n = session.createName("CN=Bo Chen/OU=Sales/O=Acme/C=US");
		// Abbreviation drops the CN=, OU=, O= and C= labels, and getOrgUnit1 gives the first OU
		// component.
		assertEquals("Bo Chen/Sales/Acme/US", n.getAbbreviated());
		assertEquals("Sales", n.getOrgUnit1());
		assertEquals("CN=Bo Chen/OU=Sales/O=Acme/C=US", session.createName("Bo Chen/Sales/Acme/US").getCanonical());
		assertFalse(session.createName("Bo Chen").isHierarchical());
	}

	@Test
	public void serverErrorReachesCallerUnwrapped() {
		try {
			// Without the create flag a missing database fails, and the server's id 4060 must
			// arrive as the NotesException the caller catches.
			session.getDatabase("", "missing.nsf");
			fail();
		}
		catch (NotesException e) {
			assertEquals(4060, e.id);
		}
	}

	@Test
	public void createsDatabaseOnFail() throws NotesException {
		Database db = session.getDatabase("", "new.nsf", true);
		db.setTitle("New");
		// Opening new.nsf again, here with a null server name, finds the database created above
		// with its new title.
		assertEquals("New", session.getDatabase(null, "new.nsf").getTitle());
	}
}
