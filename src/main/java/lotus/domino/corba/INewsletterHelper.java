/*
 * Narrows a CORBA object to INewsletter: null passes through, and any non-INewsletter object
 * raises BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class INewsletterHelper
{
	public static INewsletter narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof INewsletter) return (INewsletter) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
