/*
 * The versioned union that createStream returns. Its V1_10 variant holds the remote IStream under
 * tag 1048586.
 */
package lotus.domino.corba;

public final class StreamDataU implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public StreamDataU() {
	}

	public int discriminator() {
		return __discriminator;
	}

	public IStream V1_10() {
		return (IStream) __value;
	}

	public void V1_10(IStream value) {
		__discriminator = 1048586;
		__value = value;
	}
}
