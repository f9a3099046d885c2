import lotus.domino.Database;
import lotus.domino.DateTime;
import lotus.domino.NotesFactory;
import lotus.domino.Session;

import standin.Server;

/**
 * Starts the stand-in server on localhost with one user, opens a session on it and prints a few
 * results.
 */
public class Example
{
	public static void main(String[] args) throws Exception {
		Server server = new Server("localhost:63148", "Server1/Acme").addUser("Ann Lee/Acme", "secret").start();
		try {
			Session session = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret");
			System.out.println("User:     " + session.getUserName());
			Database db = session.getDatabase("", "projects.nsf", true);
			db.setTitle("Projects");
			System.out.println("Database: " + db.getFilePath() + " \"" + db.getTitle() + "\"");
			DateTime date = session.createDateTime(new java.util.Date());
			System.out.println("Now:      " + date.getLocalTime());
			session.recycle();
		}
		finally {
			// Runs even when a call above throws, so the server never outlives main.
			server.stop();
		}
	}
}
