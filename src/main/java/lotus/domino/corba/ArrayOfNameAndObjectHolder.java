/*
 * Out-parameter box for an array of NameAndObject entries; it is null until assigned.
 */
package lotus.domino.corba;

public final class ArrayOfNameAndObjectHolder
{
	public NameAndObject[] value;

	public ArrayOfNameAndObjectHolder() {
	}

	public ArrayOfNameAndObjectHolder(NameAndObject[] initialValue) {
		value = initialValue;
	}
}
