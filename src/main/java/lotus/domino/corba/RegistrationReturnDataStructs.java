/*
 * The versioned union that getUserInfo returns. Its only variant, V1_10, sets tag 1048586, and its
 * getter casts the value without checking that tag.
 */
package lotus.domino.corba;

public final class RegistrationReturnDataStructs implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public RegistrationReturnDataStructs() {
	}

	public int discriminator() {
		return __discriminator;
	}

	public RegistrationReturnDataV1_10 V1_10() {
		return (RegistrationReturnDataV1_10) __value;
	}

	public void V1_10(RegistrationReturnDataV1_10 value) {
		__discriminator = 1048586;
		__value = value;
	}
}
