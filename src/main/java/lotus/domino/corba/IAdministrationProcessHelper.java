/*
 * Narrows a CORBA object to IAdministrationProcess with a Java instanceof check. A null input
 * returns null, and an object of another type throws BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class IAdministrationProcessHelper
{
	public static IAdministrationProcess narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof IAdministrationProcess) return (IAdministrationProcess) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
