/*
 * Remote database directory. Creating and opening a database return a DbCache snapshot rather than
 * a bare reference. Enumeration returns NameAndObject arrays, and each call takes a max argument.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IDbDirectory extends IBase
{
	DbCache createDatabase(String path, boolean forceCreate) throws NotesException;
	NameAndObject[] getFirstDatabase(int type, int max) throws NotesException;
	NameAndObject[] getNextDatabase(int max) throws NotesException;
	DbCache openDatabase(String path, boolean flag) throws NotesException;
	/**
	 * The plain form takes a remote IDateTime; the Struct form takes a DateTime struct by value.
	 */
	DbCache openDatabaseIfModified(String path, IDateTime since) throws NotesException;
	DbCache openDatabaseIfModifiedStruct(String path, DateTime since) throws NotesException;
	DbCache openDatabaseByReplicaID(String replicaID) throws NotesException;
	DbCache openMailDatabase() throws NotesException;
}
