/*
 * Tests Document against a per-test server with two users and a test.nsf created on demand.
 * Covered: item values kept across save, the order of queued item edits, custom data, deletion,
 * authors, save conflicts, responses, new UNIDs, copying, folders, locking, encryption and
 * signing, XML output and form checks. saved makes and stores a document with a Subject. fresh
 * re-reads the same note by UNID into a separate handle, which shows what the server holds as
 * opposed to edits held only in the local handle.
 */
package lotus.domino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.transform.stream.StreamResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import standin.Server;

public class DocumentTest
{
	private Server server;
	private Session session;
	private Database db;

	@Before
	public void open() throws NotesException {
		server = new Server("localhost:63148", "Server1/Acme").addUser("Ann Lee/Acme", "secret").addUser("Bob Roe/Acme", "pw").start();
		session = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret");
		// The true argument creates test.nsf when it does not exist yet.
		db = session.getDatabase("", "test.nsf", true);
	}

	@After
	public void close() {
		server.stop();
	}

	private Document saved(String subject) throws NotesException {
		Document doc = db.createDocument();
		doc.replaceItemValue("Subject", subject);
		assertTrue(doc.save());
		return doc;
	}

	private Document fresh(Document doc) throws NotesException {
		return db.getDocumentByUNID(doc.getUniversalID());
	}

	private static void assertError(int id, ThrowingRunnable job) {
		// Runs the job, requires a NotesException and compares its id.
		assertEquals(id, assertThrows(NotesException.class, job).id);
	}

	/** The item names but $UpdatedBy, which every save writes. */
	private static List<String> names(Document doc) throws NotesException {
		List<String> names = new ArrayList<>();
		for (Object i : doc.getItems())
			if (!((Item) i).getName().equals("$UpdatedBy")) names.add(((Item) i).getName());
		return names;
	}

	@Test
	public void valuesRoundTripAcrossSave() throws NotesException {
		Document doc = db.createDocument();
		doc.replaceItemValue("Subject", "Hello");
		// An int passed to appendItemValue reads back through getItemValueInteger as 3.
		doc.appendItemValue("Count", 3);
		doc.replaceItemValue("Price", 2.5);
		doc.replaceItemValue("Tags", new Vector<>(List.of("a", "b")));
		// A mix of int and double values is stored as numbers and reads back as doubles, [1.0,
		// 2.5].
		doc.replaceItemValue("Sizes", new Vector<>(List.of(1, 2.5)));
		DateTime created = doc.getCreated();
		doc.replaceItemValue("When", created);
		doc.replaceItemValue("Dates", new Vector<>(List.of(created, created)));
		assertTrue(doc.save());
		assertFalse(doc.isNewNote());

		Document again = fresh(doc);
		assertEquals(doc.getNoteID(), again.getNoteID());
		assertEquals("Hello", again.getItemValueString("Subject"));
		assertEquals(3, again.getItemValueInteger("Count"));
		assertEquals(2.5, again.getItemValueDouble("Price"), 0);
		assertEquals(List.of("a", "b"), again.getItemValue("Tags"));
		// getText joins a multi-value text item with ";".
		assertEquals("a;b", again.getFirstItem("Tags").getText());
		assertEquals(List.of(1.0, 2.5), again.getItemValue("Sizes"));
		// A single DateTime item reads back as a one-element array.
		assertEquals(created.toJavaDate(), ((DateTime) again.getItemValueDateTimeArray("When").get(0)).toJavaDate());
		assertEquals(2, again.getItemValueDateTimeArray("Dates").size());
		// Reading a text item as dates is refused with 4637.
		assertError(4637, () -> again.getItemValueDateTimeArray("Subject"));

		// This change is only held locally: getSize sees it, while the stored Subject stays
		// "Hello" until a save.
		doc.replaceItemValue("Subject", "Unsaved");
		assertTrue(doc.getSize() > 0);
		assertEquals("Hello", fresh(doc).getItemValueString("Subject"));
	}

	@Test
	public void batchReplacesAndRemovesItemsBeforeSave() throws NotesException {
		// Edits before the first save are applied in order. A is replaced in place, B is removed
		// through its own handle, and C is added and then dropped, so only A and D reach the
		// server.
		Document doc = db.createDocument();
		doc.appendItemValue("A", "one");
		Item b = doc.appendItemValue("B", "two");
		doc.replaceItemValue("A", "uno");
		b.remove();
		doc.appendItemValue("C", "x");
		doc.removeItem("C");
		Item d = doc.appendItemValue("D", 1);
		assertTrue(doc.save());
		assertEquals(List.of("A", "D"), names(fresh(doc)));

		doc.replaceItemValue("D", 2);
		// A second A is appended after D, giving A, D, A; getItemValueString then reads the first
		// A, "uno".
		doc.appendItemValue("A", "dos");
		assertTrue(doc.save());
		// The handle d taken before the first save sees the value written by the second save.
		assertEquals("2", d.getText());
		Document again = fresh(doc);
		assertEquals(List.of("A", "D", "A"), names(again));
		assertEquals("uno", again.getItemValueString("A"));
		assertEquals(2, again.getItemValueInteger("D"));

		// replaceItemValue drops both A items and writes a single new A at the end, so the order
		// becomes D, A.
		Item a = doc.replaceItemValue("A", "tres");
		assertTrue(doc.save());
		assertEquals("tres", a.getText());
		assertEquals(List.of("D", "A"), names(fresh(doc)));
	}

	@Test
	public void customDataRoundTrips() throws Exception {
		Document doc = db.createDocument();
		// Custom data is stored under a type name; reading with a different name (acme.Other
		// below) is refused with 4582.
		doc.replaceItemValueCustomData("Obj", "acme.List", new ArrayList<>(List.of("x", 7)));
		doc.replaceItemValueCustomDataBytes("Raw", "acme.Raw", new byte[] {1, 2, 3});
		assertTrue(doc.save());
		Document again = fresh(doc);
		assertEquals(List.of("x", 7), again.getItemValueCustomData("Obj", "acme.List"));
		assertArrayEquals(new byte[] {1, 2, 3}, again.getItemValueCustomDataBytes("Raw", "acme.Raw"));
		assertError(4582, () -> again.getItemValueCustomDataBytes("Raw", "acme.Other"));
	}

	@Test
	public void removedDocumentIsRefused() throws NotesException {
		Document doc = saved("Gone");
		Document other = fresh(doc);
		// Removing through one handle marks every handle to the note as deleted; further reads and
		// saves give 4376, and a fetch by UNID gives 4091.
		assertTrue(doc.remove(true));
		assertTrue(doc.isDeleted());
		assertTrue(other.isDeleted());
		assertError(4376, () -> doc.getItemValue("Subject"));
		assertError(4376, () -> other.save());
		assertError(4091, () -> fresh(other));
	}

	@Test
	public void authorsListEachSavingUserOnce() throws NotesException {
		Document doc = saved("Shared");
		// Two saves by the first user and one by the second leave each name in the authors once,
		// in the order of their first save.
		assertTrue(doc.save());
		Session bob = NotesFactory.createSession("localhost:63148", "Bob Roe/Acme", "pw");
		assertTrue(bob.getDatabase("", "test.nsf").getDocumentByUNID(doc.getUniversalID()).save());
		assertEquals(List.of("CN=Ann Lee/O=Acme", "CN=Bob Roe/O=Acme"), fresh(doc).getAuthors());
	}

	@Test
	public void saveWithoutForceKeepsAnotherHandlesSave() throws NotesException {
		Document doc = saved("First");
		Document other = fresh(doc);
		doc.replaceItemValue("Subject", "Mine");
		assertTrue(doc.save());
		// other was loaded before doc's second save, so a plain save returns false and writes
		// nothing.
		other.replaceItemValue("Subject", "Theirs");
		assertFalse(other.save());
		// save(false, true) stores other as a new response to doc instead, so both subjects
		// survive in separate notes.
		assertTrue(other.save(false, true));
		assertEquals(doc.getUniversalID(), other.getParentDocumentUNID());
		assertEquals("Mine", fresh(doc).getItemValueString("Subject"));
		assertEquals("Theirs", fresh(other).getItemValueString("Subject"));
	}

	@Test
	public void responseIsMadeAndListed() throws NotesException {
		Document parent = saved("Parent");
		Document response = db.createDocument();
		response.makeResponse(parent);
		assertTrue(response.save());
		assertTrue(fresh(response).isResponse());
		assertEquals(parent.getUniversalID(), fresh(response).getParentDocumentUNID());
		assertNotNull(parent.getResponses());
	}

	@Test
	public void newUniversalIDMakesANewNote() throws NotesException {
		Document doc = saved("Renumbered");
		// A new UNID turns the handle into a new, unsaved note with an empty note ID.
		doc.setUniversalID("0123456789ABCDEF0123456789ABCDEF");
		assertTrue(doc.isNewNote());
		assertEquals("", doc.getNoteID());
	}

	@Test
	public void copiesToAnotherDatabase() throws NotesException {
		Document doc = saved("Copied");
		Database other = session.getDatabase("", "other.nsf", true);
		Document copy = doc.copyToDatabase(other);
		// The copy gets its own UNID in the target database.
		assertNotEquals(doc.getUniversalID(), copy.getUniversalID());
		assertEquals("Copied", other.getDocumentByUNID(copy.getUniversalID()).getItemValueString("Subject"));
	}

	@Test
	public void putsInFoldersAndTakesOut() throws NotesException {
		Document doc = saved("Filed");
		Document next = saved("Filed too");
		// true makes the folder if missing; the second call with false finds it, so both documents
		// list the same single folder.
		doc.putInFolder("Projects", true);
		next.putInFolder("Projects", false);
		assertEquals(1, doc.getFolderReferences().size());
		assertEquals(doc.getFolderReferences(), next.getFolderReferences());
		doc.removeFromFolder("Projects");
		assertTrue(doc.getFolderReferences().isEmpty());
		// With false and no such folder, the call is refused with 4603.
		assertError(4603, () -> doc.putInFolder("Missing", false));
	}

	@Test
	public void lockIsHeldAndRefusedToAnotherUser() throws NotesException {
		// Locking must be switched on for the database first; the next test shows lock refused
		// with 4601 when it is not.
		db.setDocumentLockingEnabled(true);
		Document doc = saved("Locked");
		Session bob = NotesFactory.createSession("localhost:63148", "Bob Roe/Acme", "pw");
		Document bobs = bob.getDatabase("", "test.nsf").getDocumentByUNID(doc.getUniversalID());
		assertTrue(doc.lock());
		assertFalse(bobs.lock());
		assertEquals(List.of("CN=Ann Lee/O=Acme"), bobs.getLockHolders());
		// A save(true) by a user who does not hold the lock is refused with 4602; after unlock the
		// second user can take it.
		assertError(4602, () -> bobs.save(true));
		doc.unlock();
		assertTrue(bobs.lock());
	}

	@Test
	public void lockIsRefusedWithoutLockingOrBelowProtocol110() throws NotesException {
		assertError(4601, () -> saved("Unlockable").lock());
		// A second server on its own port, built with the four-argument constructor, refuses lock
		// with 4575; finally stops it even when an assertion fails.
		Server old = new Server("localhost:63149", "Server2/Acme", 1, 9).addUser("Ann Lee/Acme", "secret").start();
		try {
			Document doc = NotesFactory.createSession("localhost:63149", "Ann Lee/Acme", "secret").getDatabase("", "old.nsf", true).createDocument();
			assertError(4575, doc::lock);
		}
		finally {
			old.stop();
		}
	}

	@Test
	public void encryptsAndSigns() throws NotesException {
		Document doc = db.createDocument();
		doc.replaceItemValue("Subject", "Secret");
		doc.encrypt();
		doc.sign();
		assertTrue(doc.save());
		Document again = fresh(doc);
		assertTrue(again.isEncrypted());
		assertTrue(again.isSigned());
		assertEquals("CN=Ann Lee/O=Acme", again.getSigner());
		assertFalse(saved("Plain").isSigned());
	}

	@Test
	public void generatesXmlAndTransformsIt() throws Exception {
		Document doc = saved("Hello <World>");
		// Values are XML-escaped in the generated text, so < and > become entities.
		assertTrue(doc.generateXML().contains("<item name=\"Subject\" type=\"text\"><value>Hello &lt;World&gt;</value></item>"));
		String xsl = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'><xsl:output method='text'/>"
			+ "<xsl:template match='/'><xsl:value-of select=\"document/item[@name='Subject']/value\"/></xsl:template></xsl:stylesheet>";
		StringWriter out = new StringWriter();
		// The stylesheet pulls the Subject value out as plain text, where the entities are turned
		// back into characters.
		doc.generateXML(new StringReader(xsl), new XSLTResultTarget(new StreamResult(out)));
		assertEquals("Hello <World>", out.toString());
	}

	@Test
	public void computeWithFormChecksRequiredFields() throws NotesException {
		// Gives test.nsf a Memo design naming Subject; the checks below show a Memo without
		// Subject fails.
		server.addDesign("test.nsf", 4, "Memo", "Subject");
		Document doc = db.createDocument();
		doc.replaceItemValue("Form", "Memo");
		// With the second argument false a failing check returns false; with true it throws 4234.
		assertFalse(doc.computeWithForm(false, false));
		assertError(4234, () -> doc.computeWithForm(false, true));

		doc.appendItemValue("Note", "n");
		// A failed check does not stop the save, and nothing is added, so only Form and Note are
		// stored.
		assertError(4234, () -> doc.computeWithForm(true, false));
		assertTrue(doc.save());
		assertEquals(List.of("Form", "Note"), names(fresh(doc)));

		doc.replaceItemValue("Subject", "Filled");
		assertTrue(doc.computeWithForm(true, true));
	}
}
