/*
 * Form object that exposes only its name, besides recycling.
 */
package lotus.domino;

public interface Form extends Base
{
	String getName() throws NotesException;
}
