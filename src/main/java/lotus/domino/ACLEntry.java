/*
 * An access control entry whose access level can be read and set.
 */
package lotus.domino;

public interface ACLEntry extends Base
{
	void setLevel(int level) throws NotesException;
	int getLevel() throws NotesException;
}
