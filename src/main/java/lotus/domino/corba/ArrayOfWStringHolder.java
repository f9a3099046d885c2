/*
 * Out-parameter box for a String array; it is null until assigned.
 */
package lotus.domino.corba;

public final class ArrayOfWStringHolder
{
	public String[] value;

	public ArrayOfWStringHolder() {
	}

	public ArrayOfWStringHolder(String[] initialValue) {
		value = initialValue;
	}
}
