/*
 * Out-parameter box for an array of NameData structs; it is null until assigned.
 */
package lotus.domino.corba;

public final class ArrayOfNameDataHolder
{
	public NameData[] value;

	public ArrayOfNameDataHolder() {
	}

	public ArrayOfNameDataHolder(NameData[] initialValue) {
		value = initialValue;
	}
}
