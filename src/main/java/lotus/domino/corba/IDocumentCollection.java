/*
 * Remote document collection whose only operation returns its DCData snapshot.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IDocumentCollection extends IBase
{
	DCData getData() throws NotesException;
}
