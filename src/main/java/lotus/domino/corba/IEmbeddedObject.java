/*
 * Remote embedded object that exposes only its name.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IEmbeddedObject extends IBase
{
	String getName() throws NotesException;
}
