/*
 * Narrows to IDbDirectory by type check; null returns null, a mismatch throws BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class IDbDirectoryHelper
{
	public static IDbDirectory narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof IDbDirectory) return (IDbDirectory) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
