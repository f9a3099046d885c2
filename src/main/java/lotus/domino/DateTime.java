/*
 * A date-time value tied to a Session. It converts to a Java Date and to formatted strings, and it
 * can be set from a string, a Date, a Calendar or separate fields. It also adjusts each field by a
 * relative amount, converts to another zone and measures the difference to another DateTime.
 * Example.java builds one with Session.createDateTime(new Date()) and then reads getLocalTime.
 */
package lotus.domino;

public interface DateTime extends Base
{
	/**
	 * getParent is the only method here that declares no NotesException.
	 */
	Session getParent();
	java.util.Date toJavaDate() throws NotesException;
	String getDateOnly() throws NotesException;
	String getTimeOnly() throws NotesException;
	String getGMTTime() throws NotesException;
	boolean isDST() throws NotesException;
	int getTimeZone() throws NotesException;
	String getLocalTime() throws NotesException;
	void setLocalTime(String time) throws NotesException;
	String getReplicaID() throws NotesException;
	/**
	 * setLocalTime is overloaded four ways: from a string, a Date, a Calendar, or hour, minute,
	 * second and hundredth.
	 */
	void setLocalTime(java.util.Date time) throws NotesException;
	void setLocalTime(java.util.Calendar calendar) throws NotesException;
	void setLocalDate(int year, int month, int day) throws NotesException;
	/**
	 * This form adds a keepInternational flag to the three-argument setLocalDate.
	 */
	void setLocalDate(int year, int month, int day, boolean keepInternational) throws NotesException;
	void setLocalTime(int hour, int minute, int second, int hundredth) throws NotesException;
	void setAnyDate() throws NotesException;
	void setAnyTime() throws NotesException;
	void setNow() throws NotesException;
	String getZoneTime() throws NotesException;
	/**
	 * Each adjust method has a one-argument form and a flagged form. The flag is named keepTime
	 * for days, months and years, and isDST for hours, minutes and seconds.
	 */
	void adjustDay(int days) throws NotesException;
	void adjustDay(int days, boolean keepTime) throws NotesException;
	void adjustMonth(int months) throws NotesException;
	void adjustMonth(int months, boolean keepTime) throws NotesException;
	void adjustYear(int years) throws NotesException;
	void adjustYear(int years, boolean keepTime) throws NotesException;
	void adjustHour(int hours) throws NotesException;
	void adjustHour(int hours, boolean isDST) throws NotesException;
	void adjustMinute(int min) throws NotesException;
	void adjustMinute(int min, boolean isDST) throws NotesException;
	void adjustSecond(int sec) throws NotesException;
	void adjustSecond(int sec, boolean isDST) throws NotesException;
	void convertToZone(int zone, boolean isDST) throws NotesException;
	/**
	 * This gives the difference as an int; timeDifferenceDouble gives the same comparison as a
	 * double.
	 */
	int timeDifference(DateTime otherDateTime) throws NotesException;
	double timeDifferenceDouble(DateTime otherDateTime) throws NotesException;
}
