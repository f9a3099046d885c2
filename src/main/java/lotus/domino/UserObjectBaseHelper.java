/*
 * Narrows a CORBA object to UserObjectBase with a plain Java type check.
 */
package lotus.domino;

public abstract class UserObjectBaseHelper
{
	public static UserObjectBase narrow(org.omg.CORBA.Object obj) {
		// A null input returns null; an object of any other type throws BAD_PARAM.
		if (obj == null) return null;
		if (obj instanceof UserObjectBase) return (UserObjectBase) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
