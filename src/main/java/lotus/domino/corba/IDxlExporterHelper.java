/*
 * Narrows to IDxlExporter by type check; null returns null, a mismatch throws BAD_PARAM.
 */
package lotus.domino.corba;

public abstract class IDxlExporterHelper
{
	public static IDxlExporter narrow(org.omg.CORBA.Object obj) {
		if (obj == null) return null;
		if (obj instanceof IDxlExporter) return (IDxlExporter) obj;
		throw new org.omg.CORBA.BAD_PARAM();
	}
}
