/*
 * The versioned union that getSessionData_U returns. Its V1_10 variant holds a plain SessionData
 * under tag 1048586, read without checking the tag.
 */
package lotus.domino.corba;

public final class SessionDataU implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public SessionDataU() {
	}

	public int discriminator() {
		return __discriminator;
	}

	public SessionData V1_10() {
		return (SessionData) __value;
	}

	public void V1_10(SessionData value) {
		__discriminator = 1048586;
		__value = value;
	}
}
