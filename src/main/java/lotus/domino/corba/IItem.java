/*
 * Remote item that copies itself into a document under a new name, with a replace flag, and
 * returns ItemData.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IItem extends IBase
{
	ItemData copyItemToDocument(IDocument doc, String newName, boolean replace) throws NotesException;
}
