/*
 * Proxy for a server log, made by the session's createLog.
 */
package lotus.domino.cso;

import lotus.domino.corba.ILog;

public class Log extends Base implements lotus.domino.Log
{
	private transient ILog rLog;

	Log(Session session, ILog rLog) {
		super(rLog, session);
		this.rLog = rLog;
	}
}
