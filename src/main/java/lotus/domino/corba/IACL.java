/*
 * Remote ACL operations keyed by entry name: read a level, set a level, remove an entry, and save
 * the list.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IACL extends IBase
{
	int getEntryLevel(String name) throws NotesException;
	void setEntry(String name, int level) throws NotesException;
	void removeEntry(String name) throws NotesException;
	void save() throws NotesException;
}
