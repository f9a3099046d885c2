/*
 * Runs the client Database API against a local Server that is started fresh on a fixed port for
 * each test, with one user and test.nsf opened. The tests cover properties, copies and replicas,
 * lookup by ID, profile documents, searches, full-text indexing, access control and design lookup.
 * Many results are read back through a second handle, so they reflect what the server holds.
 * Helpers save documents, list subjects in collection order, and assert that a call throws a
 * NotesException with a given id. One test starts a second server that speaks protocol 1.9.
 */
package lotus.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Server;

public class DatabaseTest
{
	private Server server;
	private Session session;
	private Database db;

	@Before
	public void open() throws NotesException {
		// Every test binds the same port, so close must stop this server before the next test
		// starts one.
		server = new Server("localhost:63148", "Server1/Acme").addUser("Ann Lee/Acme", "secret").start();
		session = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret");
		// The true argument lets the call create test.nsf on the new server.
		db = session.getDatabase("", "test.nsf", true);
	}

	@After
	public void close() {
		server.stop();
	}

	@Test
	public void lastModifiedDateNamesTheLastSave() throws NotesException {
		save(db, "Memo", "Last");
		DateTime lm = db.getLastModified();
		// Both checks ask for changes after lm, so they prove the last save is stamped exactly at
		// lm and not later.
		assertNull(session.getDbDirectory(null).openDatabaseIfModified("test.nsf", lm));
		assertEquals(0, db.getModifiedDocuments(lm).getCount());
	}

	private static Document save(Database db, String form, String subject) throws NotesException {
		Document doc = db.createDocument();
		doc.replaceItemValue("Form", form);
		doc.replaceItemValue("Subject", subject);
		doc.save();
		return doc;
	}

	private static List<String> subjects(DocumentCollection dc) throws NotesException {
		List<String> out = new ArrayList<>();
		// The list keeps the collection's own order, so equality assertions on it also check
		// ordering.
		for (Document d = dc.getFirstDocument(); d != null; d = dc.getNextDocument()) out.add(d.getItemValueString("Subject"));
		return out;
	}

	/**
	 * Passes only when the call throws a NotesException with this id; a normal return reaches
	 * fail(), which is not caught here.
	 */
	private static void fails(int id, Call call) {
		try {
			call.run();
			fail();
		}
		catch (NotesException e) {
			assertEquals(id, e.id);
		}
	}

	private interface Call
	{
		void run() throws NotesException;
	}

	@Test
	public void propertiesAndSettersRoundTrip() throws NotesException {
		db.setTitle("Sales");
		db.setCategories("Work");
		db.setSizeQuota(5000);
		db.setOption(37, true);
		db.setInService(false);
		db.setSizeWarning(4000);
		db.setFTIndexFrequency(2);
		db.markForDelete();
		// A second handle reads the values back from the server rather than from db's own fields.
		Database again = session.getDatabase("", "test.nsf");
		assertEquals("Sales", again.getTitle());
		assertEquals("Work", again.getCategories());
		assertEquals(5000, again.getSizeQuota());
		assertTrue(again.getOption(37));
		// Option 38 was never set, which shows that setting 37 leaves other options off.
		assertFalse(again.getOption(38));
		assertFalse(again.isInService());
		assertEquals(4000, again.getSizeWarning());
		assertEquals(2, again.getFTIndexFrequency());
		assertTrue(again.isPendingDelete());
		assertEquals(db.getReplicaID(), again.getReplicaID());
		save(db, "Memo", "hello");
		assertTrue(db.getSize() > 0);
		assertEquals(100.0, db.getPercentUsed(), 0);
	}

	@Test
	public void openReloadsALoadedDesign() throws NotesException {
		// Reading the title loads it into db, so the rename made through another handle shows up
		// only after open reloads it.
		assertEquals("", db.getTitle());
		session.getDatabase("", "test.nsf").setTitle("Renamed");
		assertTrue(db.open());
		assertEquals("Renamed", db.getTitle());
	}

	@Test
	public void copiesReplicasAndRemoval() throws NotesException {
		save(db, "Memo", "first");
		// Adds a Memo design note, so the copy and the template can be checked for the form.
		server.addDesign("test.nsf", 4, "Memo");
		Database copy = db.createCopy("", "copy.nsf");
		// A copy gets a new replica ID, while createReplica below keeps db's; only the replica can
		// then replicate with db.
		assertNotEquals(db.getReplicaID(), copy.getReplicaID());
		assertEquals(List.of("first"), subjects(copy.getAllDocuments()));
		assertNotNull(copy.getForm("Memo"));
		Database template = db.createFromTemplate("", "new.nsf", true);
		assertEquals(0, template.getAllDocuments().getCount());
		assertNotNull(template.getForm("Memo"));
		Database replica = db.createReplica("", "replica.nsf");
		assertEquals(db.getReplicaID(), replica.getReplicaID());
		save(db, "Memo", "here");
		save(replica, "Memo", "there");
		// Replication brings each side's new document across: first, here and there make three on
		// both sides.
		assertTrue(db.replicate(""));
		assertEquals(3, db.getAllDocuments().getCount());
		assertEquals(3, replica.getAllDocuments().getCount());
		// The copy has no replica on the server, so replicating it reports false.
		assertFalse(copy.replicate(""));
		// Copying onto a file name that already exists fails with 4000.
		fails(4000, () -> db.createCopy("", "copy.nsf"));
		copy.remove();
		// After remove, the old handle refuses calls and the file can no longer be opened by name.
		fails(4376, copy::getTitle);
		fails(4060, () -> session.getDatabase("", "copy.nsf"));
	}

	@Test
	public void documentsByIdUnidAndAll() throws NotesException {
		Document a = save(db, "Memo", "a");
		save(db, "Memo", "b");
		assertEquals("a", db.getDocumentByID(a.getNoteID()).getItemValueString("Subject"));
		assertEquals("a", db.getDocumentByUNID(a.getUniversalID()).getItemValueString("Subject"));
		assertEquals(List.of("a", "b"), subjects(db.getAllDocuments()));
		// An unknown note ID throws 4091 rather than returning null.
		fails(4091, () -> db.getDocumentByID("FFFF"));
	}

	@Test
	public void profileDocumentIsMadeOnceAndLeftOutOfAllDocuments() throws NotesException {
		save(db, "Memo", "a");
		String unid = db.getProfileDocument("Settings", "Ann").getUniversalID();
		// The second call finds the same profile instead of making another, and profiles are
		// counted only by getProfileDocCollection.
		assertEquals(unid, db.getProfileDocument("Settings", "Ann").getUniversalID());
		assertEquals(1, db.getProfileDocCollection("Settings").getCount());
		assertEquals(1, db.getAllDocuments().getCount());
	}

	@Test
	public void formulaAndFullTextSearch() throws NotesException {
		save(db, "Memo", "apple pie");
		save(db, "Memo", "Apple, apple tart");
		save(db, "Task", "banana");
		// The formula keeps both Memo documents in save order and drops the Task.
		assertEquals(List.of("apple pie", "Apple, apple tart"), subjects(db.search("Form = \"Memo\"")));
		// The third argument caps the result at one document.
		assertEquals(1, db.search("Form = \"Memo\"", null, 1).getCount());
		DocumentCollection hits = db.FTSearch("APPLE");
		// The search ignores case and ranks by score, so the tart, which matches twice, comes
		// before the pie.
		assertEquals(List.of("Apple, apple tart", "apple pie"), subjects(hits));
		assertEquals(2, hits.getFirstDocument().getFTSearchScore());
		assertEquals(1, db.FTSearch("apple", 1).getCount());
		// Starting at position 2 skips the top-ranked hit, which leaves only the pie.
		assertEquals(List.of("apple pie"), subjects(db.FTSearchRange("apple", 1, 8, 0, 2)));
		// Every word must match, and no document has both.
		assertEquals(0, db.FTSearch("apple banana").getCount());
	}

	@Test
	public void fullTextIndexIsCreatedOnlyWhenAsked() throws NotesException {
		// With false, only an existing index is updated, so none is made.
		db.updateFTIndex(false);
		assertFalse(db.isFTIndexed());
		db.updateFTIndex(true);
		assertTrue(db.isFTIndexed());
		db.removeFTIndex();
		assertFalse(db.isFTIndexed());
	}

	@Test
	public void accessWithoutACLObject() throws NotesException {
		assertEquals(ACL.LEVEL_DESIGNER, db.getCurrentAccessLevel());
		db.grantAccess("Bob Ray/Acme", ACL.LEVEL_EDITOR);
		// The canonical form and the abbreviated form of the name reach the same entry.
		assertEquals(ACL.LEVEL_EDITOR, db.queryAccess("CN=Bob Ray/O=Acme"));
		assertTrue(db.getManagers().contains("CN=Server1/O=Acme"));
		db.revokeAccess("Bob Ray/Acme");
		// After revoking, Bob falls back to the default level, which is Designer on this server.
		assertEquals(ACL.LEVEL_DESIGNER, db.queryAccess("Bob Ray/Acme"));
		// The grant and the revoke each add one log entry.
		assertEquals(2, db.getACLActivityLog().size());
		// A group document in names.nsf makes Bob a member of Sales, so his access now comes
		// through the group.
		Document group = save(session.getDatabase("", "names.nsf"), "Group", "");
		group.replaceItemValue("ListName", "Sales");
		group.replaceItemValue("Members", "Bob Ray/Acme");
		group.save();
		db.grantAccess("Sales", ACL.LEVEL_READER);
		assertEquals(ACL.LEVEL_READER, db.queryAccess("Bob Ray/Acme"));
		assertEquals(0, db.queryAccessPrivileges("Bob Ray/Acme") & 1);
	}

	@Test
	public void accessThroughCachedACL() throws NotesException {
		// The ACL is fetched before the grant, yet it reflects the grant, so grants made through
		// db update this cached object.
		ACL acl = db.getACL();
		db.grantAccess("Bob Ray/Acme", ACL.LEVEL_AUTHOR);
		assertEquals(ACL.LEVEL_AUTHOR, acl.getEntry("Bob Ray/Acme").getLevel());
		assertEquals(ACL.LEVEL_AUTHOR, session.getDatabase("", "test.nsf").queryAccess("Bob Ray/Acme"));
		db.revokeAccess("Bob Ray/Acme");
		// With a loaded ACL, db answers No Access after the revoke, while a fresh handle still
		// falls back to Designer.
		assertEquals(ACL.LEVEL_NOACCESS, db.queryAccess("Bob Ray/Acme"));
		assertNull(acl.getEntry("Bob Ray/Acme"));
		assertEquals(ACL.LEVEL_DESIGNER, session.getDatabase("", "test.nsf").queryAccess("Bob Ray/Acme"));
	}

	@Test
	public void formsAgentsAndOutlinesByName() throws NotesException {
		server.addDesign("test.nsf", 4, "Memo|M").addDesign("test.nsf", 0x200, "Archive");
		// The alias after the bar lets a lowercase m find Memo.
		assertEquals("Memo", db.getForm("m").getName());
		assertNull(db.getForm("Task"));
		assertEquals("Archive", db.getAgent("Archive").getName());
		assertEquals("Archive", ((Agent) db.getAgents().get(0)).getName());
		db.createOutline("Site");
		assertEquals("Site", db.getOutline("Site").getName());
		// An outline is not a form, so getForm misses it and Memo stays the only form.
		assertNull(db.getForm("Site"));
		assertEquals(1, db.getForms().size());
	}

	@Test
	public void olderProtocolUsesPlainCallsAndRefuses110Calls() throws NotesException {
		// A second server on its own port speaks protocol 1.9, which exercises the pre-1.10 calls.
		Server old = new Server("localhost:63149", "Server2/Acme", 1, 9).addUser("Ann Lee/Acme", "secret").start();
		try {
			Database odb = NotesFactory.createSession("localhost:63149", "Ann Lee/Acme", "secret").getDatabase("", "old.nsf", true);
			save(odb, "Memo", "a");
			assertEquals(1, odb.getAllDocuments().getCount());
			assertEquals(1, odb.FTSearch("a").getCount());
			assertEquals(ACL.LEVEL_DESIGNER, odb.getACL().getEntry("-Default-").getLevel());
			// getType is refused with 4575 on the older protocol.
			fails(4575, odb::getType);
		}
		finally {
			// Stopping in finally frees the port even when an assertion fails.
			old.stop();
		}
	}
}
