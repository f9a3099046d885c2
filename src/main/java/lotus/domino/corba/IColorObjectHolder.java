/*
 * Out-parameter box for one IColorObject; it is null until assigned.
 */
package lotus.domino.corba;

public final class IColorObjectHolder
{
	public IColorObject value;

	public IColorObjectHolder() {
	}

	public IColorObjectHolder(IColorObject initialValue) {
		value = initialValue;
	}
}
