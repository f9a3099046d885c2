/*
 * Narrows to IDxlImporter by type check; null returns null, a mismatch throws BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class IDxlImporterHelper
{
	public static IDxlImporter narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof IDxlImporter) return (IDxlImporter) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
