/*
 * Checks that Parser turns well-formed XML into a DOM without a session, and that malformed XML is
 * refused with id 4395.
 */
package lotus.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.Test;
import org.xml.sax.InputSource;

public class ParserTest
{
	@Test
	public void parsesWellFormedXml() throws Exception {
		org.w3c.dom.Document dom = new Parser(false).parse(null, new InputSource(new StringReader("<a><b>text</b></a>")));
		assertEquals("a", dom.getDocumentElement().getTagName());
		assertEquals("text", dom.getDocumentElement().getFirstChild().getTextContent());
	}

	@Test
	public void malformedXmlGives4395() throws Exception {
		try {
			new Parser(false).parse(null, new InputSource(new StringReader("<a><b></a>")));
			fail();
		}
		catch (NotesException e) {
			assertEquals(4395, e.id);
		}
	}
}
