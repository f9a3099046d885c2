/*
 * Server stand-in: a database's replication settings.
 */
package standin;

import lotus.domino.corba.IReplication;

/**
 * Serves no replication settings, unlike Domino's Replication.
 */
final class ReplicationServant extends Servant implements IReplication
{
	final DatabaseServant database;

	ReplicationServant(DatabaseServant database) {
		this.database = database;
	}
}
