/*
 * Out-parameter box for an IDatabase array; it is null until assigned.
 */
package lotus.domino.corba;

public final class ArrayOfDatabaseHolder
{
	public IDatabase[] value;

	public ArrayOfDatabaseHolder() {
	}

	public ArrayOfDatabaseHolder(IDatabase[] initialValue) {
		value = initialValue;
	}
}
