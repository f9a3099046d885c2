/*
 * Proxy for a database's replication settings, holding the remote reference along with the
 * database that owns it.
 */
package lotus.domino.cso;

import lotus.domino.corba.IReplication;

public class Replication extends Base implements lotus.domino.Replication
{
	private transient Database parent;
	private transient IReplication rReplication;

	Replication(Database db, IReplication rReplication) {
		super(rReplication, db);
		parent = db;
		this.rReplication = rReplication;
	}
}
