/*
 * Out-parameter box for a byte array; it is null until assigned.
 */
package lotus.domino.corba;

public final class ArrayOfOctetHolder
{
	public byte[] value;

	public ArrayOfOctetHolder() {
	}

	public ArrayOfOctetHolder(byte[] initialValue) {
		value = initialValue;
	}
}
