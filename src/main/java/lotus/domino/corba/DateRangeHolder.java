/*
 * Out-parameter box for one DateRange struct; it is null until assigned.
 */
package lotus.domino.corba;

public final class DateRangeHolder
{
	public DateRange value;

	public DateRangeHolder() {
	}

	public DateRangeHolder(DateRange initialValue) {
		value = initialValue;
	}
}
