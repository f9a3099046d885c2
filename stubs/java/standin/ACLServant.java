/*
 * Server stand-in: a database's access control list.
 */
package standin;

import lotus.domino.corba.IACL;

final class ACLServant extends Servant implements IACL
{
	final DatabaseServant database;

	ACLServant(DatabaseServant database) {
		this.database = database;
	}
}
