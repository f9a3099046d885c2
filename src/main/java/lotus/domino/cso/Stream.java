/*
 * Wraps a session's remote stream handle, keeping it typed in its own field.
 */
package lotus.domino.cso;

import lotus.domino.corba.IStream;

public class Stream extends Base implements lotus.domino.Stream
{
	private transient IStream rStream;

	Stream(Session session, IStream rStream) {
		super(rStream, session);
		this.rStream = rStream;
	}
}
