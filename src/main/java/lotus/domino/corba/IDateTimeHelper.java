/*
 * Narrows to IDateTime by type check; null returns null, a mismatch throws BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class IDateTimeHelper
{
	public static IDateTime narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof IDateTime) return (IDateTime) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
