package lotus.domino.cso;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.DateTimeHolder;
import lotus.domino.corba.IDateTime;

/**
 * Client-side date/time that keeps a flat struct copy of its value and creates the remote
 * IDateTime only when an operation needs it. Each remote call writes the server's resulting value
 * back into dtData, so reads like isDST and toJavaDate can answer locally.
 */
public class DateTime extends Base implements lotus.domino.DateTime
{
	private transient Session	parent = null;
	private transient IDateTime	rDate = null;

	private transient lotus.domino.corba.DateTime dtData;		// only cache the flat struct version (cheaper than an CORBA object ref)
	private transient DateTimeHolder resultHolder = null;

	/**
	 * DateTime constructor - create invalid DateTime object
	 */
	DateTime(Session lSession) {

		super (null, lSession);
		parent = lSession;
		dtData = new lotus.domino.corba.DateTime();
		// A year and hour of -1 mark the value as holding neither date nor time; toJavaDate throws
		// 4045 when both are -1.
		dtData.year =  -1;
		dtData.month =  -1;
		dtData.day =  -1;
		dtData.hour =  -1;
		dtData.minute =  -1;
		dtData.second =  -1;
		dtData.hundredth = 0;
		dtData.zone = 0;
		dtData.dst = 0;

		resultHolder = new DateTimeHolder ();
	}

	/**
	 * DateTime constructor - create DateTime from a (CORBA) DateTime struct.
	 */
	DateTime (Session lSession, lotus.domino.corba.DateTime dateTime) throws NotesException  {

		super(null, lSession);
		parent = lSession;
		dtData = new lotus.domino.corba.DateTime();
		resultHolder = new DateTimeHolder ();

		// A null struct means the "any date, any time" wildcard. Both setters reach the server, so
		// this path creates the remote object at construction time.
		if (dateTime == null) {		// create "any" date object
			setAnyDate();
			setAnyTime();
		}
		else Utils.copyDateTime (dateTime, this.dtData);

		TRACE_MSG ("year: ", Integer.toString(dtData.year));
		TRACE_MSG ("month: ", Integer.toString(dtData.month));
		TRACE_MSG ("day: ", Integer.toString(dtData.day));
		TRACE_MSG ("hour: ", Integer.toString(dtData.hour));
		TRACE_MSG ("minute: ", Integer.toString(dtData.minute));
		TRACE_MSG ("second: ", Integer.toString(dtData.second));
		TRACE_MSG ("hund: ", Integer.toString(dtData.hundredth));
	}


	/**
	 * Construct a date time object from a Java Date object.
	 * Create a remote DT object within the session, then synchronize
	 * the caches using the setLocalTime(Date) method.
	 *
	 */
	DateTime (Session lSession, Date jDate) throws NotesException {

		super (null, lSession);

		parent = lSession;
		dtData = new lotus.domino.corba.DateTime();
		resultHolder = new DateTimeHolder ();
		setLocalTime (jDate);

		TRACE_MSG ("year: " + Integer.toString(dtData.year));
		TRACE_MSG ("month: " + Integer.toString(dtData.month));
		TRACE_MSG ("day: " + Integer.toString(dtData.day));
		TRACE_MSG ("hour: " + Integer.toString(dtData.hour));
		TRACE_MSG ("minute: " + Integer.toString(dtData.minute));
		TRACE_MSG ("second: " + Integer.toString(dtData.second));
		TRACE_MSG ("hund: " + Integer.toString(dtData.hundredth));
	}

	/**
	 * Construct a date/time object based on a Java Calendar object.
	 * Create a remote/local DT object within the session, then synchronize
	 * the caches using the setLocalTime(Calendar) method.
	 *
	 */
	DateTime (Session lSession, Calendar jCal) throws NotesException {

		super (null, lSession);

		parent = lSession;
		dtData = new lotus.domino.corba.DateTime();
		resultHolder = new DateTimeHolder ();
		setLocalTime (jCal);

		TRACE_MSG ("year: " + Integer.toString(dtData.year));
		TRACE_MSG ("month: " + Integer.toString(dtData.month));
		TRACE_MSG ("day: " + Integer.toString(dtData.day));
		TRACE_MSG ("hour: " + Integer.toString(dtData.hour));
		TRACE_MSG ("minute: " + Integer.toString(dtData.minute));
		TRACE_MSG ("second: " + Integer.toString(dtData.second));
		TRACE_MSG ("hund: " + Integer.toString(dtData.hundredth));
	}


	/**
	 * Returns a copy taken under the dtData lock, so callers can hand it to remote calls without
	 * seeing a later write half-done.
	 */
	lotus.domino.corba.DateTime getDateTimeData ()
	{
		lotus.domino.corba.DateTime out = new lotus.domino.corba.DateTime();

		synchronized (dtData) {
			Utils.copyDateTime (dtData, out);
		}
		return out;
	}


	private void setJavaDate (Date jDate)
	{
		// The calendar is forced to GMT, so the stored fields are the GMT wall clock, with zone 0
		// and no DST. Sub-second precision is dropped.
		Calendar jCal = Calendar.getInstance();

		jCal.setTimeZone (TimeZone.getTimeZone("GMT"));  // make sure we have no daylight savings time setting
		jCal.setTime(jDate);

		// copy item values to the dateTimeStruct

		synchronized (dtData) {
			dtData.year = jCal.get(Calendar.YEAR);
			dtData.month = jCal.get(Calendar.MONTH) + 1;
			dtData.day = jCal.get(Calendar.DAY_OF_MONTH);
			dtData.hour = jCal.get(Calendar.HOUR_OF_DAY);
			dtData.minute = jCal.get(Calendar.MINUTE);
			dtData.second = jCal.get(Calendar.SECOND);
			dtData.hundredth = 0;	// no hundredths
			dtData.zone = 0;		// set to GMT since DST is set to false.
			dtData.dst = 0;		// no daylight savings time
		}
	}

	/**
	 * Keeps the calendar's own wall-clock fields and zone instead of converting to GMT. DST is
	 * only checked when the zone uses daylight time at all.
	 */
	private void setJavaDate (Calendar jCal)
	{
		Date jDate;
		boolean isDST = false;

		TimeZone tz = jCal.getTimeZone();
		int zoneOffset = jCal.get (Calendar.ZONE_OFFSET);

		if (tz.useDaylightTime()) {
			jDate = jCal.getTime();
			isDST = tz.inDaylightTime(jDate);
		}

		// copy item values to the dateTimeStruct

		synchronized (dtData) {
			dtData.year = jCal.get(Calendar.YEAR);
			dtData.month = jCal.get(Calendar.MONTH) + 1;
			dtData.day = jCal.get(Calendar.DAY_OF_MONTH);
			dtData.hour = jCal.get(Calendar.HOUR_OF_DAY);
			dtData.minute = jCal.get(Calendar.MINUTE);
			dtData.second = jCal.get(Calendar.SECOND);
			dtData.hundredth = 0;	// no hundredths
			// ZONE_OFFSET excludes DST. For example, a zone at +5:00 gives -(18000000/3600000) =
			// -5. Integer division drops half-hour parts, so +5:30 also gives -5.
			dtData.zone = (short)-(zoneOffset/(3600 * 1000));		// calendar's raw zone offset in hours, sign inverted
			if (isDST)
				dtData.dst = 1;
			else
				dtData.dst = 0;
		}
	}

	/**
	 * Creates the remote object at most once, seeded from the current cached value. The check and
	 * the assignment sit under the dtData lock so two threads cannot both create one.
	 */
	private void makeRDate() throws NotesException
	{
		synchronized (dtData) {
			if (rDate == null) {
				rDate = parent.getRSession().createDateTimeObject(dtData);
				super.setRBase (rDate);
			}
		}
	}

	/**
	 * Part codes used by the adjust methods: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second.
	 * The third argument is passed through unchanged, whether callers name it keepTime or isDST.
	 */
	private void doAdjust (int part, int value, boolean expand) throws NotesException
	{
		makeRDate();
		synchronized (this)	{
			rDate.adjust (part, value, expand, resultHolder);
			Utils.copyDateTime (resultHolder.value, dtData);
		}
	}

	/**
	 * getRDateTime - extract date/time remote data handle
	 */
	IDateTime getRDateTime()
	{
		return rDate;
	}

	/**
	 * Mark this object invalid
	 */
	void markInvalid() throws NotesException
	{
		// Dropping parent and rDate means any later call that reaches makeRDate fails on the null
		// parent.
		synchronized (this) {
			parent = null;
			rDate = null;
			super.markInvalid();
		}
	}

	/**
	 * getParent - get parent of object, if any
	 * @return Session parent of the object.
	 */
	public lotus.domino.Session getParent() {
		return parent;
	}


	public Date toJavaDate() throws NotesException
	{
		Calendar jc = Calendar.getInstance();

		// always do GMT time zone for CORBA
		jc.setTimeZone (TimeZone.getTimeZone("GMT"));  // make sure we have no daylight savings time setting

		synchronized (dtData) {

			// Only the case where both date and time are "any" is rejected. A date-only value gets
			// the current GMT time of day, and a time-only value gets today's GMT date.
			if ((dtData.year == -1) && (dtData.hour == -1)) {
				throw new NotesException(4045, JavaString.getString("invalid_date"));
			}

			if (dtData.year >= 0) {

				// for a non-Gregorian default calendar, shift the year by its difference to the Gregorian year
                int yearOffset = 0;

				// When the default calendar is some other kind, its year differs from the Gregorian year by
				// yearOffset, so that difference is added to the stored Gregorian year.
				if (!jc.getClass().equals(GregorianCalendar.class)){
					GregorianCalendar testcal = new GregorianCalendar();
					yearOffset = jc.get (Calendar.YEAR) - testcal.get (Calendar.YEAR);
				}
				jc.set (Calendar.YEAR, dtData.year + yearOffset);

				jc.set (Calendar.MONTH, dtData.month - 1);
				jc.set (Calendar.DATE, dtData.day);
			}

			if (dtData.hour >= 0) {
				jc.set (Calendar.HOUR_OF_DAY, dtData.hour);
				jc.set (Calendar.MINUTE, dtData.minute);
				jc.set (Calendar.SECOND, dtData.second);
				jc.set (Calendar.MILLISECOND, 0);
			}
		}

		// Reading and setting the time again forces the calendar to recompute all fields from the
		// values set above.
		jc.setTime (jc.getTime());
		return jc.getTime();
	}


	public String getDateOnly () throws NotesException
	{
		makeRDate();
		// The numeric selector picks the string form the server returns: 0 local, 1 GMT, 2 date
		// only, 3 time only.
		return rDate.getDateTime(2);
	}

	public String getTimeOnly () throws NotesException
	{
		makeRDate();
		return rDate.getDateTime(3);
	}

	public String getGMTTime () throws NotesException
	{
		makeRDate();
		return rDate.getDateTime(1);
	}

	public boolean isDST () throws NotesException
	{
		// A year below 0 covers both the unset value and the "any" value. Creating the remote
		// object brings no new zone or DST into dtData, so the cached fields are returned either
		// way.
		if (dtData.year < 0) makeRDate(); // if date is "any", need to assign it from impl object
		return dtData.dst == 1;
	}

	public int getTimeZone () throws NotesException
	{
		if (dtData.year < 0) makeRDate(); // if date is "any", need to assign it from impl object
		return dtData.zone;
	}

	public String getLocalTime () throws NotesException
	{
		makeRDate();
		return rDate.getDateTime(0);
	}


	/**
	 * Convert the time and date in this DateTime to a String and return that.
	 *
	 * @return the time and date formatted as a String, or null if non-convertible.
	 */
	public String toString()
	{
		String ret = null;
		// Any failure, including an invalid object, yields null instead of an exception.
		try {
				ret = getLocalTime();
		} catch(Exception e){}
		return ret;
	}


	public void setLocalTime(String time) throws NotesException
	{
		if (time == null || time.length() == 0) throw new NotesException(4045, JavaString.getString("invalid_date"));

		makeRDate();
		synchronized (this) {
			rDate.setLocalTimeString(STR(time), resultHolder);
			Utils.copyDateTime (resultHolder.value, dtData);
		}
	}

	public String getReplicaID() throws NotesException
	{
		synchronized (this)
		{
			checkValid();
			throw notImplemented();
		}
	}

	public void setLocalTime(Date time) throws NotesException
	{
		if (time == null) throw new NotesException(4045, JavaString.getString("invalid_date"));

		// The local cache is filled first, so that a newly created remote object is seeded with
		// the new value. The server's normalised result then replaces the cache.
		setJavaDate (time);
		makeRDate ();

		synchronized (this)	{
			resultHolder.value = new lotus.domino.corba.DateTime ();
			Utils.copyDateTime (dtData, resultHolder.value);
			rDate.setDateTimeFromJava (resultHolder);
			Utils.copyDateTime (resultHolder.value, dtData);
		}
	}

	/**
	 * Set the date and time into this DateTime object based on a Java
	 * Calendar object, taking the calendar's time zone and daylight
	 * saving time into account.
	 *
	 * @param calendar A Java Calendar instance of the time that you want.
	 *
	 * @exception NotesException if calendar is null.
	 */
	public void setLocalTime(Calendar calendar) throws NotesException
	{
		// Throws before anything else if the server protocol is older than 1.10.
		validateVersion (1, 10); // requires protocol version 1.10

		if (calendar == null) throw new NotesException(4045, JavaString.getString("invalid_date"));

		setJavaDate (calendar);
		makeRDate ();

		synchronized (this)	{
			resultHolder.value = new lotus.domino.corba.DateTime ();
			Utils.copyDateTime (dtData, resultHolder.value);
			rDate.setZoneDateTimeFromJava (resultHolder);
			Utils.copyDateTime (resultHolder.value, dtData);
		}
	}

	public void setLocalDate(int year, int month, int day) throws NotesException
	{
		makeRDate();
		synchronized (this) {
			rDate.setLocalDate(year, month , day, false, resultHolder);
			Utils.copyDateTime (resultHolder.value, dtData);
		}
	}

	public void setLocalDate(int year, int month, int day, boolean keepInternational) throws NotesException
	{
		makeRDate();
		synchronized (this) {
			rDate.setLocalDate(year, month , day, keepInternational, resultHolder);
			Utils.copyDateTime (resultHolder.value, dtData);
		}
	}


	public void setLocalTime(int hour, int minute, int second, int hundredth) throws NotesException
	{
		makeRDate();
		synchronized (this) {
			rDate.setLocalTime(hour, minute, second, hundredth, resultHolder);
			Utils.copyDateTime (resultHolder.value, dtData);
		}
	}

	public void setAnyDate() throws NotesException
	{
		makeRDate();
		synchronized (this) {
			rDate.setAnyDate(resultHolder);
			Utils.copyDateTime (resultHolder.value, dtData);
		}
	}

	public void setAnyTime() throws NotesException
	{
		makeRDate();
		synchronized (this)  {
			rDate.setAnyTime(resultHolder);
			Utils.copyDateTime (resultHolder.value, dtData);
		}
	}

	public void setNow() throws NotesException
	{
		// Servers older than protocol 1.6 have no setNow, so the client clock is sent instead as a
		// GMT Date.
		if (parent.isProtocolVersionAtLeast(1, 6)) {
			makeRDate();
			synchronized (this) {
				rDate.setNow (resultHolder);
				Utils.copyDateTime (resultHolder.value, dtData);
			}
		}
		else {
			Calendar jc = Calendar.getInstance();
			jc.setTimeZone (TimeZone.getTimeZone("GMT"));  // make sure we have no daylight savings time setting
			jc.setTime (jc.getTime());
			setLocalTime (jc.getTime());
		}
	}


	public String getZoneTime() throws NotesException
	{
		makeRDate();
		return rDate.getZoneTime();
	}

	public void adjustDay(int days) throws NotesException
	{
		doAdjust(2, days, false);
	}

	public void adjustDay(int days, boolean keepTime) throws NotesException
	{
		doAdjust(2, days, keepTime);
	}

	public void adjustMonth(int months) throws NotesException
	{
		doAdjust(1, months, false);
	}

	public void adjustMonth(int months, boolean keepTime) throws NotesException
	{
		doAdjust(1, months, keepTime);
	}

	public void adjustYear(int years) throws NotesException
	{
		doAdjust(0, years, false);
	}

	public void adjustYear(int years, boolean keepTime) throws NotesException
	{
		doAdjust(0, years, keepTime);
	}

	public void adjustHour(int hours) throws NotesException
	{
		doAdjust(3, hours, false);
	}

	public void adjustHour(int hours, boolean isDST) throws NotesException
	{
		doAdjust(3, hours, isDST);
	}

	public void adjustMinute(int min) throws NotesException
	{
		doAdjust(4, min, false);
	}

	public void adjustMinute(int min, boolean isDST) throws NotesException
	{
		doAdjust(4, min, isDST);
	}

	public void adjustSecond(int sec) throws NotesException
	{
		doAdjust(5, sec, false);
	}

	public void adjustSecond(int sec, boolean isDST) throws NotesException
	{
		doAdjust(5, sec, isDST);
	}


	public void convertToZone(int zone, boolean isDST) throws NotesException
	{
		makeRDate();

		// The server is not asked for a result. The cache records only the requested zone and DST,
		// and leaves the date and time fields unchanged.
		synchronized (dtData)  {
			rDate.convertToZone(zone, isDST);
			dtData.zone = (short)zone;
			if (isDST)
				dtData.dst = 1;
			else
				dtData.dst = 0;
		}
	}

	/**
	  * Creates a time difference between two <b>Lotus.Domino.DateTime</b>
	  * objects.
	  *
	  * @param  <b>otherDateTime</b>  The other <b>Lotus.Domino.DateTime</b>
	  * object to calculate the difference with.
	  * @return The difference in time.
	  */
	public  int timeDifference(lotus.domino.DateTime otherDateTime) throws NotesException
	{
		int retVal;

		makeRDate ();
		// A DateTime with no remote object is sent as a struct, so no remote object has to be
		// created for it. This cast throws ClassCastException for any other implementation of the
		// interface.
		if (((DateTime) otherDateTime).rDate == null)
			retVal = rDate.timeDifferenceStruct(((DateTime) otherDateTime).dtData);
		else
			retVal = rDate.timeDifference (((DateTime) otherDateTime).rDate);

		return retVal;
	}


	public  double timeDifferenceDouble(lotus.domino.DateTime otherDateTime) throws NotesException
	{
		double retVal;
		makeRDate ();
		if (((DateTime) otherDateTime).rDate == null)
			retVal = rDate.timeDifferenceStructDbl(((DateTime) otherDateTime).dtData);
		else
			retVal = rDate.timeDifferenceDbl(((DateTime) otherDateTime).rDate);
		return retVal;
	}
}
