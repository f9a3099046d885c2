/*
 * The versioned union that setPropData takes. Its only variant, V1_10, sets tag 1048586, and its
 * getter casts without checking the tag.
 */
package lotus.domino.corba;

public final class RegistrationDataStructs implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public RegistrationDataStructs() {
	}

	public int discriminator() {
		return __discriminator;
	}

	public RegistrationDataV1_10 V1_10() {
		return (RegistrationDataV1_10) __value;
	}

	public void V1_10(RegistrationDataV1_10 value) {
		__discriminator = 1048586;
		__value = value;
	}
}
