/*
 * Out-parameter box for one DbCache; it is null until assigned.
 */
package lotus.domino.corba;

public final class DbCacheHolder
{
	public DbCache value;

	public DbCacheHolder() {
	}

	public DbCacheHolder(DbCache initialValue) {
		value = initialValue;
	}
}
