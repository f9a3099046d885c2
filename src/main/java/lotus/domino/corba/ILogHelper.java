/*
 * Narrows a CORBA object to ILog: null stays null, and any other non-ILog object raises BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class ILogHelper
{
	public static ILog narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof ILog) return (ILog) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
