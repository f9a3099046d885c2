/*
 * Out-parameter box for one IDxlExporter reference; it is null until assigned.
 */
package lotus.domino.corba;

public final class IDxlExporterHolder
{
	public IDxlExporter value;

	public IDxlExporterHolder() {
	}

	public IDxlExporterHolder(IDxlExporter initialValue) {
		value = initialValue;
	}
}
