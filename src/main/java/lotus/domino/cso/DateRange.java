package lotus.domino.cso;

import lotus.domino.NotesException;

/**
 * A start and an end date/time, kept on the client; a struct is built only when one is sent.
 */
public class DateRange extends Base implements lotus.domino.DateRange
{
	private transient Session parent;
	private transient DateTime start, end;

	/**
	 * Both sides are cast to this package's DateTime, so a DateTime from another implementation
	 * fails here. Either side may be null.
	 */
	DateRange(Session session, lotus.domino.DateTime start, lotus.domino.DateTime end) {
		super(null, session);
		parent = session;
		this.start = (DateTime) start;
		this.end = (DateTime) end;
	}

	DateRange(Session session, lotus.domino.corba.DateRange data) throws NotesException {
		// Each side of the server's struct becomes a new client DateTime.
		this(session, new DateTime(session, data.start), new DateTime(session, data.end));
	}

	public lotus.domino.DateTime getStartDateTime() throws NotesException {
		checkValid();
		return start;
	}

	public void setStartDateTime(lotus.domino.DateTime start) throws NotesException {
		checkValid();
		this.start = (DateTime) start;
	}

	public lotus.domino.DateTime getEndDateTime() throws NotesException {
		checkValid();
		return end;
	}

	public void setEndDateTime(lotus.domino.DateTime end) throws NotesException {
		checkValid();
		this.end = (DateTime) end;
	}

	/**
	 * The struct form; a missing end is sent as an invalid date/time.
	 */
	lotus.domino.corba.DateRange getDateRangeData() {
		lotus.domino.corba.DateRange data = new lotus.domino.corba.DateRange();
		// A missing start is handled in the same way. The fields themselves stay null.
		data.start = (start != null ? start : new DateTime(parent)).getDateTimeData();
		data.end = (end != null ? end : new DateTime(parent)).getDateTimeData();
		return data;
	}
}
