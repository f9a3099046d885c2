/*
 * Mutable box around one ILog value, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class ILogHolder
{
	public ILog value;

	public ILogHolder() {
	}

	public ILogHolder(ILog initialValue) {
		value = initialValue;
	}
}
