/*
 * Mutable box around one NameAndObject, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class NameAndObjectHolder
{
	public NameAndObject value;

	public NameAndObjectHolder() {
	}

	public NameAndObjectHolder(NameAndObject initialValue) {
		value = initialValue;
	}
}
