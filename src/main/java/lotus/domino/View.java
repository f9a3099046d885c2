/*
 * A view with its name and its columns as a Vector. Its documents are walked from
 * getFirstDocument, and each getNextDocument call takes the current document.
 */
package lotus.domino;

public interface View extends Base
{
	String getName() throws NotesException;
	java.util.Vector getColumns() throws NotesException;
	Document getFirstDocument() throws NotesException;
	Document getNextDocument(Document doc) throws NotesException;
}
