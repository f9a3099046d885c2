/*
 * Tests NoteCollection over notes.nsf, which holds two Memo documents and one Task, a Memos view
 * and an Archive folder, all created before each test. build makes a collection selecting
 * documents or nothing, sets a formula and builds it. ids walks the built collection forward and
 * backward and checks that the two walks and getCount agree. idsOf maps indexes into docs to note
 * IDs, so expected lists follow the order of creation.
 */
package lotus.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Server;

public class NoteCollectionTest
{
	private Server server;
	private Database db;
	private final List<Document> docs = new ArrayList<>();
	private View view;

	@Before
	public void open() throws NotesException, InterruptedException {
		server = new Server("localhost:63148", "Server1/Acme").addUser("Ann Lee/Acme", "secret").start();
		db = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret").getDatabase("", "notes.nsf", true);
		for (String form : new String[] {"Memo", "Memo", "Task"}) docs.add(document(form));
		view = db.createView("Memos", "SELECT Form = \"Memo\"");
		db.enableFolder("Archive");
	}

	@After
	public void close() {
		server.stop();
	}

	private Document document(String form) throws NotesException {
		Document d = db.createDocument();
		d.replaceItemValue("Form", form);
		d.save();
		return d;
	}

	private NoteCollection build(boolean documents, String formula) throws NotesException {
		// false starts with no note classes selected; formulaSelectsNotes uses true, which also
		// takes in the Archive folder note.
		NoteCollection nc = db.createNoteCollection(false);
		nc.setSelectDocuments(documents);
		nc.setSelectionFormula(formula);
		nc.buildCollection();
		return nc;
	}

	/** The collection's note IDs walked forward, checked against the backward walk. */
	private List<String> ids(NoteCollection nc) throws NotesException {
		List<String> forward = new ArrayList<>(), backward = new ArrayList<>();
		// An empty note ID ends the walk in either direction.
		for (String id = nc.getFirstNoteID(); !id.isEmpty(); id = nc.getNextNoteID(id)) forward.add(id);
		for (String id = nc.getLastNoteID(); !id.isEmpty(); id = nc.getPrevNoteID(id)) backward.add(0, id);
		assertEquals(forward, backward);
		assertEquals(nc.getCount(), forward.size());
		return forward;
	}

	private List<String> idsOf(int... indexes) throws NotesException {
		List<String> out = new ArrayList<>();
		for (int i : indexes) out.add(docs.get(i).getNoteID());
		return out;
	}

	@Test
	public void collectsDocumentsWalkedBothWays() throws NotesException {
		NoteCollection nc = build(true, "");
		assertEquals(idsOf(0, 1, 2), ids(nc));
		assertEquals(docs.get(1).getUniversalID(), nc.getUNID(docs.get(1).getNoteID()));
	}

	@Test
	public void collectsViewsOrFoldersByTheirFlags() throws NotesException {
		// With views selected and nothing else, only the Memos view is collected.
		NoteCollection nc = build(false, "");
		nc.setSelectViews(true);
		nc.buildCollection();
		assertEquals(1, nc.getCount());
		NoteCollection memos = build(true, "Form = \"Memo\"");
		// The view's note sorts after the two Memo documents, so it is the third ID in memos.
		memos.add(view);
		assertEquals(ids(nc).get(0), ids(memos).get(2));
		// Selecting all index elements also turns on folders, so the Archive folder joins the
		// view: 2.
		nc.selectAllIndexElements(true);
		assertTrue(nc.getSelectFolders());
		nc.buildCollection();
		assertEquals(2, nc.getCount());
	}

	@Test
	public void formulaSelectsNotes() throws NotesException {
		assertEquals(idsOf(0, 1), ids(build(true, "SELECT Form = \"Memo\"")));
		NoteCollection all = db.createNoteCollection(true);
		all.setSelectionFormula("$TITLE = \"Archive\"");
		all.buildCollection();
		assertEquals(1, all.getCount());
	}

	@Test
	public void sinceTimeCollectsLaterChanges() throws NotesException, InterruptedException {
		NoteCollection nc = build(true, "");
		// The pause puts the new document's change time after the first build's until-time.
		Thread.sleep(20);
		docs.add(document("Memo"));
		// Using the last build's until-time as the new since-time limits the rebuild to the
		// document added after it.
		nc.setSinceTime(nc.getUntilTime());
		nc.buildCollection();
		assertEquals(idsOf(3), ids(nc));
	}

	@Test
	public void addRemoveAndIntersect() throws NotesException {
		NoteCollection nc = build(false, "");
		// Adds four notes by document, hex note-ID string, the same ID parsed to an int, and view;
		// removing docs[1] leaves 3.
		nc.add(db.getAllDocuments().getFirstDocument());
		nc.add(docs.get(1).getNoteID());
		nc.add(Integer.parseInt(docs.get(2).getNoteID(), 16));
		nc.add(view);
		nc.remove(docs.get(1));
		assertEquals(4 - 1, nc.getCount());
		// Intersecting with the two Memo documents leaves only docs[0], since docs[1] was removed
		// and docs[2] is a Task.
		nc.intersect(build(true, "Form = \"Memo\""));
		assertEquals(idsOf(0), ids(nc));
		nc.clearCollection();
		assertEquals(0, nc.getCount());
	}

	@Test
	public void unidOfMissingNoteIsRefused() throws NotesException {
		try {
			// A note ID that is not in the collection is refused with 4091.
			build(true, "").getUNID("FFFF");
			fail();
		}
		catch (NotesException e) {
			assertEquals(4091, e.id);
		}
	}
}
