/*
 * Server stand-in: an agent (a design note of class AGENT).
 */
package standin;

import lotus.domino.NotesException;
import lotus.domino.corba.IAgent;

final class AgentServant extends Servant implements IAgent
{
	final DatabaseServant database;
	final Note note;

	AgentServant(DatabaseServant database, Note note) {
		this.database = database;
		this.note = note;
	}

	public String getName() throws NotesException {
		return Db.name(note);
	}
}
