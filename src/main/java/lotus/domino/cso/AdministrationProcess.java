/*
 * A client proxy that holds a remote administration process with the session as its parent, so
 * Base finds the session through it for its validity and protocol-version checks.
 */
package lotus.domino.cso;

import lotus.domino.corba.IAdministrationProcess;

public class AdministrationProcess extends Base implements lotus.domino.AdministrationProcess
{
	private transient IAdministrationProcess rAdministrationProcess;

	AdministrationProcess(Session session, IAdministrationProcess rAdministrationProcess) {
		super(rAdministrationProcess, session);
		this.rAdministrationProcess = rAdministrationProcess;
	}
}
