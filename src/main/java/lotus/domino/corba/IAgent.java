/*
 * Remote agent that exposes only its name.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IAgent extends IBase
{
	String getName() throws NotesException;
}
