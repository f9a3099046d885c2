/*
 * Narrows to IColorObject by type check; null returns null, a mismatch throws BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class IColorObjectHelper
{
	public static IColorObject narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof IColorObject) return (IColorObject) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
