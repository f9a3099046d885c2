/*
 * Resolves XML external entities whose system IDs point into Notes, and builds input sources whose
 * system IDs encode a Notes document URL so the two can meet later. newEntityInputSource wraps a
 * Reader and stamps it with a file:/notes system ID built from the document URL and the item name.
 * resolveEntity turns such an ID back into a notes URL, resolves it through the held Session and
 * returns the input source of the $Body item. The single Session is set through setNotesSession.
 * For a local session the resolver also records the calling thread, so a resolution on any other
 * thread is bracketed by NotesThread init and term.
 */
package lotus.domino;

import java.io.IOException;
import java.io.Reader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Entity resolver to allow SAX or DOM to parse Notes documents & items urls
 */
public class  NotesEntityResolver
    implements EntityResolver
{
    static final int debug = 0;

    /**
     * The session may be null, as when a Parser creates this resolver; resolveEntity then resolves
     * nothing and returns null.
     */
    Session session  = null;
    Thread origThread = null;
    /**
     * isLocal is false only for a lotus.domino.cso.Session, and origThread is recorded only while
     * isLocal is true.
     */
    boolean isLocal = true;
    private Trace t = new Trace(this);

    /**
    * Constructor
    */
    public  NotesEntityResolver(Session session)
    {
        setNotesSession(session);
    }

    public void setNotesSession(Session session)
    {
        t.TRACE_MSG("setNotesSession: ", session);
        this.session = session;
        // Account for the fact that the current thread might not be the same
        // one originally used to create the Notes Session.
        // And account for CSO sessions.
        isLocal = true;
        // The instanceof check is inside a try because naming the cso Session class can fail at
        // run time if that class cannot be loaded. Any Throwable other than ThreadDeath is
        // swallowed and leaves isLocal true, while ThreadDeath is rethrown so that stopping a
        // thread still works.
        try
        {
            if(this.session instanceof lotus.domino.cso.Session)
                isLocal = false;
        }
        catch(ThreadDeath td)
        {
            throw td;
        }
        catch(Throwable thr) {};

        if(isLocal)
            origThread = Thread.currentThread();
    }

    /**
     * A mode of true initializes the native thread and false terminates it. Nothing happens for a
     * remote session or on the thread that set the session.
     */
    private void notesThread(boolean mode)
    {
        if(isLocal)
            if(Thread.currentThread() != origThread)
            {
                if(mode)
                    NotesThread.sinitThread();
                else
                    NotesThread.stermThread();
            }
    }

    /**
    * For Java 1.2 system call to try to use org.xml.sax.InputSource
    */
    public static InputSource newEntityInputSource(Reader r, Document doc, String itemName)
    {
        Trace.TRACE_MSG(NotesEntityResolver.class, "newEntityInputSource(reader:%s, doc:%s, item:%s)", r, doc, itemName);
        InputSource inputSrc = null;
        // The class is loaded by name from a null-terminated array. If loading or instantiation
        // fails with one of the three caught exceptions, the method returns null without attaching
        // the reader.
        String[] srcClasses =
        {
           "org.xml.sax.InputSource",
           null
        };
        // try to load complementary class
        for(int i=0; inputSrc==null && srcClasses[i] != null; i++)
        try
        {
            inputSrc = (InputSource)Class.forName(srcClasses[i]).newInstance();
        }
        catch(ClassNotFoundException nf){}
        catch(IllegalAccessException e){}
        catch(InstantiationException ie){}
        if(inputSrc != null)
        {
            inputSrc.setCharacterStream(r);
            setEntityId(inputSrc, doc, itemName);
        }
        return inputSrc;
    }

    private static void setEntityId(InputSource inputSrc, Document doc, String itemName)
    {
        Trace.TRACE_MSG(NotesEntityResolver.class, "setEntityId(InputSource:%s, doc:%s, item:%s)", inputSrc, doc, itemName);
        String sysId = null;
        if(doc != null)
        {
            try
            {
                String docPath = doc.getURL();
                int pathEnd = docPath.indexOf("?");
                if(pathEnd < 0)
                    pathEnd = docPath.length();
                String path = docPath.substring(0, pathEnd);
                int noteDelim = path.indexOf("://");
                if(noteDelim < 0)
                    noteDelim = 0;
                String entityId = path.substring(noteDelim);

                // Slashes in the item name become spaces, so the name cannot add path segments to
                // the ID.
                if(itemName != null)
                    entityId += "(" + itemName.replace('/',' ') + ")";

                // This branch is taken only when no :// was found, because noteDelim is then 0 and
                // the entity ID keeps its leading notes: scheme.
                if(entityId.toLowerCase().startsWith("notes:"))
                    entityId = "file:/" + entityId;

                sysId = "file:/notes" + entityId;

            }
            catch(NotesException ne){};
        }
        inputSrc.setSystemId(sysId);
        inputSrc.setPublicId(null);
    }

    /**
    * Entity resolver implementation
    */
    public InputSource resolveEntity(String publicId, String systemId)
        throws SAXException, IOException
    {
        t.TRACE_MSG("resolveEntity(pubId:%s, sysId:%s)", publicId, systemId);
        InputSource inputSrc = null;
        if(systemId.toLowerCase().startsWith("file:"))
        {
            int urlStart = systemId.toLowerCase().indexOf("notes:");
            if(urlStart > 0 && session != null)
            {
                String notesUrl;
                int locEnd = systemId.indexOf("/0/", urlStart);
                // Without a /0/ segment the ID is not in the form built by setEntityId. Returning
                // null lets the parser fall back to its default handling of the system ID.
                if(locEnd < 0)
                    return null;
                notesUrl = systemId.substring(urlStart, locEnd) + systemId.substring(locEnd + 2);
                if(!notesUrl.toLowerCase().startsWith("notes://"))
                {
                    int co = notesUrl.toLowerCase().indexOf(":");
                    int uscore = notesUrl.indexOf("_");
                    if(uscore == co+1)
                    {
                        notesUrl = notesUrl.substring(uscore);
                        notesUrl = "notes:///"  + notesUrl;
                    }
                    else
                    {
                        notesUrl = notesUrl.substring(co+1);
                        notesUrl = "notes://" + notesUrl;
                    }
                }
                // The finally block calls notesThread(false), so every exit path, including an
                // exception, terminates a thread that was initialized here.
                notesThread(true);
                try
                {
                    Base obj = session.resolve(notesUrl + "?OpenAsDocument");
                    if(obj != null && obj instanceof Document)
                    {
                        Document doc = (Document) obj;
                        Item item = doc.getFirstItem("$Body");
                        if(item != null)
                            inputSrc = item.getInputSource();
                        if(inputSrc != null)
                        {
							t.TRACE_MSG("resolveEntity(pubId:%s, sysId:%s) to doc:%s, item:%s", publicId, systemId, doc, item);
							return inputSrc;
						}
                    }
                }
                catch(NotesException ne)
                {
                    throw new SAXException(("NotesError " + ne.id + ": " + ne.text + ": " + notesUrl), ne);
                }
                finally
                {
                    notesThread(false);
                }
                // This line is reached when resolve returns null or a non-Document, when there is
                // no $Body item, or when the item gives no input source. All of these cases are
                // reported as error 4282.
                NotesException ne = new NotesException(4282, JavaString.getString("invalid_url"));
                throw new SAXException(("NotesError " + ne.id + ": " + ne.text + ": " + notesUrl), ne);
            }
        }
        // Null is also returned for IDs that do not start with file:, for IDs with no notes: after
        // position 0, and when no session is set.
        return null;
    }
}
