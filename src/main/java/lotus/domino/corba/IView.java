/*
 * A remote view: its name, its column descriptions in plain and V1_10 forms, and a document walk
 * in which getNextDocument takes the previous document.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IView extends IBase
{
	String getName() throws NotesException;
	ViewColumnData[] getColumnData() throws NotesException;
	ViewColumnDataV1_10[] getColumnDataV1_10() throws NotesException;
	DocData getFirstDocument() throws NotesException;
	DocData getNextDocument(IDocument doc) throws NotesException;
}
