/*
 * Mutable box around one StreamDataU, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class StreamDataUHolder
{
	public StreamDataU value;

	public StreamDataUHolder() {
	}

	public StreamDataUHolder(StreamDataU initialValue) {
		value = initialValue;
	}
}
