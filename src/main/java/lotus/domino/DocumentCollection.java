/*
 * A document collection with a count and a first/next cursor over its documents.
 */
package lotus.domino;

public interface DocumentCollection extends Base
{
	int getCount() throws NotesException;
	Document getFirstDocument() throws NotesException;
	Document getNextDocument() throws NotesException;
}
