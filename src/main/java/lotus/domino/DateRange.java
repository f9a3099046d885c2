/*
 * A date range made of a start and an end DateTime, each with its own getter and setter.
 */
package lotus.domino;

public interface DateRange extends Base
{
	DateTime getStartDateTime() throws NotesException;
	void setStartDateTime(DateTime start) throws NotesException;
	DateTime getEndDateTime() throws NotesException;
	void setEndDateTime(DateTime end) throws NotesException;
}
