/*
 * Out-parameter box for one IDxlImporter reference; it is null until assigned.
 */
package lotus.domino.corba;

public final class IDxlImporterHolder
{
	public IDxlImporter value;

	public IDxlImporterHolder() {
	}

	public IDxlImporterHolder(IDxlImporter initialValue) {
		value = initialValue;
	}
}
