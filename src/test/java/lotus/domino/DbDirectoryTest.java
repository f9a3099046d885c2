/*
 * Tests directory operations against a local Server that is started before each test and stopped
 * after it: creating databases, listing them by type, opening by replica ID, by modification time
 * and as the user's mail database, and the error ids for bad input. Each test gets a new server,
 * session and directory, so databases made in one test never reach another. The list helper drives
 * the directory's own first/next cursor. Every DATABASE listing begins with names.nsf, which the
 * server already holds.
 */
package lotus.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Server;

public class DbDirectoryTest
{
	private Server server;
	private Session session;
	private DbDirectory dir;

	@Before
	public void open() throws NotesException {
		server = new Server("localhost:63148", "Server1/Acme").addUser("Ann Lee/Acme", "secret").start();
		session = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret");
		dir = session.getDbDirectory("");
	}

	@After
	public void close() {
		server.stop();
	}

	/**
	 * Collects the file paths of every database of the given type, in the order the directory
	 * returns them.
	 */
	private List<String> list(int type) throws NotesException {
		List<String> paths = new ArrayList<>();
		// getNextDatabase takes no argument, so the walk position lives in dir; no other directory
		// call may interleave with this loop.
		for (Database db = dir.getFirstDatabase(type); db != null; db = dir.getNextDatabase()) {
			// Listing must hand back unopened databases; opening happens only through the open
			// methods.
			assertFalse(db.isOpen());
			paths.add(db.getFilePath());
		}
		return paths;
	}

	@Test
	public void createsAndListsDatabasesByType() throws NotesException {
		dir.createDatabase("a.nsf").setTitle("A");
		dir.createDatabase("b.nsf");
		dir.createDatabase("design.ntf");
		// Files ending .nsf list under DATABASE in creation order after names.nsf, and .ntf files
		// list only under TEMPLATE.
		assertEquals(List.of("names.nsf", "a.nsf", "b.nsf"), list(DbDirectory.DATABASE));
		assertEquals(List.of("design.ntf"), list(DbDirectory.TEMPLATE));
		// With false, createDatabase hands back the existing a.nsf, still titled "A"; the
		// one-argument call on the next line gives an empty title, so it replaces the file.
		assertEquals("A", dir.createDatabase("a.nsf", false).getTitle());
		assertEquals("", dir.createDatabase("a.nsf").getTitle());
		assertEquals("CN=Server1/O=Acme", dir.toString());
	}

	@Test
	public void listsPastOneBatch() throws NotesException {
		// Twenty new files plus names.nsf gives 21, enough that the walk must carry on past the
		// first batch.
		for (int i = 0; i < 20; i++) dir.createDatabase("db" + i + ".nsf");
		assertEquals(21, list(DbDirectory.DATABASE).size());
	}

	@Test
	public void opensByReplicaIDAndIfModified() throws NotesException {
		Database db = dir.createDatabase("p.nsf");
		assertEquals("p.nsf", dir.openDatabaseByReplicaID(db.getReplicaID()).getFilePath());
		// since starts at now minus one hour, so p.nsf, created just before, counts as modified
		// and opens.
		DateTime since = session.createDateTime(new Date());
		since.adjustHour(-1);
		assertEquals("p.nsf", dir.openDatabaseIfModified("p.nsf", since).getFilePath());
		// Adding 2 hours moves since to one hour ahead of now, so nothing is newer and null comes
		// back; a date far in the future behaves the same.
		since.adjustHour(2);
		assertNull(dir.openDatabaseIfModified("p.nsf", since));
		assertNull(dir.openDatabaseIfModified("p.nsf", session.createDateTime("01/01/2100 09:00:00 AM")));
	}

	@Test
	public void opensTheUsersMailDatabaseOnFirstUse() throws NotesException {
		Database mail = dir.openMailDatabase();
		// The mail path comes from the user's name, lowercased and without the space, under mail/;
		// the same replica ID on the second call shows it is opened, not made again.
		assertEquals("mail/annlee.nsf", mail.getFilePath());
		assertEquals(mail.getReplicaID(), dir.openMailDatabase().getReplicaID());
	}

	@Test
	public void refusesMissingDatabaseAndDate() throws NotesException {
		try {
			dir.openDatabase("missing.nsf");
			fail();
		}
		catch (NotesException e) {
			// A missing file is refused with id 4060; a null date below is refused with 4449, not
			// treated as "no date".
			assertEquals(4060, e.id);
		}
		try {
			dir.openDatabaseIfModified("names.nsf", null);
			fail();
		}
		catch (NotesException e) {
			assertEquals(4449, e.id);
		}
	}
}
