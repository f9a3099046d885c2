/*
 * Outline object that exposes only its name, besides recycling.
 */
package lotus.domino;

public interface Outline extends Base
{
	String getName() throws NotesException;
}
