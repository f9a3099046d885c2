package lotus.domino;

import org.xml.sax.InputSource;

public class Processor
{
	public void process(Session session, InputSource source, Object xslt, XSLTResultTarget target) throws java.io.IOException, NotesException {
		throw new NotesException(4395, "pending");
	}
}
