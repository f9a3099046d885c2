/*
 * Out-parameter box for one IDbDirectory reference; it is null until assigned.
 */
package lotus.domino.corba;

public final class IDbDirectoryHolder
{
	public IDbDirectory value;

	public IDbDirectoryHolder() {
	}

	public IDbDirectoryHolder(IDbDirectory initialValue) {
		value = initialValue;
	}
}
