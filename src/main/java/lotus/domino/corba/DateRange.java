/*
 * Wire form of a date range: a start and an end DateTime struct.
 */
package lotus.domino.corba;

public final class DateRange implements org.omg.CORBA.portable.IDLEntity
{
	public DateTime start;
	public DateTime end;

	public DateRange() {
	}
}
