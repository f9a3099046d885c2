/*
 * Agent object that exposes only its name, besides the Base recycle methods.
 */
package lotus.domino;

public interface Agent extends Base
{
	String getName() throws NotesException;
}
