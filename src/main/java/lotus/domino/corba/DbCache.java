/*
 * Database snapshot sent together with its IDatabase reference. It holds DbInfo naming data, the
 * open state, the creation time, size quota and maximum size, and flags for delayed updates,
 * multi-database search and address book kinds.
 */
package lotus.domino.corba;

public final class DbCache implements org.omg.CORBA.portable.IDLEntity
{
	public IDatabase db;
	public DbInfo info;
	public boolean isOpen;
	public DateTime created;
	public int sizeQuota;
	public int maxSize;
	public boolean delayUpdates;
	public boolean isMultiDbSearch;
	public boolean isPrivateAddressBook;
	public boolean isPublicAddressBook;

	public DbCache() {
	}
}
