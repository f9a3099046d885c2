/*
 * Out-parameter box for one IDatabase reference; it is null until assigned.
 */
package lotus.domino.corba;

public final class IDatabaseHolder
{
	public IDatabase value;

	public IDatabaseHolder() {
	}

	public IDatabaseHolder(IDatabase initialValue) {
		value = initialValue;
	}
}
