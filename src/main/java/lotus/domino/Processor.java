package lotus.domino;

import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Runs an XSLT stylesheet over a document's XML. The stylesheet may be a Source, an InputSource, a
 * Reader or an InputStream; notes: references in the XML resolve through the session.
 */
public class Processor
{
	public void process(Session session, InputSource source, Object xslt, XSLTResultTarget target) throws java.io.IOException, NotesException {
		// Anything that is not a Source, InputSource or Reader is cast to InputStream, so any
		// other type throws ClassCastException here.
		Source style = xslt instanceof Source ? (Source) xslt
			: xslt instanceof InputSource ? new SAXSource((InputSource) xslt)
			: xslt instanceof Reader ? new StreamSource((Reader) xslt)
			: new StreamSource((InputStream) xslt);
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The transformer reads the input as SAX events, so the parser must report namespaces
			// for namespaced XSLT to match.
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			// Entity references in the input resolve through the session, not by direct fetching.
			reader.setEntityResolver(new NotesEntityResolver(session));
			TransformerFactory.newInstance().newTransformer(style).transform(new SAXSource(reader, source), target.getResult());
		}
		catch (TransformerException | ParserConfigurationException | SAXException e) {
			// Parser setup, parse and transform failures all become error 4583. An IOException
			// passes through unchanged.
			throw new NotesException(4583, JavaString.getString("xslt_failed"), e);
		}
	}
}
