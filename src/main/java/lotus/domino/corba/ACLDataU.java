/*
 * Union-style wrapper that holds one value and a discriminator. The V1_10 setter sets both, so the
 * discriminator stays 0 until that setter is called.
 */
package lotus.domino.corba;

public final class ACLDataU implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public ACLDataU() {
	}

	public int discriminator() {
		return __discriminator;
	}

	/**
	 * Returns null until V1_10(value) has been called.
	 */
	public ACLDataV1_10 V1_10() {
		return (ACLDataV1_10) __value;
	}

	public void V1_10(ACLDataV1_10 value) {
		__discriminator = 1048586;
		__value = value;
	}
}
