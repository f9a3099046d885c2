/*
 * Mirrors a document held on a remote server, reached through an IDocument reference, with a local
 * cache of DocData and a vector of Item wrappers. Header fields are read from the cache. Item
 * edits and header-flag changes are queued as Transaction objects and sent in a batch by
 * sendUpdates, save or computeWithForm; putUpdates then matches the server's replies to local
 * items and clears the queue. validate binds a stub to the remote document by note ID on first use
 * and loads the cache, and updateCache reconciles returned item data with existing wrappers by
 * remote ID.
 */
package lotus.domino.cso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesEntityResolver;
import lotus.domino.NotesException;
import lotus.domino.Processor;
import lotus.domino.XSLTResultTarget;
import lotus.domino.corba.ArrayOfTransactionsHolder;
import lotus.domino.corba.DCData;
import lotus.domino.corba.DocData;
import lotus.domino.corba.DocDataHolder;
import lotus.domino.corba.DocFlags;
import lotus.domino.corba.EmbeddedData;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IView;
import lotus.domino.corba.ItemData;
import lotus.domino.corba.ItemFlags;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.MIMEEntityDataStructs;
import lotus.domino.corba.MIMEEntityDataV1_10;
import lotus.domino.corba.NameAndObject;
import lotus.domino.corba.Transaction;
import lotus.domino.corba.UpdateDoc;

import org.xml.sax.InputSource;

/**
 * Locking on the instance guards the cache, the item list and the transaction queue. Many methods
 * lock this and then call others that lock it again, which works because Java monitors are
 * reentrant.
 */
public class Document extends Base implements lotus.domino.Document {
    /**
     * Owning database, used to reach the session for DateTime and XML work and to fetch stub data
     * by note ID; markInvalid sets it to null.
     */
    private transient Database parentDB = null;

    /**
     * Remote document reference; null for a stub until validate binds it and passes it to the base
     * with setRBase.
     */
    private transient IDocument rDocument = null;

    /**
     * Last DocData received from the server. Header getters read cachedData.doc directly, and the
     * flag setters edit its flags in place before queuing a header transaction.
     */
    private transient DocData cachedData = null;

    /**
     * Local Item wrappers for this document. findItem matches them by name ignoring case,
     * putUpdates by client-side newID and updateCache by remote ID; locally appended items go to
     * the front, so the newest item of a name is found first.
     */
    private transient Vector itemVector = new Vector();

    /**
     * Pending transactions in the order they were queued. getUpdates copies them out, and
     * putUpdates empties the vector only after the remote call has returned.
     */
    private transient Vector transVector = new Vector(5);

    /**
     * Items already removed locally whose removal transactions are still queued; putUpdates
     * recycles them. When this vector is non-empty, the methods that create items on the server at
     * once flush the queue first.
     */
    private transient Vector deleteVector = new Vector(5);

    /**
     * False means the next validate that asks for the cache fetches fresh DocData; freeCache
     * clears it without touching itemVector.
     */
    private transient boolean haveCachedData = false;

    /**
     * Set from the result of remove or removePermanently; once true, validate with checkDeleted
     * throws error 4376 and isValid returns false without asking the server.
     */
    private transient boolean deleted = false;

    /**
     * True once rDocument points at the remote document; false for stubs built by note ID and for
     * the parent-only constructor.
     */
    private transient boolean haveRemoteRef = false;

    /**
     * Upper-case hexadecimal note ID of a stub, passed to getDocDataByID when binding;
     * setUniversalID clears it so getLNoteID falls back to the cache.
     */
    private transient String noteIDStr = null;

    /**
     * Score supplied by a full-text search; zero means none was supplied, and getFTSearchScore
     * then asks the server.
     */
    private transient int ftSearchScore = 0;

    /**
     * Position in the parent collection, passed with parentDC to getDocDataByID when a stub is
     * bound.
     */
    private transient int DCindex = 0;

    /**
     * Collection this stub came from; used only when binding by note ID.
     */
    private transient DocumentCollection parentDC = null;

    /**
     * True while vlockholders holds the answer of the last getLockHolders call; lock,
     * lockProvisional and unlock calls reset it.
     */
    private transient boolean lockholdersincache = false;

    private transient Vector vlockholders;

    /**
     * Counter for client-side IDs given to items built locally. Each queued append carries its ID
     * so putUpdates can find the item again, and putUpdates resets the counter to zero.
     */
    private transient int lastNewID = 0;

    /**
     * Builds a fully bound document: the remote reference comes from docData, and updateCache
     * fills the cache and item list at once, so later getters need no round trip.
     */
    Document(Database _parent, DocData docData) throws NotesException {
        super(docData.doc.docObject, _parent);
        TRACE_MSG("E:Document(Database:%s, DocData:%s)", _parent, docData);
        rDocument = docData.doc.docObject;
        parentDB = _parent;
        haveRemoteRef = true;
        updateCache(docData);
        TRACE_MSG("X:Document(Database:%s, DocData:%s)", _parent, docData);
        TRACE_MSG("I:flags: ", docData.doc.flags);
        TRACE_MSG("I:UNID: ", docData.doc.UNID);
        TRACE_MSG("I:noteID: ", docData.doc.noteID);
        TRACE_MSG("I:isValid: ", docData.doc.isValid);
        TRACE_MSG("I:isProfile: ", docData.doc.isProfile);
        TRACE_MSG("I:isResponse: ", docData.doc.isResponse);
        TRACE_MSG("I:isNewNote: ", docData.doc.isNewNote);
        TRACE_MSG("I:isSigned: ", docData.doc.isSigned);
    }

    /**
     * Holds only the parent database; no remote reference, note ID or cache is set, so every other
     * field keeps its initial value.
     */
    Document(Database _parent) throws NotesException {
        TRACE_MSG("E:Document(Database:%s)", _parent);
        parentDB = _parent;
        TRACE_MSG("X:Document(Database:%s)", _parent);
    }

    /**
     * Binds to an existing remote reference but leaves the cache empty, so the first getter that
     * needs header data or items fetches it with rDocument.getData.
     */
    Document(Database _parent, IDocument rhsDoc) throws NotesException {
        super(rhsDoc, _parent);

        TRACE_MSG("I:Document(Database:%s, IDocument:%s)", _parent, rhsDoc);

        rDocument = rhsDoc;
        parentDB = _parent;
        haveRemoteRef = true;
        haveCachedData = false;
    }

    /**
     * Builds a stub with no remote reference. The first validate call fetches the document by note
     * ID, collection index and collection, and ftScore is kept as the search score.
     */
    Document(int noteID, Database _parent, int ftScore, int _DCindex,
            DocumentCollection dc) throws NotesException {
        super(null, _parent);
        TRACE_MSG("I:Document(note:%s, Database:%s, int:%s)",
                noteID, _parent, ftScore);

        parentDB = _parent;
        // The note ID is kept as upper-case hex, so 2318 becomes "90E"; getLNoteID parses it back
        // with radix 16.
        noteIDStr = Integer.toHexString(noteID).toUpperCase();
        // With both flags false, the next validate call binds through the parent database.
        haveRemoteRef = false;
        haveCachedData = false;
        ftSearchScore = ftScore;
        DCindex = _DCindex;
        parentDC = dc;
    }

    /**
     * Overrides the stored score; setting zero makes getFTSearchScore ask the server again.
     */
    void setFTSearchScore(int score) {
        ftSearchScore = score;
    }

    public String getURL() throws NotesException {
        // Validating with checkDeleted and the remote flag binds a stub before the remote call;
        // the cache is not loaded and the URL is not stored.
        validate(true, false, true);
        return rDocument.getURL();
    }

    public String getNotesURL() throws NotesException {
        // Requires protocol level 1.10; the version is checked before the instance lock is taken.
        validateVersion(1, 10);
        synchronized (this) {
            validate(true, false, true);
            return rDocument.getNotesURL();
        }
    }

    public String getHttpURL() throws NotesException {
        synchronized (this) {
            validate(true, false, true);
            // Returns the same remote getURL result as getURL, but under the instance lock.
            return rDocument.getURL();
        }
    }

    public lotus.domino.Item appendItemValue(String name)
            throws NotesException {
        // The cast selects the Object overload explicitly, and Utils.buildItemValue then converts
        // the null value.
        return this.appendItemValue(name, (Object) null);
    }

    public lotus.domino.Item appendItemValue(String name, int value)
            throws NotesException {
        // Primitives are boxed and routed through the Object overload, which converts them with
        // Utils.buildItemValue.
        return this.appendItemValue(name, Integer.valueOf(value));
    }

    public lotus.domino.Item appendItemValue(String name, double value)
            throws NotesException {
        return this.appendItemValue(name, Double.valueOf(value));
    }

    public lotus.domino.Item appendItemValue(String name, Object value)
            throws NotesException {
        TRACE_MSG("E:appendItemValue(String, Object) " + name + " , " + value);

        // Full validation binds a stub and loads the cache before the value is converted and the
        // item list is touched.
        this.validate(true, true, true);

        ItemValue dValue = new ItemValue();

        Utils.buildItemValue(value, dValue);

        Item i;

        synchronized (this) {
            int type = dValue.discriminator();
            // Discriminators 8 and 6 take the immediate path, where the server appends the item
            // now and returns its ItemData. Every other kind is built locally and only queued.
            if ((type == 8) || (type == 6)) {
                //  Append will work here without effecting "nested" updates
                if (deleteVector.size() > 0)
                    //  Some "nested" updates are pending, flush them.
                    this.sendUpdates();

                // The returned ItemData already comes from the server, so no client ID from
                // lastNewID is assigned on this path.
                ItemData newItem = rDocument.appendItemValue(STR(name), dValue);
                i = new Item(this, newItem);
            } else {
                // Locally built items are marked summary and save-to-disk. Their values are the
                // converted ItemValue itself, so the wrapper shows the new value before the server
                // has seen it.
                ItemData newItem = new ItemData();
                newItem.flags = new ItemFlags();
                newItem.flags.isSummary = true;
                newItem.flags.isSaveToDisk = true;
                newItem.name = name;
                // The type code is chosen from the value's discriminator; a discriminator with no
                // case leaves the type as ItemData was constructed.
                switch (type) {
                    case 0:
                    case 3:
                    case 4:
                        newItem.type = 0x0500;
                        break;
                    case 1:
                    case 2:
                        newItem.type = 0x0300;
                        break;
                    case 5:
                    case 7:
                        newItem.type = lotus.domino.Item.DATETIMES;
                        break;
                }

                newItem.values = dValue;
                // Pre-increment hands out IDs starting at 1: after a flush the first queued append
                // gets 1 and the next gets 2, and buildAppendTrans stores the same ID in its
                // transaction.
                i = new Item(this, newItem, ++lastNewID);

                buildAppendTrans(name, dValue, lastNewID);
            }

            // Inserting at index 0 makes getFirstItem and the getItemValue family return this new
            // item before any older item with the same name.
            itemVector.insertElementAt(i, 0);
        }

        TRACE_MSG("X:appendItemValue(String, Object) " + name + " , " + value);
        return i;
    }

    public boolean computeWithForm(boolean raiseError, boolean ready)
            throws NotesException {
        TRACE_MSG("E.computeWithForm(boolean, boolean) " + raiseError + " , "
                + ready);

        boolean result;
        DocDataHolder docHolder = new DocDataHolder();

        synchronized (this) {
            // Pending transactions travel with the remote call in a holder. The holder comes back
            // with the server's transactions, and putUpdates matches each one to its item and
            // clears the queue.
            ArrayOfTransactionsHolder updates = this.getUpdates();
            result = rDocument.computeWithForm(raiseError, updates, docHolder);
            this.putUpdates(updates);

            // The cache is replaced only on success. A failed compute keeps the earlier header
            // data and items, while putUpdates has still cleared the queue.
            if (result) {
                this.updateCache(docHolder.value);
            }
        }

        // The exception is thrown after the lock is released; with ready false the caller gets
        // only the false result.
        if (ready && !result)
            throw new NotesException(4234, JavaString
                    .getString("unknown_error_from_doc_validate"));

        TRACE_MSG("X:computeWithForm(boolean, boolean) " + raiseError + " , "
                + ready + " Result:" + result);
        return result;
    }

    public void copyAllItems(lotus.domino.Document dest, boolean replace)
            throws NotesException {
        TRACE_MSG("E:copyAllItems(Document, boolean) " + dest + " , "
                + replace);

        // Holds an item-type error from the item-by-item fallback, so that the remaining items are
        // still copied before the error is thrown.
        NotesException error = null;

        // Both documents flush their queued transactions before the remote copy, this one first
        // and then the destination under a nested lock.
        synchronized (this) {
            this.sendUpdates();
            synchronized (dest) {
                ((Document) dest).sendUpdates();

                try {
                    // dest must be this package's Document, because it is cast to reach its remote
                    // reference, its queue and its cache.
                    rDocument.copyAllItems(((Document) dest).getRDocument(),
                            replace);
                    /* If local copy is now obsolete ... mark it */
                    ((Document) dest).freeCache();
                    // Success returns from inside the locks, so the exit trace at the end runs
                    // only after the fallback path.
                    return;
                } catch (NotesException ne) {
                    /* We may have obsoleted cache with partial copy */
                    ((Document) dest).freeCache();
                    // Only error 4374 switches to copying item by item. Any other error is
                    // rethrown after the destination cache has been dropped.
                    switch (ne.id) {
                        case 4374: /*
                                     * NOTES_ERR_CANNOT_PERFORM_REMOTE This
                                     * platform doesn't support the requested
                                     * operation on a remote server.
                                     */
                            TRACE_MSG("I:copyAllItems trying item by item copy");
                            // The fallback walks this document's cached wrappers, so it copies
                            // only items present in itemVector; null entries are skipped.
                            for (Enumeration e = itemVector.elements(); e
                                    .hasMoreElements();) {
                                Item next = (Item) e.nextElement();

                                if (next == null)
                                    continue;

                                try {
                                    next.doCreate((Document) dest, "", replace);
                                } catch (NotesException e2) {
                                    switch (e2.id) {
                                        // Error 4249 is recorded instead of thrown, so the loop
                                        // continues. If several items fail, each overwrites the
                                        // last, and only the final error is thrown.
                                        case 4249:
                                            error = e2;
                                            TRACE_MSG("I:copyAllItems exception NOTES_ERR_CANTCOPY_ITEMTYPE for "
                                                    + next);
                                            break;
                                        default:
                                            // Any other item error ends the loop and propagates at
                                            // once, leaving the destination cache unrefreshed.
                                            throw e2;
                                    }
                                }
                            }

                            ((Document) dest).refreshCache();
                            // Reached after the item loop and the reload of the destination's
                            // cache; leaving the switch lets a recorded error be thrown below.
                            break;
                        default:
                            throw ne;
                    }
                }
            }
        }

        // A recorded error is thrown only after both locks are released and every item has been
        // tried.
        if (error != null)
            throw error;

        TRACE_MSG("X:Document.copyAllItems(Document, boolean) " + dest + " , "
                + replace);
    }

    public lotus.domino.Item copyItem(lotus.domino.Item item,
            String newName) throws NotesException {
        // Null is rejected with error 4444 before any tracing or validation.
        if (item == null) {
            throw new NotesException(4444, JavaString
                    .getString("missing_item_object"));
        }

        TRACE_MSG("E:copyItem(item, String) " + item + " , " + newName);
        this.validate(true, false, true);

        // The copy is done by the source Item, which receives this document as its target; the
        // result is cast to this package's Item.
        Item i = (Item) item.copyItemToDocument(this, newName);
        TRACE_MSG("E:copyItem(item, String) " + item + " , " + newName);
        return i;
    }

    public lotus.domino.Item copyItem(lotus.domino.Item item)
            throws NotesException {
        TRACE_MSG("E:copyItem(item) " + item);
        this.validate(true, false, true);

        // Passes an empty string as the new name; unlike the two-argument form, this one does not
        // check item for null.
        Item i = (Item) item.copyItemToDocument(this, "");
        TRACE_MSG("X:copyItem(item) " + item);
        return i;
    }

    public lotus.domino.Document copyToDatabase(lotus.domino.Database db)
            throws NotesException {
        // Null fails early with error 4405, before any remote work.
        if (db == null) {
            throw new NotesException(4405, JavaString
                    .getString("missing_db_object"));
        }

        TRACE_MSG("E:copyToDatabase(Database) " + db);
        Document d = null;
        Database lDB = (Database) db;

        synchronized (this) {
            // Flushing first makes the server-side copy include edits still queued on this
            // document.
            this.sendUpdates();
            IDocument rhs = rDocument.copyToDatabase(lDB.getRDatabase());

            // The server may return no reference, and that is passed on as null.
            if (rhs == null)
                return null;

            // The new document holds the remote reference but no cache, so its data is fetched on
            // first use.
            d = new Document(lDB, rhs);
        }

        TRACE_MSG("X:copyToDatabase(Database) " + db);
        return d;
    }

    public lotus.domino.RichTextItem createRichTextItem(String name)
            throws NotesException {
        TRACE_MSG("E:createRichTextItem(String) " + name);
        RichTextItem i = null;
        // Full validation runs before the lock, binding a stub and loading the cache.
        this.validate(true, true, true);

        synchronized (this) {
            if (deleteVector.size() > 0)
                /* Push pending "nested" updates */
                this.sendUpdates();

            // The rich text item is created on the server at once rather than queued, so pending
            // removals are flushed first and reach the server before it.
            ItemData newItem = rDocument.createRichTextItem(STR(name));

            if (newItem == null)
                return null;

            i = new RichTextItem(this, newItem);
            // Unlike locally appended items, the rich text wrapper is added at the end of the
            // list.
            itemVector.addElement(i);
        }
        TRACE_MSG("X:createRichTextItem(String) " + name);
        return i;
    }

    public lotus.domino.Document createReplyMessage(boolean toAll)
            throws NotesException {
        TRACE_MSG("E:createReplyMessage(boolean) " + toAll);
        // sendUpdates runs a full validate, which also binds a stub before rDocument is used
        // below; the remote calls here are not made under the instance lock.
        this.sendUpdates();

        IDocument rhsDoc = rDocument.createReplyMessage(toAll);

        if (rhsDoc == null)
            return null;

        // The reply shares this document's parent database and starts with no cache.
        Document newDoc = new Document(this.parentDB, rhsDoc);

        TRACE_MSG("X:createReplyMessage(boolean) " + toAll);
        return newDoc;
    }

    public void encrypt() throws NotesException {
        TRACE_MSG("E:encrypt() ");
        // The remote encrypt returns fresh DocData, which replaces the cache and reconciles the
        // item list.
        this.sendUpdates();
        this.updateCache(rDocument.encrypt());
        TRACE_MSG("X:encrypt() ");
    }

    public lotus.domino.EmbeddedObject getAttachment(String name)
            throws NotesException {
        TRACE_MSG("E:getAttachment(String) " + name);
        lotus.domino.cso.EmbeddedObject eo;

        // Only the remote binding is ensured; attachments are looked up on the server, not among
        // the cached items.
        this.validate(true, false, true);

        EmbeddedData theAttachment = rDocument.getAttachment(STR(name));

        // Null is returned both for a null result and for a result without an embedded object.
        if ((theAttachment == null) || (theAttachment.embedObject == null))
            return null;

        eo = new lotus.domino.cso.EmbeddedObject(this, theAttachment);
        TRACE_MSG("X:getAttachment(String) " + name);
        return eo;
    }

    public Vector getAuthors() throws NotesException {
        TRACE_MSG("E:getAuthors() ");
        // Reads the $UpdatedBy item from the cache. A missing item gives null, unlike
        // getEncryptionKeys, which returns an empty vector.
        Item authorsItem = this.findItem("$UpdatedBy");

        if (authorsItem == null)
            return null;

        Vector v = authorsItem.getValues();
        TRACE_MSG("X:getAuthors() Result:" + v);
        return v;
    }

    public Vector getColumnValues() throws NotesException {
        TRACE_MSG("E:getColumnValues() ");
        // Flushed first so the server computes column values from the current state of the
        // document.
        this.sendUpdates();
        ItemValue[] dcvArray = rDocument.getColumnValues();

        if (dcvArray == null)
            return null;

        //  Normal Java: copy to vector
        Vector items = new Vector(dcvArray.length);

        for (int loop = 0; loop < dcvArray.length; loop++) {
            // Each value is unpacked with the owning session, and the server's order is kept.
            items.addElement(Utils.unpackItemValue((Session) this.parentDB
                    .getParent(), dcvArray[loop]));
        }

        TRACE_MSG("X:getColumnValues() Result:" + items);
        return items;
    }

    public lotus.domino.DateTime getCreated() throws NotesException {
        TRACE_MSG("E:getCreated()");
        synchronized (this) {
            // Full validation makes sure cachedData is loaded before its created field is read.
            this.validate(true, true, true);

            DateTime dt = new DateTime((Session) parentDB.getParent(),
                    cachedData.doc.created);

            TRACE_MSG("X:getCreated()");
            return dt;
        }
    }

    public Vector getEmbeddedObjects() throws NotesException {
        TRACE_MSG("E:getEmbeddedObjects()");
        this.validate(true, false, true);

        // Each name and object pair from the server becomes one EmbeddedObject wrapper, kept in
        // server order.
        NameAndObject[] nameObjects = rDocument.getEmbeddedObjects();

        //  Normal Java: copy to vector
        Vector items = new Vector(nameObjects.length);

        for (int loop = 0; loop < nameObjects.length; loop++) {
            items.addElement(new lotus.domino.cso.EmbeddedObject(this,
                    nameObjects[loop].name, nameObjects[loop].embedObject));
        }

        TRACE_MSG("X:getEmbeddedObjects() Result:" + items);
        return items;
    }

    public Vector getEncryptionKeys() throws NotesException {
        TRACE_MSG("E:getEncryptionKeys()");
        // A missing key item gives an empty vector rather than null.
        Item secretKeys = this.findItem("SecretEncryptionKeys");

        if (secretKeys == null)
            return new Vector(0);

        Vector v = secretKeys.getValues();
        TRACE_MSG("X:getEncryptionKeys() Result:" + v);
        return v;
    }

    public void setEncryptionKeys(Vector keys) throws NotesException {
        TRACE_MSG("E:setEncryptionKeys(Vector) " + keys);
        // Stored through replaceItemValue, so the change is queued like any other item edit and
        // reaches the server on the next flush or save.
        this.replaceItemValue("SecretEncryptionKeys", keys);
        TRACE_MSG("X:setEncryptionKeys(Vector) " + keys);
    }

    public lotus.domino.Item getFirstItem(String name)
            throws NotesException {
        TRACE_MSG("E:getFirstItem(String) " + name);
        // Uses the same lookup as hasItem and the getItemValue methods: the first cached item
        // whose name matches, ignoring case.
        Item result = this.findItem(name);
        TRACE_MSG("X:getFirstItem(String) " + name);
        return result;
    }

    public int getFTSearchScore() throws NotesException {
        TRACE_MSG("E:getFTSearchScore() ");
        this.validate(true, false, true);
        int score;

        // A zero score means none was given at construction or through setFTSearchScore, so the
        // server is asked. A non-zero score is returned without a round trip.
        if (ftSearchScore == 0)
            score = rDocument.getFTSearchScore();
        else
            score = ftSearchScore;

        TRACE_MSG("X:getFTSearchScore() Result:" + score);
        return score;
    }

    public Vector getItems() throws NotesException {
        TRACE_MSG("E:getItems() ");
        synchronized (this) {
            this.validate(true, true, true);

            //  Create a vector and copy the references to each item
            int max = itemVector.size();
            // The copy is shallow: the caller gets its own vector, unaffected by later adds or
            // removals in itemVector, but the Item objects are shared.
            Vector ret = new Vector(max);
            for (int loop = 0; loop < max; loop++)
                ret.addElement(itemVector.elementAt(loop));

            TRACE_MSG("E:getItems() Result:" + ret);
            return ret;
        }
    }

    public Vector getItemValue(String name) throws NotesException {
        TRACE_MSG("E:getItemValue(String) " + name);
        Item i = this.findItem(name);

        // A missing item gives an empty vector; the typed getters below give 0, 0 and null
        // instead.
        if (i == null)
            return new Vector();

        Vector retVector = i.getValues();
        TRACE_MSG("E:getItemValue(String) " + name + " Result:" + retVector);
        return retVector;
    }

    public double getItemValueDouble(String name)
            throws NotesException {
        TRACE_MSG("E:getItemValueDouble(String) " + name);
        Item i = this.findItem(name);

        // A missing item returns 0, which cannot be told apart from an item that holds zero.
        if (i == null)
            return 0;

        double result = i.getValueDouble();
        TRACE_MSG("X:getItemValueDouble(String) " + name + " Result:" + result);
        return result;
    }

    public int getItemValueInteger(String name)
            throws NotesException {
        TRACE_MSG("E:getItemValueInteger(String) " + name);
        Item i = this.findItem(name);

        if (i == null)
            return 0;

        int result = i.getValueInteger();
        TRACE_MSG("X:getItemValueInteger(String) " + name + " Result:" + result);
        return result;
    }

    public String getItemValueString(String name) throws NotesException {
        TRACE_MSG("E:getItemValueString(String) " + name);
        Item i = this.findItem(name);

        // A missing item gives null, whereas getItemValue gives an empty vector.
        if (i == null)
            return null;

        String result = i.getValueString();
        TRACE_MSG("E:getItemValueString(String) " + name + " Result:" + result);
        return result;
    }

    public Object getItemValueCustomData(String itemName, String className)
            throws IOException, ClassNotFoundException, NotesException {
        validateVersion(1, 10);

        synchronized (this) {
            // Only the deleted and validity checks run here; findItem then binds the document and
            // loads the cache itself.
            this.validate(true, false, false);

            Item i = this.findItem(itemName);
            // A missing item yields a new plain Object rather than null.
            if (i == null)
                return new Object();

            return i.getValueCustomData(className);
        }
    }

    public Object getItemValueCustomData(String itemName)
            throws IOException, ClassNotFoundException, NotesException {
        // Passes a null class name on to the item.
        return getItemValueCustomData(itemName, null);
    }

    public byte[] getItemValueCustomDataBytes(String itemName,
            String className) throws IOException, NotesException {
        validateVersion(1, 10);

        synchronized (this) {
            this.validate(true, false, false);

            Item i = this.findItem(itemName);
            // A missing item gives null bytes.
            if (i == null)
                return null;

            return i.getValueCustomDataBytes(className);
        }
    }

    public Vector getItemValueDateTimeArray(String name)
            throws NotesException {
        validateVersion(1, 10);

        synchronized (this) {
            this.validate(true, false, false);

            Item i = this.findItem(name);
            if (i == null)
                return new Vector();

            // An existing item of any other type raises error 4637; only a missing item gives an
            // empty vector.
            if (i.getType() != lotus.domino.Item.DATETIMES) {
                throw new NotesException(4637, JavaString.getString("not_date"));
            }

            return i.getValueDateTimeArray();
        }
    }

    public String getKey() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            // The key is the profileUser field of the cached DocData.
            TRACE_MSG("I:getKey() Result:" + cachedData.doc.profileUser);
            return cachedData.doc.profileUser;
        }
    }

    public lotus.domino.DateTime getLastAccessed()
            throws NotesException {
        TRACE_MSG("I:getLastAccessed() ");
        this.validate(true, false, true);

        // Fetched from the server on each call; unlike the creation time, this value is not taken
        // from the cache.
        return new DateTime((Session) parentDB.getParent(), rDocument
                .getLastAccessed());
    }

    public lotus.domino.DateTime getLastModified()
            throws NotesException {
        TRACE_MSG("I:getLastModified() ");
        this.validate(true, false, true);

        return new DateTime((Session) parentDB.getParent(), rDocument
                .getLastModified());
    }

    public lotus.domino.DateTime getInitiallyModified()
            throws NotesException {
        throw notImplemented();
    }

    public lotus.domino.MIMEEntity getMIMEEntity() throws NotesException {
        synchronized (this) {
            TRACE_MSG("E:getMIMEEntity");
            // Requires protocol 1.10. The default path "body" then goes through the path overload,
            // whose reentrant lock nests inside this one.
            if (!isProtocolVersionAtLeast(1, 10)) {
                throw notSupported();
            }
            return getMIMEEntity("body");

        }
    }

    public lotus.domino.MIMEEntity getMIMEEntity(String path)
            throws NotesException {
        synchronized (this) {
            TRACE_MSG("E:getMIMEEntity(String)");
            if (!isProtocolVersionAtLeast(1, 10)) {
                throw notSupported();
            }
            lotus.domino.cso.MIMEEntity mEntity = null;
            MIMEEntityDataStructs mData = null;

            synchronized (this) {
                this.validate(true, false, true);
                mData = rDocument.getMIMEEntity(path);
                if (mData != null) {
                    MIMEEntityDataV1_10 mData1_10 = mData.V1_10();
                    if (mData1_10 != null) {
                        // An entity is built only when the V1_10 data has a prev element carrying
                        // a MIME object; in every other case the method returns null.
                        if ((mData1_10.prev != null)
                                && (mData1_10.prev.MIMEObject != null)) {
                            mEntity = new lotus.domino.cso.MIMEEntity(this,
                                    null, mData);
                        }
                    }
                }
            }
            TRACE_MSG("X:getMIMEEntity(String)");
            return mEntity;
        }
    }

    public String getNameOfProfile() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            // The profile name is the profileName field of the cached DocData.
            TRACE_MSG("I:getNameOfProfile() Result:" + cachedData.doc.profileName);
            return cachedData.doc.profileName;
        }
    }

    public String getNoteID() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            TRACE_MSG("I:getNoteID() Result:" + cachedData.doc.noteID);
            // Returns the cached string as is; after setUniversalID it is empty until a later
            // cache load replaces it.
            return cachedData.doc.noteID;
        }
    }

    int getLNoteID() throws NotesException {
        int noteID;

        synchronized (this) {
            // A stub answers from its hex string without a round trip. Otherwise the cached ID is
            // parsed, so "90E" gives 2318.
            if (noteIDStr != null)
                noteID = Integer.parseInt(noteIDStr, 16);
            else {
                this.validate(true, true, true);
                // An empty cached ID, such as the one left by setUniversalID, gives 0 instead of a
                // NumberFormatException.
                if (cachedData.doc.noteID.equals(""))
                    noteID = 0;
                else
                    noteID = Integer.parseInt(cachedData.doc.noteID, 16);
            }
        }
        TRACE_MSG("I:getLNoteID() Result:" + noteID);
        return noteID;
    }

    public lotus.domino.Database getParentDatabase() {
        TRACE_MSG("I:getParentDatabase() " + parentDB);
        // Returns the field without validation, so the result is null after markInvalid.
        return parentDB;
    }

    public String getParentDocumentUNID() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            TRACE_MSG("I:getParentDocumentUNID() "
                    + cachedData.doc.parentUNID);
            // Read from the cached DocData, so no remote call is made once the cache is loaded.
            return cachedData.doc.parentUNID;
        }
    }

    public lotus.domino.View getParentView() throws NotesException {
        TRACE_MSG("E:getParentView() ");
        this.validate(true, false, true);

        //  The remote document may not have a parent
        IView parentView = rDocument.getParentView();
        // A document with no parent view gives null rather than a View wrapper.
        if (parentView == null)
            return null;

        View v = new View(this.parentDB, parentView);
        TRACE_MSG("X:getParentView() ");
        return v;
    }

    public lotus.domino.DocumentCollection getResponses()
            throws NotesException {
        TRACE_MSG("E:getResponses() ");
        this.validate(true, false, true);
        DCData dcData = rDocument.getResponses();

        DocumentCollection dc = null;

        // A null result or one without a collection object gives null.
        if ((dcData != null) && (dcData.dcObject != null))
            dc = new DocumentCollection(this.parentDB, null, dcData);

        TRACE_MSG("X:getResponses() ");
        return dc;
    }

    public int getSize() throws NotesException {
        TRACE_MSG("X:getSize() ");
        // Flushed first so the reported size includes queued edits.
        this.sendUpdates();
        int size = rDocument.getSize();
        TRACE_MSG("X:getSize() Result:" + size);
        return size;
    }

    public String getSigner() throws NotesException {
        TRACE_MSG("E:getSigner() ");
        this.validate(true, false, true);
        String signer = rDocument.getSigner();
        TRACE_MSG("X:getSigner() Result:" + signer);
        return signer;
    }

    public String getUniversalID() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            // Read from the cache; toString relies on this getter.
            return cachedData.doc.UNID;
        }
    }

    public void setUniversalID(String unid) throws NotesException {
        TRACE_MSG("E:setUniversalID(String) " + unid);

        synchronized (this) {
            // Flushed first so queued edits reach the server before the UNID changes.
            this.sendUpdates();
            rDocument.setUniversalID(STR(unid));
            //  If we have a cached object, update reality
            if (haveCachedData) {
                // The cache is patched rather than fetched again: the note is treated as new and
                // has an empty note ID.
                cachedData.doc.UNID = unid;
                cachedData.doc.noteID = "";
                cachedData.doc.isNewNote = true;
            }
            // Cleared even when no cache exists, so getLNoteID must validate and read the cache
            // from now on.
            noteIDStr = null;
        }
        TRACE_MSG("X:setUniversalID(String) " + unid);
    }

    public String getVerifier() throws NotesException {
        TRACE_MSG("E:getVerifier() ");
        this.validate(true, false, true);
        String verifier = rDocument.getVerifier();
        TRACE_MSG("X:getVerifier() Result:" + verifier);
        return verifier;
    }

    public boolean hasEmbedded() throws NotesException {
        TRACE_MSG("E:hasEmbedded() ");
        this.validate(true, false, true);
        boolean hasEmbed = rDocument.hasEmbedded();
        TRACE_MSG("X:hasEmbedded() Result:" + hasEmbed);
        return hasEmbed;
    }

    public boolean hasItem(String name) throws NotesException {
        TRACE_MSG("E:hasItem(String) " + name);
        boolean found = this.findItem(name) != null;
        TRACE_MSG("X:hasItem(String) " + name + " Result:" + found);
        return found;
    }

    public boolean isEncrypted() throws NotesException {
        validateVersion(1, 10);

        synchronized (this) {
            this.validate(true, false, true);
            return rDocument.isEncrypted();
        }
    }

    public boolean isEncryptOnSend() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            TRACE_MSG("I:isEncryptOnSend() Result:"
                    + cachedData.doc.flags.isEncryptOnSend);
            return cachedData.doc.flags.isEncryptOnSend;
        }
    }

    public void setEncryptOnSend(boolean value) throws NotesException {
        TRACE_MSG("E:setEncryptOnSend(boolean) " + value);
        synchronized (this) {
            this.validate(true, true, true);

            // The cached flag changes immediately, so isEncryptOnSend reflects it at once;
            // buildHdrTrans then queues all three send flags together.
            cachedData.doc.flags.isEncryptOnSend = value;
            this.buildHdrTrans();
        }
        TRACE_MSG("X:setEncryptOnSend(boolean) " + value);
    }

    public boolean isNewNote() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            TRACE_MSG("I:isNewNote() Result:" + cachedData.doc.isNewNote);
            return cachedData.doc.isNewNote;
        }
    }

    public boolean isProfile() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            TRACE_MSG("I:isProfile() Result:" + cachedData.doc.isProfile);
            return cachedData.doc.isProfile;
        }
    }

    public boolean isResponse() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            TRACE_MSG("I:isProfile() Result:" + cachedData.doc.isResponse);
            return cachedData.doc.isResponse;
        }
    }

    public boolean isSaveMessageOnSend() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            TRACE_MSG("I:isSaveMessageOnSend() Result:"
                    + cachedData.doc.flags.isSaveMessageOnSend);
            return cachedData.doc.flags.isSaveMessageOnSend;
        }
    }

    public void setSaveMessageOnSend(boolean value) throws NotesException {
        TRACE_MSG("E:setSaveMessageOnSend(boolean) " + value);
        synchronized (this) {
            this.validate(true, true, true);

            cachedData.doc.flags.isSaveMessageOnSend = value;
            this.buildHdrTrans();
        }
        TRACE_MSG("X:setSaveMessageOnSend(boolean) " + value);
    }

    public boolean isSentByAgent() throws NotesException {
        TRACE_MSG("E:isSentByAgnet() ");
        // Agent-sent mail is recognised only by the presence of an item named $AssistMail among
        // the cached items.
        boolean result = this.findItem("$AssistMail") != null;
        TRACE_MSG("X:isSentByAgnet() Result:" + result);
        return result;
    }

    public boolean isSigned() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            TRACE_MSG("X:isSigned() Result:" + cachedData.doc.isSigned);
            return cachedData.doc.isSigned;
        }
    }

    public boolean isSignOnSend() throws NotesException {
        synchronized (this) {
            this.validate(true, true, true);
            TRACE_MSG("X:isSignOnSend() Result:"
                    + cachedData.doc.flags.isSignOnSend);
            return cachedData.doc.flags.isSignOnSend;
        }
    }

    public void setSignOnSend(boolean newFlag) throws NotesException {
        TRACE_MSG("E:setSignOnSend(boolean) " + newFlag);
        synchronized (this) {
            this.validate(true, true, true);

            cachedData.doc.flags.isSignOnSend = newFlag;
            this.buildHdrTrans();
        }
        TRACE_MSG("X:setSignOnSend(boolean) " + newFlag);
    }

    public boolean isValid() throws NotesException {
        synchronized (this) {
            // A document deleted through this object returns false without a server call.
            if (deleted)
                return false;

            // checkDeleted is false because the deleted case was handled above. The cache is
            // loaded so the answer comes from the server's last DocData.
            this.validate(false, true, true);
            TRACE_MSG("I:isValid() Result:" + cachedData.doc.isValid);
            return cachedData.doc.isValid;
        }
    }

    public boolean isDeleted() throws NotesException {
        synchronized (this) {
            if (deleted)
                return true;

            /*
             * A valid Document object can be a stub as long as it has a noteID
             */
            this.validate(false, true, true);
            // Asked of the server on each call, so a deletion made elsewhere is seen; the result
            // is not stored in the deleted field.
            boolean remoteDeleted = rDocument.isDeleted();

            /*
             * Note that we do NOT set our internal "deleted" flag here !
             */

            TRACE_MSG("I:isDeleted() Result:" + remoteDeleted);
            return remoteDeleted;
        }
    }

    public Vector getFolderReferences() throws NotesException {
        Vector retVector = null;
        // Runs a full validation that also loads the cache, although only the remote reference is
        // used.
        this.validate(true, true, true);
        String[] array = rDocument.getFolderReferences();

        // A null array from the server is passed on as null rather than as an empty vector.
        if (array != null)
            retVector = Utils.strArrayToVector(array);

        return retVector;
    }

    public void makeResponse(lotus.domino.Document doc)
            throws NotesException {
        if (doc == null) {
            throw new NotesException(4187, JavaString
                    .getString("parent_document_required"));
        }

        TRACE_MSG("E:makeResponse(Document) " + doc);
        synchronized (this) {
            this.sendUpdates();
            // doc must be this package's Document. The server returns new DocData for this
            // document, and that DocData replaces the cache.
            this.updateCache(rDocument.makeResponse(((Document) doc)
                    .getRDocument()));
        }

        TRACE_MSG("X:makeResponse(Document) " + doc);
    }

    public void putInFolder(String name) throws NotesException {
        TRACE_MSG("E:putInFolder(String) " + name);
        this.validate(true, false, true);
        // The one-argument form passes true for createonfail.
        rDocument.putInFolder(STR(name), true);
        TRACE_MSG("X:putInFolder(String) " + name);
    }

    public void putInFolder(String name, boolean createonfail)
            throws NotesException {
        TRACE_MSG("E:putInFolder(String) " + name);
        this.validate(true, false, true);
        rDocument.putInFolder(STR(name), createonfail);
        TRACE_MSG("X:putInFolder(String) " + name);
    }

    public boolean remove(boolean force) throws NotesException {
        TRACE_MSG("E:remove(boolean) " + force);
        synchronized (this) {
            this.sendUpdates();
            // deleted takes the server's answer, so a false result leaves the document usable.
            deleted = rDocument.remove(force);
        }
        TRACE_MSG("E:remove(boolean) " + force + " Result:" + deleted);
        return deleted;
    }

    public boolean removePermanently(boolean force) throws NotesException {
        TRACE_MSG("E:removePermanently(boolean) " + force);
        synchronized (this) {
            this.sendUpdates();
            deleted = rDocument.removePermanently(force);
        }
        TRACE_MSG("E:removePermanently(boolean) " + force + " Result:"
                + deleted);
        return deleted;
    }

    public void removeFromFolder(String name) throws NotesException {
        TRACE_MSG("E:removeFromFolder(String) " + name);
        this.validate(true, false, true);
        rDocument.removeFromFolder(STR(name));
        TRACE_MSG("X:removeFromFolder(String) " + name);
    }

    public void removeItem(String name) throws NotesException {
        TRACE_MSG("E:removeItem(String) " + name);

        synchronized (this) {
            this.validate(true, true, true);
            // Queues a removal by name, then moves every matching cached item to deleteVector, so
            // both the queue and the local list reflect the removal.
            this.buildRmItem(name);
            this.deleteItems(name);
        }
        TRACE_MSG("X:removeItem(String) " + name);
    }

    void removeItem(Item item) throws NotesException {
        TRACE_MSG("E:" + item + ":Document.removeItem(Item) " + item);

        synchronized (this) {
            this.validate(true, true, true);
            UpdateDoc updateType = new UpdateDoc();
            updateType.notUsed(true);
            // The removal transaction targets this item's remote reference and its client ID, so
            // an item that was appended but not yet flushed can also be identified.
            addTrans(new Transaction("", item.getRItem(false),
                    6, item.newID, updateType));
            item.markDeleted();
            itemVector.removeElement(item);
            // The item is parked in deleteVector rather than recycled now, because its removal is
            // still queued; putUpdates recycles it after the flush.
            deleteVector.addElement(item);
        }
        TRACE_MSG("X:removeItem(item) " + item);
    }

    public boolean renderToRTItem(lotus.domino.RichTextItem rtitem)
            throws NotesException {
        TRACE_MSG("E:renderToRTItem(RichTextItem) " + rtitem);
        if (rtitem == null) {
            throw new NotesException(4444, JavaString
                    .getString("missing_item_object"));
        }

        // Flushed so the render includes queued edits; rtitem must be this package's RichTextItem.
        this.sendUpdates();
        boolean result = rDocument.renderToRTItem(((RichTextItem) rtitem)
                .getRRichTextItem());

        TRACE_MSG("X:renderToRTItem(RichTextItem) " + rtitem + " Result:"
                + result);
        return result;
    }

    public lotus.domino.Item replaceItemValue(String name,
            Object value) throws NotesException {
        TRACE_MSG("E:replaceItemValue(String, Object) " + name + " , "
                + value);

        Item result = null;
        int count = 0;

        // The value is converted once before the lock; if no item matches, appendItemValue
        // converts it again.
        ItemValue ivValue = new ItemValue();
        Utils.buildItemValue(value, ivValue);

        synchronized (this) {
            this.validate(true, true, true);

            // The index advances only when no element is removed, so removals never skip the next
            // item. With [Subject, Body, Subject], the first Subject is reused, Body is skipped
            // and the second Subject is dropped, leaving [Subject, Body].
            for (int loop = 0; loop < itemVector.size();) {
                Item inList = ((Item) itemVector.elementAt(loop));

                if (name.equalsIgnoreCase(inList.getNameNoValidate())) {
                    if (count == 0) {
                        inList.reInit(ivValue);
                        count = 1;
                        // A single replace transaction is queued by name, for the first match
                        // only.
                        buildReplaceTrans(name, ivValue);
                        result = inList;

                        /* We ALWAYS force update on the first "found" item */
                        ++loop;
                        continue;
                    }

                    //  Further items of the same name are dropped
                    inList.markDeleted();
                    // Duplicates are marked deleted and leave the list directly; unlike
                    // deleteItems, this loop does not park them in deleteVector.
                    itemVector.removeElementAt(loop);
                } else {
                    ++loop;
                }
            }

            if (count == 1) {
                // checkForcedUpdates runs under the item's own lock while this document's lock is
                // still held.
                synchronized (result) {
                    result.checkForcedUpdates();
                }
            }
        }

        // With no match, the lock has been released and the value is appended as a new item, and
        // appendItemValue takes the lock again.
        if (count == 0) {
            result = (Item) this.appendItemValue(name, value);
        }

        TRACE_MSG("X:replaceItemValue(String, Object) " + name + " , "
                + value);
        return result;
    }

    public lotus.domino.Item replaceItemValueCustomData(String itemName,
            String className, Object customDataValue)
            throws IOException, NotesException {
        validateVersion(1, 10);
        lotus.domino.Item cdItem = null;

        synchronized (this) {
            this.validate(true, false, false);

            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bao);
            // Uses standard Java serialization, so writeObject throws NotSerializableException if
            // customDataValue is not serializable.
            oos.writeObject(customDataValue);

            byte[] data = bao.toByteArray();
            oos.close();

            // The serialized bytes and the class name are stored together by the bytes overload.
            cdItem = replaceItemValueCustomDataBytes(itemName, className, data);
        }

        return cdItem;
    }

    public lotus.domino.Item replaceItemValueCustomData(String itemName,
            Object customDataValue) throws IOException, NotesException {
        // The class name comes from the value's runtime class, so a null value fails here with a
        // NullPointerException.
        String className = customDataValue.getClass().getName();
        return replaceItemValueCustomData(itemName, className, customDataValue);
    }

    public lotus.domino.Item replaceItemValueCustomDataBytes(
            String itemName, String className, byte[] bytes)
            throws IOException, NotesException {
        validateVersion(1, 10);

        lotus.domino.Item result = null;
        int count = 0;

        className = STR(className);
        // The class name is measured in its LMBCS encoding, because that byte length goes into the
        // one-byte header.
        byte[] classNameInBytes = Utils.getLMBCS(this.getSession(),
                className);

        // Null or empty data returns null before the lock or the item list is touched, and the
        // document stays unchanged.
        if (bytes == null || bytes.length == 0) {
            return result;
        }

        // The stored value (one length byte, then the name, then the data) may be at most 64000
        // bytes. A 100-byte name with 63900 data bytes totals 64001 and is rejected.
        if ((classNameInBytes.length + 1 + bytes.length) > 64000) {
            throw new NotesException(4581, JavaString
                    .getString("custom_data_too_big"));
        }

        // The name length must fit in the single header byte, so the name may be at most 255
        // bytes.
        if (classNameInBytes.length > 255) {
            throw new NotesException(4581, JavaString
                    .getString("custom_data_too_big"));
        }

        // Layout: class name length byte, class name, then the data
        ItemValue ivValue = new ItemValue();
        // For a 3-byte name and 10 data bytes the array is 14 bytes: index 0 holds 3, indices 1 to
        // 3 hold the name and indices 4 to 13 hold the data.
        byte[] data = new byte[1 + classNameInBytes.length + bytes.length];
        // Lengths from 128 to 255 become negative as a Java byte; masking with 0xFF recovers the
        // length.
        data[0] = (byte) classNameInBytes.length;
        System.arraycopy(classNameInBytes, 0, data, 1, classNameInBytes.length);
        System.arraycopy(bytes, 0, data, classNameInBytes.length + 1, bytes.length);
        ivValue.OctetArray(data);

        synchronized (this) {
            this.validate(true, true, true);

            for (int loop = 0; loop < itemVector.size();) {
                Item inList = ((Item) itemVector.elementAt(loop));

                // Same first-match-replace and drop-duplicates loop as replaceItemValue, but the
                // replacement is queued as a custom-data transaction.
                if (itemName.equalsIgnoreCase(inList.getNameNoValidate())) {
                    if (count == 0) {
                        inList.reInit(ivValue);
                        count = 1;
                        buildReplaceTransCustomData(itemName, ivValue);
                        result = inList;
                        ++loop;
                        continue;
                    }

                    //  Further items of the same name are dropped
                    inList.markDeleted();
                    itemVector.removeElementAt(loop);
                } else {
                    ++loop;
                }
            }

            if (count == 1) {
                synchronized (result) {
                    result.checkForcedUpdates();
                }
            }

            if (count == 0) {
                // Unlike replaceItemValue, a missing item is appended here under the same lock,
                // and pending removals are flushed first.
                if (deleteVector.size() > 0) {
                    this.sendUpdates();
                }

                ItemData newItem = new ItemData();
                newItem.flags = new ItemFlags();
                // Custom data items are not marked summary, unlike the items that appendItemValue
                // builds.
                newItem.flags.isSummary = false;
                newItem.flags.isSaveToDisk = true;
                newItem.name = itemName;
                newItem.type = 14;
                newItem.values = ivValue;
                // Takes the next client ID, and buildAppendTransCustomData stores the same ID so
                // putUpdates can match the server's reply.
                result = new Item(this, newItem, ++lastNewID);

                buildAppendTransCustomData(itemName, ivValue, lastNewID);
                itemVector.insertElementAt(result, 0);
            }
        }
        return result;
    }

    public boolean save() throws NotesException {
        // Defaults: no force, no readResponses and no createResponse.
        return this.save(false, false, false);
    }

    public boolean save(boolean force) throws NotesException {
        return this.save(force, false, false);
    }

    public boolean save(boolean force, boolean readResponses)
            throws NotesException {
        return this.save(force, readResponses, false);
    }

    public boolean save(boolean force, boolean readResponses,
            boolean createResponse) throws NotesException {
        TRACE_MSG("E:save(boolean, boolean, boolean) " + force + " , "
                + readResponses + " , " + createResponse);

        boolean result;
        DocDataHolder docHolder = new DocDataHolder();

        synchronized (this) {
            // Same holder exchange as computeWithForm: the queued transactions travel with the
            // save, and putUpdates applies what comes back.
            ArrayOfTransactionsHolder updates = this.getUpdates();
            result = rDocument.save(force, readResponses, createResponse,
                    updates, docHolder);
            this.putUpdates(updates);

            // The cache is refreshed from the server's DocData only when the save succeeded.
            if (result) {
                this.updateCache(docHolder.value);
            }
        }

        TRACE_MSG("X:save(boolean, boolean, boolean) " + force + " , "
                + readResponses + " , " + createResponse + " Result:" + result);
        return result;
    }

    public void send(Vector recipients) throws NotesException {
        this.send(false, recipients);
    }

    public void send(boolean attachForm, Vector recipients)
            throws NotesException {
        TRACE_MSG("E:send(boolean, Vector) " + attachForm + " , " + recipients);

        this.sendUpdates();
        // Flushed first so the message that is sent includes queued edits; the recipient vector is
        // converted to a string array.
        rDocument.send(attachForm, Utils.strVectorToArray(recipients));
        TRACE_MSG("X:send(boolean, Vector) " + attachForm + " , "
                + recipients);
    }

    public void send(String recipient) throws NotesException {
        this.send(false, recipient);
    }

    public void send(boolean attachForm, String recipient)
            throws NotesException {
        TRACE_MSG("E:send(boolean, String) " + attachForm + " , " + recipient);

        this.sendUpdates();

        String[] recipients = new String[1];
        // A single recipient is wrapped in a one-element array so both overloads reach the same
        // remote call.
        recipients[0] = STR(recipient);
        rDocument.send(attachForm, recipients);
        TRACE_MSG("X:send(boolean, String) " + attachForm + " , " + recipient);
    }

    public void send(boolean attachForm) throws NotesException {
        TRACE_MSG("E:send(boolean) " + attachForm);

        // Requires protocol 1.9; a null recipient list is passed through to the vector overload.
        if (isProtocolVersionAtLeast(1, 9)) {
            this.send(attachForm, (Vector) null);
        } else {
            throw notSupported();
        }
        TRACE_MSG("X:send(boolean) " + attachForm);
    }

    public void send() throws NotesException {
        TRACE_MSG("E:send()");

        if (isProtocolVersionAtLeast(1, 9)) {
            this.send(false, (Vector) null);
        } else {
            throw notSupported();
        }
        TRACE_MSG("X:send()");
    }

    public void sign() throws NotesException {
        TRACE_MSG("E:sign()");
        this.sendUpdates();
        rDocument.sign();

        //  The remote call returns no data, so mark the cached copy as signed
        synchronized (this) {
            // Only an existing cache is patched; without a cache, the next load brings the flag
            // from the server.
            if (haveCachedData)
                cachedData.doc.isSigned = true;
        }

        TRACE_MSG("X:sign()");
    }

    public void generateXML(Writer out) throws NotesException, IOException {
        // The whole XML string is built in memory and then written; the writer is neither flushed
        // nor closed here.
        out.write(generateXML());
    }

    public String generateXML() throws NotesException {
        this.validate(true, false, true);
        Session s = (Session) this.parentDB.getParent();
        // The version is checked on the session; below 1.2, the session's notSupported exception
        // is thrown.
        if (s.isProtocolVersionAtLeast(1, 2))
            return rDocument.generateXML();
        else
            throw s.notSupported();
    }

    private Session getSession () throws NotesException {
        // The session is reached through the parent database, so the call fails once markInvalid
        // has cleared parentDB.
        Database db = (Database)this.getParentDatabase();
        return (Session)db.getParent();
    }
    public void generateXML(Object rSS_XSLT, XSLTResultTarget target)
        throws IOException, NotesException
    {
        // The XML is produced by generateXML and wrapped in a SAX InputSource built by
        // NotesEntityResolver with this document, then transformed by a Processor into target.
        String xml = generateXML();
        InputSource inputSource =
                NotesEntityResolver.newEntityInputSource(new StringReader(xml),
                                                        this,
                                                        null);
        Processor processor = new Processor();
        processor.process(this.getSession(), inputSource, rSS_XSLT, target);
    }

    public lotus.domino.MIMEEntity createMIMEEntity() throws NotesException {
        synchronized (this) {
            TRACE_MSG("E:createMIMEEntity");
            if (!isProtocolVersionAtLeast(1, 10)) {
                throw notSupported();
            }

            lotus.domino.cso.MIMEEntity mEntity = null;
            MIMEEntityDataStructs mData = null;

            synchronized (this) {
                this.validate(true, false, true);
                // Flushed after validating, so the server creates the entity in a document that
                // already has the queued edits.
                this.sendUpdates();
                // The no-argument form always uses the "body" path.
                mData = rDocument.createMIMEEntity("body");
                mEntity = new lotus.domino.cso.MIMEEntity(this,
                        null, mData);
            }
            TRACE_MSG("X:createMIMEEntity");
            return mEntity;
        }
    }

    public lotus.domino.MIMEEntity createMIMEEntity(String path)
            throws NotesException {
        synchronized (this) {
            TRACE_MSG("E:createMIMEEntity(String)");
            if (!isProtocolVersionAtLeast(1, 10)) {
                throw notSupported();
            }

            lotus.domino.cso.MIMEEntity mEntity = null;
            MIMEEntityDataStructs mData = null;

            synchronized (this) {
                this.validate(true, false, true);
                this.sendUpdates();
                mData = rDocument.createMIMEEntity(path);
                mEntity = new lotus.domino.cso.MIMEEntity(this,
                        null, mData);
            }
            TRACE_MSG("X:createMIMEEntity(String)");
            return mEntity;
        }
    }

    public boolean closeMIMEEntities() throws NotesException {
        synchronized (this) {
            TRACE_MSG("E:closeMIMEEntities");
            if (!isProtocolVersionAtLeast(1, 10)) {
                throw notSupported();
            }

            boolean bRet = false;
            synchronized (this) {
                this.validate(true, false, true);
                // Defaults: the "body" path and no save.
                bRet = rDocument.closeMIMEEntities("body", false);
            }
            TRACE_MSG("X:closeMIMEEntities");
            return bRet;
        }
    }

    public boolean closeMIMEEntities(boolean bSave) throws NotesException {
        synchronized (this) {
            TRACE_MSG("E:closeMIMEEntities(boolean)");
            if (!isProtocolVersionAtLeast(1, 10)) {
                throw notSupported();
            }

            boolean bRet = false;
            synchronized (this) {
                this.validate(true, false, true);
                bRet = rDocument.closeMIMEEntities("body", bSave);
            }
            TRACE_MSG("X:closeMIMEEntities(boolean)");
            return bRet;
        }
    }

    public boolean closeMIMEEntities(boolean bSave, String path) throws NotesException {
        synchronized (this) {
            TRACE_MSG("E:closeMIMEEntities(boolean,String)");
            if (!isProtocolVersionAtLeast(1, 10)) {
                throw notSupported();
            }

            boolean bRet = false;
            synchronized (this) {
                this.validate(true, false, true);
                // The remote call takes the path first and the save flag second, the reverse of
                // this method's parameters.
                bRet = rDocument.closeMIMEEntities(path, bSave);
            }
            TRACE_MSG("X:closeMIMEEntities(boolean,String");
            return bRet;
        }
    }

    public Vector getReceivedItemText() throws NotesException {
        synchronized (this) {
            this.validateVersion(1, 10);
            this.validate(true, false, true);

            // A null array from the server gives null rather than an empty vector.
            String sArray[] = rDocument.getReceivedItemText();
            if (sArray != null) {
                return Utils.strArrayToVector(sArray);
            } else {
                return null;
            }
        }
    }

    public Vector getLockHolders() throws NotesException {
        // Validation runs before the version check here, the reverse of getNotesURL.
        this.validate(true, false, true);
        this.validateVersion(1, 10);

        // The cached list is returned while no lock, provisional lock or unlock call has happened
        // since the last fetch.
        if (lockholdersincache) {
            return vlockholders;
        }

        vlockholders = Utils.strArrayToVector(rDocument.getLockHolders());
        lockholdersincache = true;
        return vlockholders;
    }

    public boolean lock() throws NotesException {
        this.validate(true, false, true);
        this.validateVersion(1, 10);

        // The cached holder list is marked stale whatever the lock result.
        boolean bret = rDocument.lock(3831, false);
        lockholdersincache = false;
    	return bret;
    }

    public boolean lock(boolean bFail) throws NotesException {
        this.validate(true, false, true);
        this.validateVersion(1, 10);

        boolean bret = rDocument.lock(3831, bFail);
        lockholdersincache = false;
    	 return bret;
    }

    public boolean lock(String cUserID) throws NotesException {
        this.validate(true, false, true);
        this.validateVersion(1, 10);
    
        // An empty user ID falls back to the nameless lock; otherwise the cached holders are
        // marked stale only when the lock succeeds.
        if ("".equals(cUserID)) return this.lock();
    
        boolean bret = rDocument.lockS(3831, cUserID, false);
        if (bret) lockholdersincache = false;
        return bret;
    }

    public boolean lock(String cUserID, boolean bFail) throws NotesException {
        this.validate(true, false, true);
        this.validateVersion(1, 10);
    
        if ("".equals(cUserID)) return this.lock(bFail);
    
        boolean bret = rDocument.lockS(3831, cUserID, bFail);
        if (bret) lockholdersincache = false;
        return bret;
    }

    public boolean lock(Vector userids) throws NotesException {
        this.validate(true, false, true);
        this.validateVersion(1, 10);
    
        // The user ID vector is converted to a string array for the remote call.
        boolean bret = rDocument.lockA(3831, Utils.strVectorToArray(userids),
                                    false);
        if (bret) lockholdersincache = false;
        return bret;
    }

    public boolean lock(Vector userids, boolean bFail) throws NotesException {
        this.validate(true, false, true);
        this.validateVersion(1, 10);
    
        boolean bret = rDocument.lockA(3831, Utils.strVectorToArray(userids),
                                    bFail);
        if (bret) lockholdersincache = false;
        return bret;
    }

    public void unlock() throws NotesException {
        this.validate(true, false, true);
        this.validateVersion(1, 10);
        rDocument.unlock();
        // Clears the stored list as well as the flag, so the next getLockHolders asks the server.
        vlockholders = null;
        lockholdersincache = false;
    }

	public boolean lockProvisional () throws NotesException
	{
        this.validate(true, false, true);
        this.validateVersion(1, 10);
        // Provisional locks pass 3832 and always pass true as the last argument, while lock()
        // passes false.
        boolean bret = rDocument.lock(3832, true);
        if (bret) lockholdersincache = false;
        return bret;
	}

	public boolean lockProvisional (String cUserID) throws NotesException
	{
        this.validate(true, false, true);
        this.validateVersion(1, 10);
        // An empty user ID falls back to the nameless provisional lock.
        if ("".equals(cUserID)) return this.lockProvisional();
        boolean bret = rDocument.lockS(3832, cUserID, true);
        if (bret) lockholdersincache = false;
        return bret;
	}

	public boolean lockProvisional (Vector userids) throws NotesException
	{
        this.validate(true, false, true);
        this.validateVersion(1, 10);

        boolean bret = rDocument.lockA(3832, Utils.strVectorToArray(userids), true);
        if (bret) lockholdersincache = false;
        return bret;
	}


    public void markUnread() throws NotesException {
        // Always throws the notImplemented exception; the read-mark methods below do the same.
        throw notImplemented();
    }

    public void markUnread(String userName) throws NotesException {
        throw notImplemented();
    }

    public void markRead() throws NotesException {
        throw notImplemented();
    }

    public void markRead(String userName) throws NotesException {
        throw notImplemented();
    }

    public String toString() {
        String theUNID;

        try {
            // getUniversalID may bind a stub and fetch the cache, so toString can cost a round
            // trip. Any failure, including a deleted document, yields null.
            theUNID = this.getUniversalID();
        } catch (Exception e) {
            theUNID = null;
        }

        return theUNID;
    }

    IDocument getRDocument() throws NotesException {
        // copyAllItems and makeResponse use this method to get another document's reference; it
        // binds a stub if needed but does not load the cache.
        this.validate(true, false, true);
        return rDocument;
    }

    void addItemToCache(Item newItem) throws NotesException {
        TRACE_MSG("E:addItemToCache(Item)" + newItem);
        synchronized (this) {
            // No transaction is queued; only the local list changes, and the item is added at the
            // end.
            this.validate(true, true, true);

            itemVector.addElement(newItem);
        }
        TRACE_MSG("X:addItemToCache(Item)" + newItem);
    }

    void freeCache() {
        TRACE_MSG("E:freeCache()");
        synchronized (this) {
            // Only the flag is cleared. The cached items stay in itemVector and are reconciled by
            // the next updateCache.
            haveCachedData = false;
        }
        TRACE_MSG("X:freeCache()");
    }

    void refreshCache() throws NotesException {
        TRACE_MSG("E:refreshCache()");
        synchronized (this) {
            haveCachedData = false;
            // checkDeleted is false, so the reload works even after a local deletion; the reload
            // happens now rather than on next use.
            this.validate(false, true, true);
        }
        TRACE_MSG("X:refreshCache()");
    }

    private Item findItem(String name) throws NotesException {
        // Walk the list and check for match.

        TRACE_MSG("E:findItem(String)" + name);

        synchronized (this) {
            this.validate(true, true, true);

            for (int loop = 0; loop < itemVector.size(); loop++) {
                Item inList = ((Item) itemVector.elementAt(loop));

                // Names compare ignoring case, so "subject" finds "Subject", and the first match
                // in list order wins.
                if (name.equalsIgnoreCase(inList.getNameNoValidate())) {
                    TRACE_MSG("X:findItem(String)" + name + " Result:found");
                    // The item validates itself before it is returned; a failure there propagates
                    // to the caller.
                    inList.validate();
                    return inList;
                }
            }
        }

        TRACE_MSG("X:findItem(String)" + name + " Result:notFound");
        return null;
    }

    private Item findItem(int newID) throws NotesException {
        // Walk the list and check for match.

        TRACE_MSG("E:findItem(Int)" + newID);
        synchronized (this) {
            this.validate(true, true, true);

            for (int loop = 0; loop < itemVector.size(); loop++) {
                Item inList = ((Item) itemVector.elementAt(loop));

                try {
                    // Matches the client ID given when the item was queued; an entry that throws
                    // during the comparison is skipped.
                    if (inList.newID == newID) {
                        TRACE_MSG("X:findItem(Int)" + newID + " Result:found");
                        return inList;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        }

        TRACE_MSG("X:findItem(Int)" + newID + " Result:notFound");
        return null;
    }

    /**
     * Removes every cached item with the name, ignoring case, and parks it in deleteVector without
     * queuing anything; removeItem(String) queues the transaction.
     */
    protected void deleteItems(String name) throws NotesException {
        TRACE_MSG("E:deleteItems(String)" + name);
        synchronized (this) {
            for (int loop = 0; loop < itemVector.size();) {
                Item inList = ((Item) itemVector.elementAt(loop));

                if (name.equalsIgnoreCase(inList.getNameNoValidate())) {
                    inList.markDeleted();
                    itemVector.removeElementAt(loop);
                    deleteVector.addElement(inList);
                } else {
                    ++loop;
                }
            }
        }
        TRACE_MSG("X:deleteItems(String)" + name);
    }

    private void updateCache(DocData rhsData) throws NotesException {
        TRACE_MSG("E:" + rhsData.doc.UNID + ":Document.updateCache(DocData)" + rhsData);

        Item inList = null;

        synchronized (this) {
            // Both flags are set before the loop, so DocData from any source both binds the
            // document and fills its cache.
            haveCachedData = true;
            haveRemoteRef = true;

            cachedData = rhsData;

            //  Walk the items in the new rhsData
            for (int loop = 0; loop < rhsData.items.length; loop++) {
                // First pass: each server item is matched to a local wrapper by remote ID. A match
                // is reinitialised and its client reference count raised; otherwise a new wrapper
                // is appended, a RichTextItem when RTObject is present.
                ItemData currentItem = rhsData.items[loop];
                boolean found = false;

                int loopJ = 0;

                while (loopJ < itemVector.size()) {
                    inList = ((Item) itemVector.elementAt(loopJ));

                    if (inList.idEqual(currentItem.remoteID)) {
                        TRACE_MSG("I:" + rhsData.doc.UNID
                                + ":Document.updateCache() " + currentItem.name
                                + " Result:Found");

                        inList.reInit(currentItem);
                        inList.incClientRefCount();
                        found = true;

                        break;
                    }
                    loopJ++;
                    inList = null; // Clear
                }

                if (!found) {
                    TRACE_MSG("I:" + rhsData.doc.UNID
                            + ":Document.updateCache() " + currentItem.name
                            + " Result:NotFound");

                    if (currentItem.RTObject != null)
                        itemVector.addElement(new RichTextItem(this,
                                currentItem));
                    else
                        itemVector.addElement(new Item(this, currentItem));
                }
            }

            // The second pass runs only when the counts differ and removes and recycles locals
            // whose remote ID is absent. With local [X id1, Y id2] and server [id1, id3], pass one
            // gives [X, Y, W]; 3 differs from 2, so Y goes, leaving [X, W].
            if (rhsData.items.length != itemVector.size()) {
                for (int loop = 0; loop < itemVector.size();) {
                    boolean found = false;

                    inList = ((Item) itemVector.elementAt(loop));

                    for (int loopJ = 0; loopJ < rhsData.items.length; loopJ++) {
                        if (inList.idEqual(rhsData.items[loopJ].remoteID)) {
                            found = true;
                            break;
                        }
                    }

                    if (found)
                        ++loop;
                    else {
                        // The index is not advanced after a removal, so the element that moves
                        // into this slot is checked next.
                        itemVector.removeElementAt(loop);
                        inList.recycle();
                    }
                }
            }
        }

        TRACE_MSG("X:" + rhsData.doc.UNID + ":Document.updateCache(DocData)"
                + rhsData);
    }

    void sendUpdates() throws NotesException {
        TRACE_MSG("E:sendUpdates()");

        synchronized (this) {
            // Full validation first, so a stub is bound and rDocument can be used.
            this.validate(true, true, true);

            ArrayOfTransactionsHolder updates = this.getUpdates();

            /*
             * In case of nested updates, there may be none remaining at this
             * point
             */
            if (updates.value.length != 0) {
                // The holder is in-out: after doUpdates it holds the server's returned
                // transactions, which putUpdates applies. An empty queue skips the round trip.
                rDocument.doUpdates(updates);
                this.putUpdates(updates);
            }
        }
        TRACE_MSG("X:sendUpdates()");
    }

    private ArrayOfTransactionsHolder getUpdates() {
        // Copies the queue into an array in order without clearing it. If the remote call throws,
        // putUpdates is never reached and the transactions stay queued for the next attempt.
        int length = transVector.size();

        TRACE_MSG("I:getUpdates - sending " + length + " transactions");
        Transaction transactions[] = new Transaction[length];
        ArrayOfTransactionsHolder trArrayHolder = new ArrayOfTransactionsHolder(
                transactions);

        for (int loop = 0; loop < length; loop++)
            transactions[loop] = (Transaction) transVector.elementAt(loop);

        return trArrayHolder;
    }

    private void putUpdates(ArrayOfTransactionsHolder trArrayHolder)
            throws NotesException {
        Transaction trArray[] = trArrayHolder.value;
        Transaction returnedTrans;
        Item found = null;

        for (int loop = 0; loop < trArray.length; loop++) {
            returnedTrans = trArray[loop];

            // Each returned transaction is matched to a cached item by its client ID, and that
            // item is reinitialised from it.
            found = findItem(returnedTrans.clientId);

            found.reInit(returnedTrans);
        }

        // The queue is cleared only after every returned transaction has been applied.
        transVector.removeAllElements();
        /*
         * Recycle objects from the Delete Vector (See removeItem(Item))
         * (minimize the time we accumulate these objects)
         */
        recycle(deleteVector);
        deleteVector.removeAllElements();
        // Client IDs restart at 1 for the next batch, since no queued append remains.
        lastNewID = 0;
    }

    /**
     * Package-level entry point to the queue; it takes the instance lock, so it can be called
     * without holding it.
     */
    void addTrans(Transaction trObj) {
        TRACE_MSG("I:addTrans(Transaction)" + trObj);
        synchronized (this) {
            transVector.addElement(trObj);
        }
    }

    private void buildRmItem(String name) {
        TRACE_MSG("E:buildRmItem(String)" + name);
        UpdateDoc updateType = new UpdateDoc();
        updateType.notUsed(true);
        // Removal by name carries only the name, with no item reference and client ID 0.
        addTrans(new Transaction(name, null, 6, 0,
                updateType));
        TRACE_MSG("X:buildRmItem(String)" + name);
    }

    private void buildHdrTrans() {
        TRACE_MSG("E:buildHdrTrans()");

        // Copies all three send flags from the cache, so each header transaction carries the full
        // current set, and a later one includes earlier changes.
        DocFlags docFlgs = new DocFlags();
        docFlgs.isEncryptOnSend = cachedData.doc.flags.isEncryptOnSend;
        docFlgs.isSaveMessageOnSend = cachedData.doc.flags.isSaveMessageOnSend;
        docFlgs.isSignOnSend = cachedData.doc.flags.isSignOnSend;

        UpdateDoc updateType = new UpdateDoc();
        updateType.docFlgs(docFlgs);

        addTrans(new Transaction("", null, 1, 0,
                updateType));
        TRACE_MSG("X:buildHdrTrans()");
    }

    private void buildAppendTrans(String name, ItemValue newValue, int id) {
        TRACE_MSG("E:buildAppendTrans(ItemValue, int)" + name + " , "
                + newValue);

        UpdateDoc updateType = new UpdateDoc();
        // The client ID is stored in the transaction so putUpdates can match the server's reply to
        // the locally built item.
        updateType.newVal(newValue);

        addTrans(new Transaction(name, null, 3,
                id, updateType));

        TRACE_MSG("X:buildAppendTrans(String, ItemValue, int)" + name + " , "
                + newValue);
    }

    private void buildReplaceTrans(String name, ItemValue newValue) {
        TRACE_MSG("E:buildReplaceTrans(String, ItemValue)" + name + " , "
                + newValue);

        UpdateDoc updateType = new UpdateDoc();
        updateType.repVal(newValue);

        // A replace by name carries client ID 0, because the item it targets already exists.
        addTrans(new Transaction(name, null, 2,
                0, updateType));

        TRACE_MSG("X:buildReplaceTrans(String, ItemValue)" + name + " , "
                + newValue);
    }
    private void buildReplaceTransCustomData(String name, ItemValue newValue) {
        TRACE_MSG("E:buildReplaceTransCustomData(String, ItemValue)" + name + " , "
                + newValue);

        UpdateDoc updateType = new UpdateDoc();
        // Custom-data replace by name, with client ID 0, queued behind any earlier transactions.
        updateType.repCustDataVal(newValue);

        addTrans(new Transaction(name, null, 8,
                0, updateType));

        TRACE_MSG("X:buildReplaceTransCustomData(String, ItemValue)" + name + " , "
                + newValue);
    }
    private void buildAppendTransCustomData(String name, ItemValue newValue, int id) {
        TRACE_MSG("E:buildAppendTransCustomData(String, ItemValue)" + name + " , "
                + newValue);

        UpdateDoc updateType = new UpdateDoc();
        // Custom-data append carrying the client ID from lastNewID, matched later in putUpdates.
        updateType.newCustDataVal(newValue);

        addTrans(new Transaction(name, null, 9,
                id, updateType));

        TRACE_MSG("X:buildAppendTransCustomData(String, ItemValue)" + name + " , "
                + newValue);
    }
    private void validate(boolean checkDeleted, boolean validateCache,
            boolean validateRemote) throws NotesException {
        synchronized (this) {
            // A locally deleted document raises 4376 before anything else when checkDeleted is
            // set; checkValid then applies the base class check.
            if (checkDeleted && deleted) {
                throw new NotesException(4376, JavaString
                        .getString("object_deleted"));
            }

            this.checkValid();

            // Binding is needed when either the remote reference or the cache is requested while
            // no remote reference exists; a stub is bound using its note ID, collection index and
            // collection.
            if ((validateRemote && !haveRemoteRef)
                    || (validateCache && !haveRemoteRef)) {
                /*
                 * No remote reference yet: bind to the remote document by
                 * note ID
                 */

                TRACE_MSG("I:Document.validate - getting remote reference");

                this.updateCache(parentDB
                        .getDocDataByID(noteIDStr, DCindex, parentDC));

                //  updateCache does all the update, we just need to reset the
                // base.

                rDocument = cachedData.doc.docObject;
                // The base class receives the new reference too, so its own checks see a bound
                // object.
                haveRemoteRef = true;
                this.setRBase(rDocument);
            }

            // After binding, updateCache has already set haveCachedData, so this fetch runs only
            // for bound documents whose cache was never loaded or was freed.
            if (validateCache && !haveCachedData) {
                TRACE_MSG("I:Document.validate - getting cache");
                this.updateCache(rDocument.getData());
            }
        }
    }

    /**
     * Recycle/Set invalid/etc.
     *  
     */
    void markInvalid() throws NotesException {
        synchronized (this) {
            // The references are dropped first; both item vectors are then recycled and cleared
            // before the base class marks itself invalid.
            rDocument = null;
            parentDB = null;
            recycle(deleteVector);
            deleteVector.removeAllElements();
            recycle(itemVector);
            itemVector.removeAllElements();
            super.markInvalid();
        }
    }

    public void attachVCard(lotus.domino.Base mentry) throws NotesException {
        synchronized (this) {
            // checkValid runs first, so an invalid object reports that before the not-implemented
            // error.
            this.checkValid();
            throw notImplemented();
        }
    }

    public void attachVCard(lotus.domino.Base mentry, String notes)
        throws NotesException {
        synchronized (this) {
           this.checkValid();
           throw notImplemented();
        }
    }



    public boolean getRead() throws NotesException {
        // Always throws the notImplemented exception, as do both getRead overloads.
        throw notImplemented();
    }


    public boolean getRead(String userName) throws NotesException {
        throw notImplemented();
    }

	public void convertToMIME() throws NotesException {
		// Every convertToMIME overload throws the notImplemented exception regardless of its
		// arguments.
		throw notImplemented();
	}
	
	public void convertToMIME(int maxLevel) throws NotesException {
		throw notImplemented();
	}
	
	public void convertToMIME(int maxLevel, int options) throws NotesException {
		throw notImplemented();
	}

    public boolean isPreferJavaDates() throws NotesException {
        synchronized (this) {

             // The lock is taken, and then the notImplemented exception is thrown;
             // setPreferJavaDates behaves the same.
             throw notImplemented();
         }
     }

     public void setPreferJavaDates(boolean preferJavaDates) throws NotesException {
         synchronized (this) {

             throw notImplemented();
         }
     }


}
