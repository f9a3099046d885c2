/*
 * Remote form that exposes only its name.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IForm extends IBase
{
	String getName() throws NotesException;
}
