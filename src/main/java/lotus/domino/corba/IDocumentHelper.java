/*
 * Narrows to IDocument by type check; null returns null, a mismatch throws BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class IDocumentHelper
{
	public static IDocument narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof IDocument) return (IDocument) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
