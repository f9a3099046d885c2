package lotus.domino;

/**
 * The exception every server and client failure is reported with: a message id and its text.
 */
public class NotesException extends org.omg.CORBA.UserException
{
	public int id;
	public String text;
	public Throwable internal;

	public NotesException(int id, String text) {
		// Passing text to super makes getMessage return the same text as the field.
		super(text);
		this.id = id;
		this.text = text;
	}

	public NotesException(int id, String text, Throwable internal) {
		this(id, text);
		this.internal = internal;
		// initCause puts the wrapped failure in stack traces, and the internal field still holds
		// it for callers.
		initCause(internal);
	}
}
