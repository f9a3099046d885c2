/*
 * Out-parameter box for an array of DateRange structs; it is null until assigned.
 */
package lotus.domino.corba;

public final class ArrayOfDateRangeHolder
{
	public DateRange[] value;

	public ArrayOfDateRangeHolder() {
	}

	public ArrayOfDateRangeHolder(DateRange[] initialValue) {
		value = initialValue;
	}
}
