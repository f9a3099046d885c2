/*
 * Out-parameter box for one IDateTime reference; it is null until assigned.
 */
package lotus.domino.corba;

public final class IDateTimeHolder
{
	public IDateTime value;

	public IDateTimeHolder() {
	}

	public IDateTimeHolder(IDateTime initialValue) {
		value = initialValue;
	}
}
