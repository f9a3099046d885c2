/*
 * Mutable box around one SessionData, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class SessionDataHolder
{
	public SessionData value;

	public SessionDataHolder() {
	}

	public SessionDataHolder(SessionData initialValue) {
		value = initialValue;
	}
}
