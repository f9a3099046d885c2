/*
 * A named item of a document. It gives its text and an XML input source, and it can be removed or
 * copied to another document under a new name.
 */
package lotus.domino;

public interface Item extends Base
{
	int DATETIMES = 1024;
	/**
	 * Returns the Item created by the copy.
	 */
	Item copyItemToDocument(Document doc, String newName) throws NotesException;
	void checkForcedUpdates() throws NotesException;
	org.xml.sax.InputSource getInputSource() throws NotesException;
	String getName() throws NotesException;
	String getText() throws NotesException;
	void remove() throws NotesException;
}
