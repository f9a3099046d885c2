/*
 * Mutable box around one SessionDataU, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class SessionDataUHolder
{
	public SessionDataU value;

	public SessionDataUHolder() {
	}

	public SessionDataUHolder(SessionDataU initialValue) {
		value = initialValue;
	}
}
