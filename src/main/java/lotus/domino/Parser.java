/*
 * Wraps a JAXP DocumentBuilder that parses XML into a DOM, with a NotesEntityResolver attached.
 * Two shared factories, one validating and one not, are built once at class load with external
 * general and parameter entities and XInclude turned off. Each Parser gets its own builder,
 * registers itself as that builder's error handler and adds the resolver. parse gives the caller's
 * Session to the resolver for one call only. Parser errors and fatal errors abort the parse and
 * come out as NotesException 4395.
 */
package lotus.domino;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Parser implements ErrorHandler 
{
	private Trace trace = new Trace(this);
	NotesEntityResolver resolver = null;
	DocumentBuilder parser = null;
	
    /**
     * The factories are static and shared, and newDocumentBuilder is called for each Parser
     * instance.
     */
    private static final DocumentBuilderFactory g_validatingParserFactory = newFactory(true);
    private static final DocumentBuilderFactory g_nonvalidatingParserFactory = newFactory(false);

    private static DocumentBuilderFactory newFactory (boolean validating) {
        final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        dbf.setValidating(validating);
        setFeature(dbf, "http://xml.org/sax/features/external-general-entities", false);
        setFeature(dbf, "http://xml.org/sax/features/external-parameter-entities", false);
        // Only the non-validating factory also stops loading of the external DTD; the validating
        // factory leaves DTD loading on.
        if (!validating)
            setFeature(dbf, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setXIncludeAware(false);
        return dbf;         // no exception should ever be thrown here
    }

    /**
     * An unsupported feature is ignored, so how much of this setup takes effect depends on the
     * JAXP implementation in use.
     */
    private static void setFeature(DocumentBuilderFactory dbf, String name, boolean value) {
        try {
            dbf.setFeature(name, value);
        } catch (ParserConfigurationException pce) {
            // feature not supported by this parser implementation
        }
    }

	public Parser(boolean validate)
		throws NotesException
	{
		try {
		    if (validate)
                parser = g_validatingParserFactory.newDocumentBuilder();
            else
                parser = g_nonvalidatingParserFactory.newDocumentBuilder();
        } catch (ParserConfigurationException pce) {
            // A configuration failure is wrapped as error 0 with empty text.
            throw new NotesException(0, "", pce);
        }
	    // The resolver starts with no session; parse supplies one for each call.
	    resolver = new NotesEntityResolver(null);
	    parser.setErrorHandler(this);
	    parser.setEntityResolver(resolver);
	}

	public org.w3c.dom.Document parse(Session sess, InputSource input)
		throws IOException, NotesException
	{
		trace.TRACE_MSG("parse.1",sess,input);
		resolver.setNotesSession(sess);
		try
	        {
			return parser.parse(input);
	        }
	        catch (SAXException e)
	        {
			trace.TRACE_MSG("parse.e",e);
			// Every SAXException, including those rethrown by error and fatalError, becomes error
			// 4395. An IOException passes through unchanged.
			throw new NotesException(4395, 
							JavaString.getString("not_implemented"),e);
	        }
        	finally
		{
			// The session is cleared in finally, so the resolver never keeps a session between
			// calls, even after a failure.
			resolver.setNotesSession(null);
			trace.TRACE_MSG("parse.2");
		}
	}

    //Warning, Error & Fatal Error methods are for the Sax2 parser to use.
    //none of these methods are for the user to call
    //called to warn the user about a parser problem
    public void warning(org.xml.sax.SAXParseException e)
    {
		// A warning is only traced, and parsing continues.
		trace.TRACE_MSG("Warning: ", getLocationString(e), e);
    }
 
    //called to inform the user about a parser error
    public void error(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException
    {
		trace.TRACE_MSG("Error: ", getLocationString(e), e);
        // Rethrowing makes even recoverable errors, such as validity errors, stop the parse.
        throw e;
    }
    
    //called to inform the user about a fatal error
    public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException
    {
		trace.TRACE_MSG("Fatal Error: ", getLocationString(e), e);
        throw e;
    }

    private String getLocationString(SAXParseException e)
    {
        StringBuffer s = new StringBuffer();
        String systemId = e.getSystemId();
        if (systemId != null)
        {
            if (systemId.toLowerCase().startsWith("file:"))
            {
                int urlStart = systemId.toLowerCase().indexOf("notes:");
                if (urlStart > 0)
                    systemId = systemId.substring(urlStart);
            }
            s.append(systemId);
        }
        s.append(" Line:"+e.getLineNumber());
        s.append(" Column:"+e.getColumnNumber());
        s.append(": ");
        return s.toString();
    }
}
