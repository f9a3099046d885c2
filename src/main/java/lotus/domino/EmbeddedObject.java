/*
 * Embedded object that exposes only its name, besides recycling.
 */
package lotus.domino;

public interface EmbeddedObject extends Base
{
	String getName() throws NotesException;
}
