/*
 * Out-parameter box for a DateTime struct, which IDateTime setters fill in; it is null until
 * assigned.
 */
package lotus.domino.corba;

public final class DateTimeHolder
{
	public DateTime value;

	public DateTimeHolder() {
	}

	public DateTimeHolder(DateTime initialValue) {
		value = initialValue;
	}
}
