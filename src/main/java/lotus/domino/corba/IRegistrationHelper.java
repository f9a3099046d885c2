/*
 * Narrows a CORBA object to IRegistration: null passes through, and any non-IRegistration object
 * raises BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class IRegistrationHelper
{
	public static IRegistration narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof IRegistration) return (IRegistration) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
