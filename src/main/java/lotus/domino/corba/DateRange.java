package lotus.domino.corba;

public final class DateRange implements org.omg.CORBA.portable.IDLEntity
{
	public DateRange() {
	}
}
