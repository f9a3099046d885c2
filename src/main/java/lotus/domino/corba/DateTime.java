/*
 * Wire form of a date-time with separate fields from year down to hundredth of a second, plus a
 * short zone and an int dst.
 */
package lotus.domino.corba;

public final class DateTime implements org.omg.CORBA.portable.IDLEntity
{
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	public int second;
	public int hundredth;
	public short zone;
	public int dst;

	public DateTime() {
	}
}
