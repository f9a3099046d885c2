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

public class ViewTest
{
	/**
	 * Selects Memo documents with a non-empty Subject; a view made from it has a Form column first
	 * and a Subject column second.
	 */
	private static final String MEMOS = "SELECT Form = \"Memo\" & Subject != \"\"";

	private Server server;
	private Database db;

	@Before
	public void open() throws NotesException {
		start(new Server("localhost:63148", "Server1/Acme"));
	}

	/**
	 * start replaces both fields, so after a restart the tests work with the new server and the
	 * database it holds.
	 */
	private void start(Server s) throws NotesException {
		server = s.addUser("Ann Lee/Acme", "secret").start();
		db = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret").getDatabase("", "views.nsf", true);
	}

	@After
	public void close() {
		server.stop();
	}

	private ViewColumn column(View view, int index) throws NotesException {
		return (ViewColumn) view.getColumns().get(index);
	}

	@Test
	public void columnChangesAreStoredAndReadBack() throws NotesException {
		ViewColumn form = column(db.createView("Memos", MEMOS), 0);
		assertEquals("Form", form.getItemName());
		form.setTitle("Kind");
		form.setWidth(25);
		form.setAlignment(1);
		form.setHeaderFontStrikethrough(true);
		form.setSorted(true);
		form.setSortDescending(true);
		form.setPosition(2);
		assertEquals(2, form.getPosition());
		assertEquals(1, form.getAlignment());

		View fresh = db.getView("Memos");
		assertEquals("Subject", column(fresh, 0).getTitle());
		assertEquals(1, column(fresh, 0).getPosition());
		ViewColumn kind = column(fresh, 1);
		assertEquals("Kind", kind.getTitle());
		assertEquals(2, kind.getPosition());
		assertEquals(25, kind.getWidth());
		assertEquals(1, kind.getAlignment());
		assertTrue(kind.isHeaderFontStrikethrough());
		assertFalse(kind.isHeaderFontUnderline());
		assertTrue(kind.isSorted() && kind.isSortDescending());
	}

	@Test
	public void viewsFoldersAndTemplates() throws NotesException {
		View memos = db.createView("Memos", MEMOS);
		column(memos, 1).setTitle("Topic");
		// A view created from a template copies its columns, including the title Topic set just
		// before.
		View copy = db.createView("Copy", "", memos);
		assertEquals("Topic", column(copy, 1).getTitle());
		try {
			// With existsOK false, a second view named Copy is refused with id 4005.
			db.createView("Copy", "", null, false);
			fail();
		}
		catch (NotesException e) {
			assertEquals(4005, e.id);
		}
		db.enableFolder("Archive");
		// A second enableFolder for an existing folder adds nothing, so the database holds three
		// views: Memos, Copy and the folder Archive, listed last.
		db.enableFolder("Archive");
		Vector views = db.getViews();
		assertEquals(3, views.size());
		assertEquals("Archive", ((View) views.get(2)).getName());
		assertEquals("Copy", db.getView("Copy").getName());
		// An unknown view name gives null rather than an error.
		assertNull(db.getView("Nothing"));
	}

	@Test
	public void viewReadsTheDocumentsItsFormulaSelects() throws NotesException {
		Document memo = null;
		// Of these three documents, only the first matches MEMOS: the second has an empty Subject
		// and the third is a Task.
		for (String[] values : new String[][] {{"Memo", "Hello"}, {"Memo", ""}, {"Task", "Call"}}) {
			Document d = db.createDocument();
			d.replaceItemValue("Form", values[0]);
			d.replaceItemValue("Subject", values[1]);
			d.save();
			if (memo == null) memo = d;
		}
		View view = db.createView("Memos", MEMOS);
		Document first = view.getFirstDocument();
		assertEquals(memo.getUniversalID(), first.getUniversalID());
		// The view selects one document, so nothing follows the first.
		assertNull(view.getNextDocument(first));
	}

	@Test
	public void removedColumnIsRefused() throws NotesException {
		ViewColumn c = column(db.createView("Memos", MEMOS), 0);
		c.remove();
		try {
			// Any change to a removed column is refused with id 4376.
			c.setWidth(5);
			fail();
		}
		catch (NotesException e) {
			assertEquals(4376, e.id);
		}
	}

	@Test
	public void columnBelowProtocol110() throws NotesException {
		server.stop();
		// The old server stops first so the new one can take the same address; under this server
		// setTitle is not kept and getHeaderFontColor fails with id 4575.
		start(new Server("localhost:63148", "Server1/Acme", 1, 9));
		ViewColumn c = column(db.createView("Memos", MEMOS), 0);
		c.setTitle("Kind");
		assertEquals("Form", c.getTitle());
		try {
			c.getHeaderFontColor();
			fail();
		}
		catch (NotesException e) {
			assertEquals(4575, e.id);
		}
	}
}
