/*
 * The two flags of an item: whether it is summary and whether it is saved to disk.
 */
package lotus.domino.corba;

public final class ItemFlags implements org.omg.CORBA.portable.IDLEntity
{
	public boolean isSummary;
	public boolean isSaveToDisk;

	public ItemFlags() {
	}
}
