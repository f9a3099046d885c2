/*
 * Remote date-time operations. Most setters, and adjust, take a DateTimeHolder through which the
 * resulting DateTime struct is passed. The formatted forms come from getDateTime with an int
 * selector, and getZoneTime and convertToZone handle zones.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IDateTime extends IBase
{
	/**
	 * One method adjusts every field: part picks the field as an int and value is the amount,
	 * unlike the separate adjust methods of lotus.domino.DateTime.
	 */
	void adjust(int part, int value, boolean flag, DateTimeHolder result) throws NotesException;
	String getDateTime(int selector) throws NotesException;
	void setLocalTimeString(String time, DateTimeHolder result) throws NotesException;
	/**
	 * Both Java-based setters pass the DateTime struct in the same holder instead of as a plain
	 * argument.
	 */
	void setDateTimeFromJava(DateTimeHolder dateTime) throws NotesException;
	void setZoneDateTimeFromJava(DateTimeHolder dateTime) throws NotesException;
	void setLocalDate(int year, int month, int day, boolean flag, DateTimeHolder result) throws NotesException;
	void setLocalTime(int hour, int minute, int second, int hundredth, DateTimeHolder result) throws NotesException;
	void setAnyDate(DateTimeHolder result) throws NotesException;
	void setAnyTime(DateTimeHolder result) throws NotesException;
	void setNow(DateTimeHolder result) throws NotesException;
	String getZoneTime() throws NotesException;
	void convertToZone(int zone, boolean isDST) throws NotesException;
	/**
	 * Differences come in four forms, against a DateTime struct or a remote IDateTime, each as an
	 * int or as a double.
	 */
	int timeDifferenceStruct(DateTime other) throws NotesException;
	int timeDifference(IDateTime other) throws NotesException;
	double timeDifferenceStructDbl(DateTime other) throws NotesException;
	double timeDifferenceDbl(IDateTime other) throws NotesException;
}
