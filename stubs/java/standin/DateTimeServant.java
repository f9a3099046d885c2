/*
 * Server stand-in: a date/time object. It keeps an instant (or wildcard date or time parts) and a
 * display zone, computes in the server's zone with java.time, and hands back the struct form.
 */
package standin;

import lotus.domino.NotesException;
import lotus.domino.corba.*;

final class DateTimeServant extends Servant implements IDateTime
{
	final Server server;

	DateTimeServant(Server server, DateTime seed) {
		this.server = server;
	}

	/** Parses the server's own text forms (date and time, date only, time only); anything else is 4045. */
	static DateTime parse(Server server, String text) throws NotesException {
		throw new UnsupportedOperationException("parse");
	}

	/** The text form for a selector: 0 local date and time, 1 GMT, 2 date only, 3 time only. */
	static String format(Server server, DateTime value, int selector) {
		throw new UnsupportedOperationException("format");
	}

	public void adjust(int part, int value, boolean flag, DateTimeHolder result) throws NotesException {
		throw new UnsupportedOperationException("adjust");
	}

	public String getDateTime(int selector) throws NotesException {
		throw new UnsupportedOperationException("getDateTime");
	}

	public void setLocalTimeString(String time, DateTimeHolder result) throws NotesException {
		throw new UnsupportedOperationException("setLocalTimeString");
	}

	public void setDateTimeFromJava(DateTimeHolder dateTime) throws NotesException {
		throw new UnsupportedOperationException("setDateTimeFromJava");
	}

	public void setZoneDateTimeFromJava(DateTimeHolder dateTime) throws NotesException {
		throw new UnsupportedOperationException("setZoneDateTimeFromJava");
	}

	public void setLocalDate(int year, int month, int day, boolean flag, DateTimeHolder result) throws NotesException {
		throw new UnsupportedOperationException("setLocalDate");
	}

	public void setLocalTime(int hour, int minute, int second, int hundredth, DateTimeHolder result) throws NotesException {
		throw new UnsupportedOperationException("setLocalTime");
	}

	public void setAnyDate(DateTimeHolder result) throws NotesException {
		throw new UnsupportedOperationException("setAnyDate");
	}

	public void setAnyTime(DateTimeHolder result) throws NotesException {
		throw new UnsupportedOperationException("setAnyTime");
	}

	public void setNow(DateTimeHolder result) throws NotesException {
		throw new UnsupportedOperationException("setNow");
	}

	public String getZoneTime() throws NotesException {
		throw new UnsupportedOperationException("getZoneTime");
	}

	public void convertToZone(int zone, boolean isDST) throws NotesException {
		throw new UnsupportedOperationException("convertToZone");
	}

	public int timeDifferenceStruct(DateTime other) throws NotesException {
		throw new UnsupportedOperationException("timeDifferenceStruct");
	}

	public int timeDifference(IDateTime other) throws NotesException {
		throw new UnsupportedOperationException("timeDifference");
	}

	public double timeDifferenceStructDbl(DateTime other) throws NotesException {
		throw new UnsupportedOperationException("timeDifferenceStructDbl");
	}

	public double timeDifferenceDbl(IDateTime other) throws NotesException {
		throw new UnsupportedOperationException("timeDifferenceDbl");
	}
}
