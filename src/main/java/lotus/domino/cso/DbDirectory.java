package lotus.domino.cso;

import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.DbCache;
import lotus.domino.corba.IDateTime;
import lotus.domino.corba.IDbDirectory;
import lotus.domino.corba.NameAndObject;

/**
 * Lists databases in batches of MAX fetched from the server, and hands them out one at a time from
 * dirList.
 */
public class DbDirectory extends Base implements lotus.domino.DbDirectory
{
	private transient Session lSession = null;
	private transient IDbDirectory rDir = null;
	/**
	 * Holds only the unreturned part of the most recent batch. addToList replaces its contents, so
	 * it never holds more than one batch.
	 */
	private transient Vector dirList = new Vector (10); // buffer depth set to 10!
	/**
	 * Set once the server has returned a batch shorter than MAX or an empty batch. After that,
	 * getNextDatabase returns null without another remote call.
	 */
	private transient boolean done = false;

	private static final int MAX=10;

	/**
	 * External constructor
	 */
	DbDirectory(Session lSession, IDbDirectory rDir)  throws NotesException {

		super (rDir, lSession);
		this.lSession = lSession;
		this.rDir = rDir;
	}


	/**
	 * Creates a database.  Uses
	 * <code>createDatabase(pathname, forceCreate)</code> and assumes that
	 * <b>forceCreate</b> is <em>true</em>.
	 * @param pathname, the path name that identifies the database on the IDbDirectory.
	 */
	public lotus.domino.Database createDatabase(String pathname) throws NotesException
	{
		return createDatabase(pathname, true);
	}

	/**
	 * Creates a new database and returns a <code>Database</code> object representing the new database.
	 * @param pathname The pathname of the database to be created.
	 * @param forceCreate if <em>true</em>, a database is created even if there is already one with
	 *		   the same pathname.  If <em>false</em>, and a database already exists with the same
	 * 		   name, no action is taken.
	 */
	public lotus.domino.Database createDatabase(String pathname, boolean forceCreate) throws NotesException
	{
		DbCache cache = rDir.createDatabase(STR(pathname), forceCreate);

		return new Database(lSession, cache);
	}


	/**
	 * Returns the first database in this database directory.
	 * @param type the type of database file to list.
	 * @return a Database object representing the first database
	 *  in this database directory.
	 */
	public lotus.domino.Database getFirstDatabase(int type) throws NotesException
	{
		synchronized (this) {
			done = false;
			dirList.removeAllElements();

			// Restarts the listing from scratch. Any batch left over from an earlier pass is
			// discarded first.
			NameAndObject [] list = rDir.getFirstDatabase(type, MAX);
			if (list == null || list.length == 0) {
				done = true;
				return null;
			}

			addToList (list); // load the database list

			// if less than MAX entries were returned, then we know there are no more entries to be had, so set done = true.

			if (list.length < MAX) done = true;
			Database retval = (Database) dirList.elementAt (0);
			dirList.removeElementAt (0);
			return retval;
		}
	}

	/**
	* Returns the next database in this database directory after
	 * the database returned by <b>getFirstDatabase</b>
	 * or <b>getNextDatabase</b>.
	 * @return a Database object representing the next database in this
	 * database directory or null if there is not a next database.
	 */
	public lotus.domino.Database getNextDatabase() throws NotesException
	{
		synchronized (this) {

			// if all in the cache were used up, at and done was true, then there are no further databases.
			// if crossed the threshold, must reload the cache.

			if (dirList.size() == 0) {
				if (done) return null;
				NameAndObject [] list = rDir.getNextDatabase (MAX);

				// if there were no elements returned, set done 'just in case', then return null.
				// if there were less than MAX, then we know there are no more entries to be had, so set done = true.

				if (list == null || list.length == 0) {
					done = true;
					return null;
				}

				addToList (list); 				// load the database list
				if (list.length < MAX) done = true;
			}

			Database retval = (Database) dirList.elementAt (0);
			dirList.removeElementAt (0);
			return retval;
		}
	}


	/**
	 * Returns the server name associated with this database directory.
	 * @return the server name associated with this database directory
	 */
	public String getName() throws NotesException
	{
		return lSession.getServerName();
	}

	/**
	 * Determines the owner of this database directory.
	 * @return the parent session
	 */
	public lotus.domino.Session getParent()  {
		return lSession;
	}

	public boolean isHonorShowInOpenDatabaseDialog() throws NotesException
	{
		throw notImplemented();
	}

	public void setHonorShowInOpenDatabaseDialog(boolean bHonor) throws NotesException
	{
		throw notImplemented();
	}
	/**
	 * Opens a database on the server.
	 * @param uriName the name that identifies the database on the server.
	 */
	public lotus.domino.Database openDatabase(String uriName) throws NotesException {
		return openDatabase(uriName, false);
	}

	/**
	 * Opens a database on the server.
	 * @param uriName the name that identifies the database on the server.
	 * @param openFlag option flag passed through to the server.
	 */
	public lotus.domino.Database openDatabase(String uriName, boolean openFlag) throws NotesException
	{
		DbCache cache = rDir.openDatabase(STR(uriName), openFlag);

		return new Database(lSession, cache);
	}


	/**
	 * This method opens a database on the server if it has been modified after the date and time specified.
	 * @param uriName the name that identifies the database on the server.
	 * @param date the cut-off date: if the file has been modified since the date, then we open it, otherwise, return null
	 * @return null, if the file was not modified, otherwise database object
	 */
	public lotus.domino.Database openDatabaseIfModified(String uriName, lotus.domino.DateTime date) throws NotesException
	{
		DbCache cache = null;

		// Fails with 4449 when no date is given.
		if (date == null) throw new NotesException(4449, JavaString.getString("missing_datetime_object"));

		IDateTime rDate = ((DateTime) date).getRDateTime();

		// The date is passed by remote reference if it already has one, and otherwise as a struct
		// copy, so no remote object has to be created for it.
		if (rDate != null) {
			cache = rDir.openDatabaseIfModified(STR(uriName), rDate);
		}
		else {
			lotus.domino.corba.DateTime dt = ((DateTime) date).getDateTimeData();
			cache = rDir.openDatabaseIfModifiedStruct(STR(uriName), dt);
		}

		// The server signals "not modified" by returning a cache whose db is null.
		if (cache.db == null)  														// not modified since date parm -- return null
			return null;
		return new Database(lSession, cache);	// else return the Database
	}

	/**
	 * Opens a database on the server using a replica ID instead of pathname.
	 * @return a Database object corresponding to the given replica ID on the server
	 */
	public lotus.domino.Database openDatabaseByReplicaID(String replicaID) throws NotesException
	{
		DbCache cache = rDir.openDatabaseByReplicaID(STR(replicaID));

		return new Database(lSession, cache);
	}

	/**
	 * Not yet implemented
	 */
	public String getClusterName() throws NotesException {
		throw notImplemented();
	}

	/**
	 * Not yet implemented
	 */
	public String getClusterName(String replicaID) throws NotesException {
		throw notImplemented();
	}

	/**
	 * Opens the mail database through the server.
	 */
	public lotus.domino.Database openMailDatabase() throws NotesException
	{
		DbCache cache = rDir.openMailDatabase();

		return new Database(lSession, cache);
	}
	/***********************************************************
	 *** Generic access routines ***/

	public String toString() {
		try {
			return getName();
		}
		catch(Exception e) {
			return null;
		}
	}


/********* non-API code for internal use **********/

	/**
	 * getRDbDirectory - get remote database directory object handle
	 */
	IDbDirectory getRDbDirectory() {
		return rDir;
	}


	/**
	 * Mark this object invalid
	 */
	void markInvalid() throws NotesException
	{
		// With rDir and lSession cleared, every later remote call or database construction fails.
		synchronized (this) {
			rDir = null;
			lSession = null;
			super.markInvalid();
		}
	}


	/**
	 * add list to database list cache
	 */
	private void addToList (NameAndObject [] list) {
		Database ldb;
		dirList.removeAllElements();

		for (int i=0; i<list.length; i++) {
			ldb = new Database (lSession, list[i].name, list[i].databaseObject);
			dirList.addElement (ldb);
		}
	}
}
