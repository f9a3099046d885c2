/*
 * Root interface of the object interfaces here; each one gets recycle, for a single object or for
 * a Vector of objects.
 */
package lotus.domino;

public interface Base
{
	void recycle() throws NotesException;
	void recycle(java.util.Vector objects) throws NotesException;
}
