/*
 * Out-parameter box for one IAdministrationProcess reference; it is null until a value is
 * assigned.
 */
package lotus.domino.corba;

public final class IAdministrationProcessHolder
{
	public IAdministrationProcess value;

	public IAdministrationProcessHolder() {
	}

	public IAdministrationProcessHolder(IAdministrationProcess initialValue) {
		value = initialValue;
	}
}
