/*
 * Tests resolving an external DTD held in a document. Setup stores a DTD in the $Body item of a
 * document in xml.nsf and asks NotesEntityResolver for a system ID naming that document. parse
 * wraps a body in a DOCTYPE pointing at a given system ID and parses it with a validating Parser.
 * Failures come out as NotesException 4395, with the resolver's own NotesException inside a
 * SAXException held in internal.
 */
package lotus.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import standin.Server;

public class EntityTest
{
	private Server server;
	private Session session;
	private String bodyId;

	@Before
	public void open() throws NotesException {
		server = new Server("localhost:63148", "Server1/Acme").addUser("Ann Lee/Acme", "secret").start();
		session = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret");
		Document doc = session.getDatabase("", "xml.nsf", true).createDocument();
		doc.replaceItemValue("$Body", "<!ELEMENT r (#PCDATA)><!ENTITY greeting \"hello from the server\">");
		doc.save();
		// Only the system ID of the returned source is kept; parse places it in the DOCTYPE.
		bodyId = NotesEntityResolver.newEntityInputSource(new StringReader(""), doc, null).getSystemId();
	}

	@After
	public void close() {
		server.stop();
	}

	private org.w3c.dom.Document parse(String systemId, String body) throws Exception {
		String xml = "<!DOCTYPE r SYSTEM \"" + systemId + "\"><r>" + body + "</r>";
		// true makes the parser check the body against the DTD, which the last test relies on.
		return new Parser(true).parse(session, new InputSource(new StringReader(xml)));
	}

	@Test
	public void expandsEntityFromDocumentBody() throws Exception {
		assertEquals("hello from the server", parse(bodyId, "&greeting;").getDocumentElement().getTextContent());
	}

	@Test
	public void urlNamingNoDocumentGives4282() throws Exception {
		try {
			// Keeps the ID up to its last '/' and appends a UNID that no document has, so the
			// resolver fails with 4282, reported wrapped inside 4395.
			parse(bodyId.substring(0, bodyId.lastIndexOf('/') + 1) + "0123456789ABCDEF0123456789ABCDEF", "");
			fail();
		}
		catch (NotesException e) {
			assertEquals(4395, e.id);
			assertEquals(4282, ((NotesException) ((SAXException) e.internal).getException()).id);
		}
	}

	@Test
	public void documentBreakingItsDtdGives4395() throws Exception {
		try {
			// The DTD declares only r, so an x element breaks it.
			parse(bodyId, "<x/>");
			fail();
		}
		catch (NotesException e) {
			assertEquals(4395, e.id);
		}
	}
}
