/*
 * Union-style wrapper with a single case. The V1_12 setter sets the discriminator and the value
 * together; until then the discriminator is 0 and V1_12() returns null.
 */
package lotus.domino.corba;

public final class DCDataStructs implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public DCDataStructs() {
	}

	public int discriminator() {
		return __discriminator;
	}

	public DCDataV1_12 V1_12() {
		return (DCDataV1_12) __value;
	}

	public void V1_12(DCDataV1_12 value) {
		__discriminator = 1048588;
		__value = value;
	}
}
