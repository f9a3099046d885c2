/*
 * Mutable box holding one NotesException; it is null until a value is set.
 */
package lotus.domino;

public final class NotesExceptionHolder
{
	public NotesException value;

	public NotesExceptionHolder() {
	}

	public NotesExceptionHolder(NotesException initialValue) {
		value = initialValue;
	}
}
