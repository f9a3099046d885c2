/*
 * Proxy for a database outline; getName checks validity and then asks the server on each call,
 * storing nothing.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.IOutline;

public class Outline extends Base implements lotus.domino.Outline
{
	private transient Database parent;
	private transient IOutline rOutline;

	Outline(IOutline rOutline, Session session, Database db) {
		super(rOutline, db);
		parent = db;
		this.rOutline = rOutline;
	}

	public String getName() throws NotesException {
		checkValid();
		return rOutline.getName();
	}
}
