/*
 * Mutable box around one IRegistration value, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class IRegistrationHolder
{
	public IRegistration value;

	public IRegistrationHolder() {
	}

	public IRegistrationHolder(IRegistration initialValue) {
		value = initialValue;
	}
}
