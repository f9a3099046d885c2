/*
 * Directory of databases on a server. It creates, opens and enumerates databases: getFirstDatabase
 * takes a file type and begins the walk, and getNextDatabase takes no arguments and continues it.
 */
package lotus.domino;

public interface DbDirectory extends Base
{
	/** File types for getFirstDatabase: databases, and templates (files ending in .ntf). */
	int DATABASE = 1;
	int TEMPLATE = 2;

	Database createDatabase(String pathname) throws NotesException;
	/**
	 * Same as the one-argument createDatabase, with an added forceCreate flag.
	 */
	Database createDatabase(String pathname, boolean forceCreate) throws NotesException;
	Database getFirstDatabase(int type) throws NotesException;
	Database getNextDatabase() throws NotesException;
	String getName() throws NotesException;
	/**
	 * getParent is the only method here that declares no NotesException.
	 */
	Session getParent();
	boolean isHonorShowInOpenDatabaseDialog() throws NotesException;
	void setHonorShowInOpenDatabaseDialog(boolean bHonor) throws NotesException;
	Database openDatabase(String uriName) throws NotesException;
	Database openDatabase(String uriName, boolean openFlag) throws NotesException;
	/**
	 * This takes the DateTime that the database is compared against.
	 */
	Database openDatabaseIfModified(String uriName, DateTime date) throws NotesException;
	Database openDatabaseByReplicaID(String replicaID) throws NotesException;
	String getClusterName() throws NotesException;
	/**
	 * getClusterName has a no-argument form and a form that takes a replica ID.
	 */
	String getClusterName(String replicaID) throws NotesException;
	Database openMailDatabase() throws NotesException;
}
