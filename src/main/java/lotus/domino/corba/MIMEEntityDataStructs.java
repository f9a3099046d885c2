/*
 * A versioned union of MIME entity data. Its only variant, V1_10, sets tag 1048586, and its getter
 * casts without checking the tag.
 */
package lotus.domino.corba;

public final class MIMEEntityDataStructs implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public MIMEEntityDataStructs() {
	}

	public int discriminator() {
		return __discriminator;
	}

	public MIMEEntityDataV1_10 V1_10() {
		return (MIMEEntityDataV1_10) __value;
	}

	public void V1_10(MIMEEntityDataV1_10 value) {
		__discriminator = 1048586;
		__value = value;
	}
}
