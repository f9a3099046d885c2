/*
 * A remote outline whose only own operation fetches its name, which may raise NotesException.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IOutline extends IBase
{
	String getName() throws NotesException;
}
