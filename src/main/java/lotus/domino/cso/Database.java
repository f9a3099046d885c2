/*
 * Gives client code a local handle on one remote database by forwarding calls to the IDatabase
 * reference in rDB and caching some of what comes back. Nearly every public method runs validate()
 * first, which rejects the object after remove() and then calls checkValid. Database properties
 * are kept in several caches, each loaded on first use: the DbCache and DbCacheV1_10 buffers, the
 * DbDesign and DbInfo structs, plus the ACL, Replication and last-fixup objects. Setters write to
 * the remote first and then update any cache that is already loaded. Remote results are wrapped in
 * local Document, DocumentCollection, View, Agent, Form and similar objects, or returned as null
 * when the remote gives no handle. Access to the cached fields is guarded by synchronized(this).
 */
package lotus.domino.cso;

import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.ACLData;
import lotus.domino.corba.ACLDataU;
import lotus.domino.corba.AgentData;
import lotus.domino.corba.AgentDataStructs;
import lotus.domino.corba.DCData;
import lotus.domino.corba.DCDataStructs;
import lotus.domino.corba.DbCache;
import lotus.domino.corba.DbCacheV1_10;
import lotus.domino.corba.DbDataStructs;
import lotus.domino.corba.DbDesign;
import lotus.domino.corba.DbInfo;
import lotus.domino.corba.DocData;
import lotus.domino.corba.FormData;
import lotus.domino.corba.IDatabase;
import lotus.domino.corba.IDateTime;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IDocumentCollection;
import lotus.domino.corba.INoteCollection;
import lotus.domino.corba.IOutline;
import lotus.domino.corba.IReplication;
import lotus.domino.corba.IView;
import lotus.domino.corba.NameAndObject;
import lotus.domino.corba.ViewData;

/**
 * Implements lotus.domino.Database by forwarding to rDB; the protocol version reported by Base
 * decides which remote call or struct layout is used.
 */
public class Database extends Base
	implements lotus.domino.Database
{
  // Members
  private transient IDatabase rDB = null;
  /**
   * Session given to every DateTime and Outline built here and returned as is by getParent.
   */
  private transient Session lSession = null;
  /**
   * Cached ACL, rebuilt by getACL when null or when its validFlag is false; while it is set,
   * grantAccess, revokeAccess and queryAccess work on it instead of calling the matching rDB
   * methods.
   */
  private transient ACL aclObj = null;
  /**
   * Built on the first getReplicationInfo call that gets a non-null handle and reused afterwards;
   * a null handle leaves it null so the next call asks again.
   */
  private transient Replication replicationObj = null;
  /**
   * Filled lazily by getLastFixup; both fixup overloads reset it to null so the next read fetches
   * a fresh value.
   */
  private transient DateTime dtLastFixup = null;
  /**
   * Extended cache, set only by initializeMembers; its prev field supplies cacheBuffer, and the
   * 1.10 getters and setters read and write its fields after validateMembers(true).
   */
  private transient DbCacheV1_10 cacheBuffer110 = null;
  /**
   * Basic cache; several getters replace it alone through getDbCache, which leaves cacheBuffer110
   * holding whatever it held before.
   */
  private transient DbCache cacheBuffer = null;
  /**
   * Loaded on the first read of title, categories, template name or design template name; setters
   * patch it only when loaded, and isOpen discards it.
   */
  private transient DbDesign design = null;
  /**
   * Usually taken from cacheBuffer.info whenever cacheBuffer is replaced; otherwise fetched with
   * getDbInfo by the file name, path and replica ID getters.
   */
  private transient DbInfo info = null;
  /**
   * Set only by the path constructor; getFilePath then returns it without validate() or any remote
   * call.
   */
  private transient String name = null;
  /**
   * Set by remove(); from then on validate() throws error 4376 for every method that calls it.
   */
  private transient boolean deleted = false;


  // Constructors

  Database(Session sess, IDatabase db) throws NotesException {
    // All caches start null and are filled on demand.
    super(db, sess);
    rDB = db;
    lSession = sess;
  }

  /**
   * The path is kept in name, so getFilePath and toString answer from it with no remote call.
   */
  Database(Session ses, String path, IDatabase r) {
    super(r, ses);
    lSession = ses;
    rDB = r;
    name = path;
  }

  /**
   * Handle and info both come from the given buffer, so getFileName and getFilePath need no remote
   * call; cacheBuffer110 stays null, so on protocol 1.10 or later validateMembers(true) still
   * fetches the full struct set.
   */
  Database (Session ses, DbCache buff) {
    super(buff.db, ses);
    lSession = ses;
    rDB = buff.db;
    cacheBuffer = buff;
    info = cacheBuffer.info;
  }

  Database (Session ses, DbDataStructs bs) throws NotesException {
    // Base gets a null handle here; initializeMembers then sets rDB and registers it through
    // setRBase.
    super(null, ses);
    lSession = ses;
    initializeMembers (bs);
  }


  // Make sure the cached structures are loaded, fetching them if allowed
  void validateMembers (boolean bLoadData) throws NotesException {
    // Throws uninitializedRemoteObject when rDB is null. At protocol 1.10 or later both buffers
    // must be present: if either is missing, bLoadData true reloads the whole set through
    // getDbDataU and initializeMembers, and false throws uninitializedStruct. Below 1.10 only
    // cacheBuffer is needed, and it is fetched with getDbCache. For example, an object from the
    // DbCache constructor on a 1.10 link has cacheBuffer but no cacheBuffer110, so the first 1.10
    // getter triggers a full reload.
    synchronized (this) {
      if (rDB == null) {
        throw uninitializedRemoteObject();
      }
      if (isProtocolVersionAtLeast (1, 10)) {
        // A cacheBuffer replaced alone by getCreated or similar getters still passes this test,
        // because cacheBuffer110 remains set.
        if ((cacheBuffer == null) || (cacheBuffer110 == null)) {
          if (bLoadData) {
            initializeMembers (rDB.getDbDataU ());
          }
          else {
            throw uninitializedStruct();
          }
        }
      }
      else {
        if (cacheBuffer == null) {
          if (bLoadData) {
            cacheBuffer = rDB.getDbCache();
            info = cacheBuffer.info;
          }
          else {
            throw uninitializedStruct();
          }
        }
      }
    }
  }


  /**
   * Clears both buffers and rDB before reading, so any outcome other than the accepted case leaves
   * rDB null and later validateMembers calls throw uninitializedRemoteObject. Only one
   * discriminator value is accepted; its V1_10 struct supplies cacheBuffer110, whose prev field
   * supplies cacheBuffer, info and the new rDB. Any other value throws notSupported. If V1_10
   * returns null, or its prev is null, rDB stays null.
   */
  void initializeMembers (DbDataStructs bs) throws NotesException {
    synchronized (this) {
      cacheBuffer = null;
      cacheBuffer110 = null;
      rDB = null;
      switch (bs.discriminator()) {
        case 1048586:
          cacheBuffer110 = bs.V1_10 ();
          if (cacheBuffer110 != null) {
            cacheBuffer = cacheBuffer110.prev;
          }
          if (cacheBuffer != null) {
            info = cacheBuffer.info;
            rDB = cacheBuffer.db;
            // rDB is assigned just above, so design is refetched from the new handle. This happens
            // only when design was already loaded; otherwise it stays lazy.
            if (design != null) {
              design = rDB.getDbDesign();
            }
            // Keeps Base pointing at the same remote handle as rDB.
            setRBase (rDB);
          }
          break;
        default:
          throw notSupported();
      }
    }
  }

  /**
   * Reloads every struct through getDbDataU. A NotesException passes through unchanged; any other
   * exception becomes NotesException 4000 with the original as cause. A null rDB surfaces that way
   * too, because the resulting NullPointerException is caught by the second clause.
   */
  void refreshMembers() throws NotesException {
    synchronized (this) {
      try {
        initializeMembers (rDB.getDbDataU ());
      }
      catch (NotesException ne) {
        throw ne;
      }
      catch (Exception e) {
        throw new NotesException (4000, JavaString.getString ("cannot_refresh_members"), e);
      }
    }
  }

  /**
   * Calls rDB directly without validate(), so the deleted flag and checkValid are not consulted
   * here.
   */
  public String getURL () throws NotesException {
    return rDB.getURL();
  }

  public String getNotesURL () throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      return rDB.getNotesURL();
    }
  }

  /**
   * Returns the same remote getURL value as getURL, but only after validate() and under the object
   * lock.
   */
  public String getHttpURL () throws NotesException {
    synchronized (this) {
      validate();
      return rDB.getURL();
    }
  }
  
  /**
   * Runs without the object lock and returns the remote result unchanged.
   */
  public int compact () throws NotesException {
    validate ();
    return rDB.compact ();
  }

  /**
   * Sends the options as a string; the int overloads below use compactWithOptionsInt instead.
   */
  public int compactWithOptions (String opts) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      return rDB.compactWithOptionsString(STR (opts));
    }
  }


  /**
   * No goals string is given, so STR(null) fills that argument.
   */
  public int compactWithOptions (int opts) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      return rDB.compactWithOptionsInt(opts, STR (null));
    }
  }

  public int compactWithOptions (int dbOptionsMask, String goalsString) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      return rDB.compactWithOptionsInt (dbOptionsMask, STR (goalsString));
    }
  }

  /**
   * Passes 0 as the size limit; the copy gets a fresh Database with empty caches, or null when the
   * remote returns no handle.
   */
  public lotus.domino.Database createCopy (String sServer, String sFileName)
    throws NotesException {
    validate ();
    IDatabase rCopy = rDB.createCopy (STR (sServer),STR (sFileName), 0);
    return (rCopy == null) ? null : new Database(lSession, rCopy);
  }

  public lotus.domino.Database createCopy (String sServer, String sFileName, int maxSize)
    throws NotesException {
    validate ();
    IDatabase rCopy = rDB.createCopy(STR (sServer),STR (sFileName), maxSize);
    return (rCopy == null) ? null : new Database(lSession, rCopy);
  }

  /**
   * The remote handle sits inside dd.doc, so both dd and dd.doc.docObject must be non-null before
   * a Document is built.
   */
  public lotus.domino.Document createDocument () throws NotesException {
    validate();
    DocData dd = rDB.createDocument ();
    return ((dd != null) && (dd.doc.docObject != null)) ?
      new Document(this, dd) :
      null;
  }

  /**
   * Same as the four-argument form with size limit 0.
   */
  public lotus.domino.Database createFromTemplate (String sServer, String sFileName,

                                                   boolean bInherit) throws NotesException {
    validate();
    IDatabase rCopy = rDB.createFromTemplate (STR (sServer), STR (sFileName),
                                                bInherit, 0);
    return (rCopy == null) ? null : new Database(lSession, rCopy);
  }


  public lotus.domino.Database createFromTemplate (String sServer, String sFileName,

                                                   boolean bInherit, int nMaxSize) throws NotesException {
    validate();
    IDatabase rCopy = rDB.createFromTemplate (STR (sServer), STR (sFileName),
                                                bInherit, nMaxSize);
    return (rCopy == null) ? null : new Database(lSession, rCopy);
  }


  /**
   * Requires validateVersion(1, 10); it passes the options and reset flag unchanged.
   */
  public void createFTIndex (int nOptions, boolean bResetFlag) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      rDB.createFTIndex(nOptions, bResetFlag);
    }
  }

  /**
   * The replica is wrapped like createCopy, with null when the remote returns no handle.
   */
  public lotus.domino.Database createReplica (String sServer, String sFileName)
    throws NotesException {
    validate();
    IDatabase rCopy = rDB.createReplica(STR (sServer),STR (sFileName));
    return (rCopy == null) ? null : new Database(lSession, rCopy);
  }

  /**
   * Defaults: 0 for max documents, 8 for sort options and 0 for other options, all passed
   * unchanged to the four-argument form.
   */
  public lotus.domino.DocumentCollection FTSearch (String sQuery) throws NotesException {
    return this.FTSearch (sQuery, 0, 8, 0);
  }

  public lotus.domino.DocumentCollection FTSearch (String sQuery, int nMaxDocs) throws NotesException {
    return this.FTSearch (sQuery, nMaxDocs, 8, 0);
  }

  /**
   * At protocol 1.12 or later the union form is used and the collection handle is read from
   * V1_12().prev.dcObject; older links use plain DCData. Either way the result is null when no
   * collection handle comes back, and the second constructor argument is null.
   */
  public lotus.domino.DocumentCollection FTSearch (String sQuery, int nMaxDocs,
                                                   int nSortOpts, int nOtherOpts)
    throws NotesException {
    validate();
    if (isProtocolVersionAtLeast (1, 12)) {
      DCDataStructs dcdu = rDB.FTSearchU (STR (sQuery), nMaxDocs, nSortOpts, nOtherOpts);
      if ((dcdu != null) && (dcdu.V1_12 ().prev.dcObject != null)) {
        return new DocumentCollection (this, null, dcdu);
      }
      return null;
    } else {
      DCData dcd = rDB.FTSearch(STR (sQuery), nMaxDocs, nSortOpts, nOtherOpts);
      if ((dcd != null) && (dcd.dcObject != null)) {
        return new DocumentCollection(this, null, dcd);
      }
      return null;
    }
  }


  /**
   * The remote argument order differs from this signature: 0 goes in the slot after the query, and
   * nMaxDocs goes last, after nStart. For example, FTSearchRange("q", 50, s, o, 10) sends ("q", 0,
   * s, o, 10, 50).
   */
  public lotus.domino.DocumentCollection FTSearchRange (String sQuery, int nMaxDocs,
                  int nSortOpts, int nOtherOpts, int nStart) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      if (isProtocolVersionAtLeast (1, 12)) {
        DCDataStructs dcdu =
          rDB.ftSearchRangeU (STR (sQuery), 0, nSortOpts, nOtherOpts, nStart, nMaxDocs);
        if ((dcdu != null) && (dcdu.V1_12 ().prev.dcObject != null)) {
          return new DocumentCollection (this, null, dcdu);
        }
        return null;
      } else {
        DCData dcd = rDB.ftSearchRange (STR (sQuery), 0, nSortOpts, nOtherOpts,
                                         nStart, nMaxDocs);
        if ((dcd != null) && (dcd.dcObject != null)) {
          return new DocumentCollection (this, null, dcd);
        }
        return null;
      }
    }
  }

  /**
   * Rebuilds the ACL when none is cached or the cached one reports invalid, using ACLDataU at
   * protocol 1.10 or later and ACLData otherwise. A null remote answer returns null and leaves
   * aclObj as it was. Otherwise the same cached instance is returned on every call until it
   * becomes invalid.
   */
  public lotus.domino.ACL getACL () throws NotesException {
    validate();
    synchronized (this) {
      if ((aclObj == null) || (!aclObj.validFlag ())) {
        if (isProtocolVersionAtLeast (1, 10)) {
          ACLDataU au = rDB.getACLDataU ();
          if ((au != null) && (au.V1_10 ().prev.ACLObject != null)) {
            aclObj = new ACL (this, au);
          }
          else {
            return null;
          }
        }
        else {
          ACLData ad = rDB.getACL ();
          if ((ad != null) && (ad.ACLObject != null)) {
            aclObj = new ACL (this, ad);
          }
          else {
            return null;
          }
        }
      }
    }
    return aclObj;
  }

  /**
   * validateMembers(true) makes sure the structs are loaded even though the log itself comes
   * straight from rDB. A null array gives an empty Vector, not null.
   */
  public Vector getACLActivityLog() throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      String[] logEntries = rDB.getACLActivityLog ();
      if (logEntries == null) {
        return new Vector(1);
      }
      return Utils.strArrayToVector (logEntries);
    }
  }

  /**
   * Once built, the Replication object is kept for the life of this object and never refetched.
   */
  public lotus.domino.Replication getReplicationInfo () throws NotesException {
    validate();
    synchronized (this) {
      if (replicationObj == null) {
        IReplication ri = rDB.getReplicationInfo();
        if (ri != null) {
          replicationObj = new Replication(this, ri);
        }
      }
    }
    return replicationObj;
  }

  /**
   * The version check is made on the session rather than on this object. At protocol 1.1 or later
   * the agent handle is read from Data502().Data50.agentObject.
   */
  public lotus.domino.Agent getAgent (String sName) throws NotesException {
    validate();
    if (lSession.isProtocolVersionAtLeast(1, 1)) {
      AgentDataStructs ads = rDB.getAgent_U(STR (sName));
      if ((ads != null) && (ads.Data502 ().Data50.agentObject != null)) {
        return new Agent(this, ads);
      }
      else {
        return null;
      }
    }
    else {
      AgentData ad = rDB.getAgent(STR (sName));
      if ((ad != null) && (ad.agentObject != null)) {
        return new Agent(this, ad);
      }
      else {
        return null;
      }
    }
  }

  /**
   * A null array gives null, and an empty array gives an empty Vector. Otherwise there is one
   * Agent per entry, in remote order, built from the name and handle only.
   */
  public Vector getAgents() throws NotesException {
    validate();
    NameAndObject[] items = rDB.getAgents();
    if (items == null) {
      return null;
    }
    Vector vAgent = new Vector(items.length);
    for (int i = 0; i < items.length; i++) {
      vAgent.addElement(new Agent(this, items[i].name, items[i].agentObject));
    }
    return vAgent;
  }

  /**
   * Uses the same 1.12 switch and null rules as FTSearch.
   */
  public lotus.domino.DocumentCollection getAllDocuments() throws NotesException {
    validate();
    if (isProtocolVersionAtLeast (1, 12)) {
      DCDataStructs bs = rDB.getAllDocumentsU ();
      if ((bs != null) && (bs.V1_12 ().prev.dcObject != null)) {
        return new DocumentCollection (this, null, bs);
      }
      else {
        return null;
      }
    }
    else {
      DCData dd = rDB.getAllDocuments();
      if ((dd != null) && (dd.dcObject != null)) {
        return new DocumentCollection(this, null, dd);
      }
      else {
        return null;
      }
    }
  }

  /**
   * The first call fetches the whole DbDesign; later calls read the cached copy.
   */
  public String getCategories () throws NotesException {
    validate();
    synchronized (this) {
      if (design == null) {
        design = rDB.getDbDesign();
      }
      return design.categories;
    }
  }

  /**
   * The remote write comes first, so if it throws the cached value is left unchanged; an unloaded
   * design stays unloaded.
   */
  public void setCategories (String sCategories) throws NotesException {
    validate();
    synchronized (this) {
      rDB.setCategories(STR (sCategories));
      if (design != null) {
        design.categories = sCategories;
      }
    }
  }

  /**
   * Refetches DbCache, and info with it, when none is held or the held one says the database was
   * not open. cacheBuffer110 is left as it is, and a new DateTime is built on every call.
   */
  public lotus.domino.DateTime getCreated () throws NotesException {
    validate();
    synchronized (this) {
      if ((cacheBuffer == null) || (!cacheBuffer.isOpen)) {
        cacheBuffer = rDB.getDbCache();
        info = cacheBuffer.info;
      }
      return new DateTime(lSession, cacheBuffer.created);
    }
  }

  /**
   * Asked of the remote on every call; nothing is cached.
   */
  public int getCurrentAccessLevel() throws NotesException {
    validate();
    return rDB.getCurrentAccessLevel();
  }

  /**
   * Shares the lazily loaded DbDesign with the title and template getters.
   */
  public String getDesignTemplateName() throws NotesException {
    validate();
    synchronized (this) {
      if (design == null) {
        design = rDB.getDbDesign();
      }
      return design.designTemplateName;
    }
  }

  /**
   * Returns null when the remote finds no document, by the same dd and dd.doc.docObject test as
   * createDocument.
   */
  public lotus.domino.Document getDocumentByID(String noteID)
    throws NotesException {
    validate();

    DocData dd = rDB.getDocumentByID(STR (noteID));
    return ((dd != null) && (dd.doc.docObject != null)) ? new Document(this, dd) : null;
  }


  /**
   * Package-private form of getDocumentByID that calls the remote getVEDocumentByID.
   */
  lotus.domino.Document getVEDocumentByID (String noteID) throws NotesException {
    validate();

    DocData dd = rDB.getVEDocumentByID(STR (noteID));
    return ((dd != null) && (dd.doc.docObject != null)) ? new Document(this, dd) : null;
  }

  /**
   * Same null rules as getDocumentByID, looked up by universal ID.
   */
  public lotus.domino.Document getDocumentByUNID (String unid)
    throws NotesException {
    validate();
    DocData dd = rDB.getDocumentByUNID(STR (unid));
    return ((dd != null) && (dd.doc.docObject != null)) ?
      new Document(this, dd) :
      null;
  }

  /**
   * bReload is used for both the days and minutes flags; the URL reload flag and bLocal are false,
   * and every credential string is empty.
   */
  public lotus.domino.Document getDocumentByURL (String url, boolean bReload)
    throws NotesException {
    return getDocumentByURL (url, bReload, bReload, false, "", "", "", "", "", false);
  }

  public lotus.domino.Document getDocumentByURL (String url, boolean bReloadDays,
                              boolean bReloadMins, boolean bReloadURL,
                              String sWebUser, String sWebPswd, String sProxyUser,
                              String sProxyPswd, String sProxyAuthStr, boolean bLocal)
    throws NotesException {
    // Each string argument passes through STR before the call; the flags go unchanged.
    validate();
    DocData dd = rDB.getDocumentByURL(STR (url), bReloadDays, bReloadMins, bReloadURL,
                                        STR (sWebUser), STR (sWebPswd), STR (sProxyUser),
                                        STR (sProxyPswd), STR (sProxyAuthStr), bLocal);
    return ((dd != null) && (dd.doc.docObject != null)) ?
      new Document(this, dd) :
      null;
  }

  /**
   * info may already be present from a DbCache buffer; otherwise it is fetched once and reused.
   */
  public String getFileName() throws NotesException {
    validate();
    synchronized (this) {
      if (info == null) {
        info = rDB.getDbInfo();
      }
      return info.fileName;
    }
  }

  /**
   * A path given at construction wins, with no validation, so this still answers after remove() or
   * invalidation; toString depends on this.
   */
  public String getFilePath() throws NotesException {
    if (name!=null)
      return name;
    validate();
    synchronized (this) {
      if (info == null) {
        info = rDB.getDbInfo();
      }
      return info.filePath;
    }
  }

  /**
   * Wraps the bare IDocument handle directly. getNextProfileDoc takes no argument, so the position
   * after this call is kept by the remote object.
   */
  private lotus.domino.Document getFirstProfileDoc(String sProfileName) throws NotesException {
    lotus.domino.Document doc = null;
    validate();
    IDocument rDoc = rDB.getFirstProfileDoc(STR (sProfileName));
    if (rDoc != null) {
      doc = new Document(this, rDoc);
    }
    return doc;
  }

  private lotus.domino.Document getNextProfileDoc() throws NotesException {
    lotus.domino.Document doc = null;
    validate();
    IDocument rDoc = rDB.getNextProfileDoc();
    if (rDoc != null) {
      doc = new Document(this, rDoc);
    }
    return doc;
  }

  /**
   * Returns null when the remote gives no collection handle; the wrapper gets null as its second
   * argument.
   */
  public lotus.domino.DocumentCollection getProfileDocCollection(String sProfileName)
    throws NotesException {
    DocumentCollection doccol = null;
    validate();
    IDocumentCollection rDocCol = rDB.getProfileDocCollection(STR (sProfileName));
    if (rDocCol != null) {
      doccol = new DocumentCollection(this, null, rDocCol);
    }
    return doccol;
  }


  /**
   * The remote takes start, maxSearchTime and the domain before the sort and other options, unlike
   * this signature. The result is one Document, or null.
   */
  public lotus.domino.Document FTDomainSearch(String query, int maxDocs, int sortOpt, int otherOpt,
              int start, int maxSearchTime, String sDomainName) throws NotesException
  {
    lotus.domino.Document doc = null;
    validate();

    IDocument rDoc = rDB.FTDomainSearch(STR (query), maxDocs, start, maxSearchTime,
                                        STR (sDomainName), sortOpt, otherOpt);
    if (rDoc != null) {
      doc = new Document(this, rDoc);
    }
    return doc;

   }

  /**
   * The Outline gets the session as well as this database.
   */
  public lotus.domino.Outline getOutline(String outlineName) throws NotesException {
    Outline outline = null;
    validate();
    IOutline outlineRemote = rDB.getOutline(STR (outlineName));

    if (outlineRemote != null) {
      outline = new Outline(outlineRemote, lSession, this);
    }
    return outline;
  }

  public lotus.domino.Outline createOutline(String outlineName) throws NotesException {
    // Passes false for the create flag.
    return createOutline(outlineName, false);
  }

  public lotus.domino.Outline createOutline(String outlineName, boolean create) throws NotesException {
    Outline outline = null;
    validate();
    IOutline outlineRemote = rDB.createOutline(STR (outlineName), create);
    if (outlineRemote != null){
      outline = new Outline(outlineRemote, lSession, this);
    }
    return outline;
  }

  /**
   * null is returned when the remote gives no collection.
   */
  public lotus.domino.NoteCollection createNoteCollection(boolean selectAllNotes)
    throws NotesException {
    NoteCollection note_coll = null;
    validate();
    INoteCollection noteCollection = rDB.createNoteCollection(selectAllNotes);
    if (noteCollection != null){
      note_coll = new NoteCollection(this, noteCollection);
    }
    return note_coll;
  }

  /**
   * Runs under the object lock; no cached state changes.
   */
  public void enableFolder(String folderName) throws NotesException {
    validate();
    synchronized (this) {
      rDB.enableFolder(STR (folderName));
    }
  }

  /**
   * Read from the remote on every call.
   */
  public boolean getFolderReferencesEnabled () throws NotesException {
    validate();
    synchronized (this) {
      return rDB.getFolderReferencesEnabled();
    }
  }

  public void setFolderReferencesEnabled (boolean folderRefsEnabled)
    throws NotesException {
    validate();
    synchronized (this) {
      rDB.setFolderReferencesEnabled(folderRefsEnabled);
    }
  }

  /**
   * Returns null unless both fd and fd.formObject are non-null.
   */
  public lotus.domino.Form getForm(String sFormName) throws NotesException {
    validate();

    FormData fd = rDB.getForm(STR (sFormName));
    return ((fd != null) && (fd.formObject != null)) ?
      new Form(this, fd) :
      null;
  }

  /**
   * Same shape as getAgents: null for a null array, otherwise one Form per name and handle, in
   * order.
   */
  public Vector getForms() throws NotesException {
    validate();

    NameAndObject[] formItems = rDB.getForms();
    if (formItems == null) {
      return null;
    }

    Vector vForm = new Vector(formItems.length);

    for (int i = 0; i < formItems.length; i++) {
      vForm.addElement(new Form(this, formItems[i].name, formItems[i].formObject));
    }
    return vForm;
  }

  /**
   * The value comes from cacheBuffer110, loaded on demand, so it can be as old as the last
   * initializeMembers.
   */
  public int getFTIndexFrequency () throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      return cacheBuffer110.ftIndexFrequency;
    }
  }

  public void setFTIndexFrequency (int freq) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      // Remote first, then the cached copy, so the getter sees the new value without a refetch and
      // a failed remote call leaves the cache untouched.
      rDB.setFTIndexFrequency(freq);
      cacheBuffer110.ftIndexFrequency = freq;
    }
  }

  /**
   * A new DateTime is built from a fresh remote value on every call.
   */
  public lotus.domino.DateTime getLastFTIndexed() throws NotesException {
    validate();
    return new DateTime(lSession, rDB.getLastFTIndexed());
  }

  public lotus.domino.DateTime getLastModified () throws NotesException {
    validate();
    return new DateTime(lSession, rDB.getLastModified());
  }

  /**
   * A null array gives null here, unlike the ACL log and roles methods, which return an empty
   * Vector.
   */
  public Vector getManagers() throws NotesException {
    validate();
    String[] items = rDB.getManagers();
    if (items == null) {
      return null;
    }
    return Utils.strArrayToVector(items);
  }

  public lotus.domino.Session getParent() {
    // There is no way this could generate an exception unless there was a programming error
    return lSession;
  }

  /**
   * Remote value, not cached.
   */
  public double getPercentUsed() throws NotesException {
    validate();
    return rDB.getPercentUsed();
  }

  /**
   * key and name go to the remote in that order, each through STR.
   */
  public lotus.domino.Document getProfileDocument(String key, String name)
    throws NotesException {
    validate();
    DocData dd = rDB.getProfileDocument(STR (key), STR (name));
    return ((dd != null) && (dd.doc.docObject != null)) ? new Document(this, dd) : null;
  }


  /**
   * Refetches info when it is missing or when its replica ID is null or empty, as can happen when
   * info came from a DbCache buffer. Only info is replaced; cacheBuffer.info keeps the old struct.
   */
  public String getReplicaID () throws NotesException {
    validate();
    synchronized (this) {
      if ((info == null) || ((info.replicaID == null) || (info.replicaID.length() == 0))) {
        info = rDB.getDbInfo();
      }
      return info.replicaID;
    }
  }


  /**
   * At protocol 1.8 or later the database reports its own server; on older links the session's
   * server name is returned instead.
   */
  public String getServer() throws NotesException {
    validate();
		if (isProtocolVersionAtLeast (1, 8))
			return rDB.getServer();
		else
			return lSession.getServerName();
  }

  /**
   * Remote value, not cached.
   */
  public double getSize() throws NotesException {
    validate();
    return rDB.getSize();
  }


  /**
   * Uses the same refresh rule as getCreated: refetch when no buffer is held or the held one is
   * not open.
   */
  public int getSizeQuota () throws NotesException {
    validate();
    synchronized (this) {
      if ((cacheBuffer == null) || (!cacheBuffer.isOpen)) {
        cacheBuffer = rDB.getDbCache();
        info = cacheBuffer.info;
      }
      return cacheBuffer.sizeQuota;
    }
  }

  /**
   * maxSize is treated as an unsigned 32-bit value by widening and masking. For example, -1
   * becomes 4294967295, and -2147483648 becomes 2147483648.
   */
  public long getMaxSize () throws NotesException {
    validate();
    synchronized (this) {
      if ((cacheBuffer == null) || (!cacheBuffer.isOpen)) {
        cacheBuffer = rDB.getDbCache();
        info = cacheBuffer.info;
      }
      return ((long) cacheBuffer.maxSize) & 0x00000000FFFFFFFFL;
    }
  }

  /**
   * The cache is patched only if a buffer is already held, and only after the remote call
   * succeeds.
   */
  public void setSizeQuota(int size) throws NotesException {
    validate();
    synchronized (this) {
      rDB.setSizeQuota(size);
      if (cacheBuffer != null) {
        cacheBuffer.sizeQuota = size;
      }
    }
  }

  /**
   * Reads the lazily loaded DbDesign shared with getTitle and getCategories.
   */
  public String getTemplateName() throws NotesException {
    validate();
    synchronized (this) {
      if (design == null) {
        design = rDB.getDbDesign();
      }
      return design.templateName;
    }
  }

  public String getTitle() throws NotesException {
    validate();
    synchronized (this) {
      if (design == null) {
        design = rDB.getDbDesign();
      }
      return design.title;
    }
  }

  /**
   * Remote write first; the cached title changes only when the design is loaded.
   */
  public void setTitle (String sTitle) throws NotesException {
    validate();
    synchronized (this) {
      rDB.setTitle(STR (sTitle));
      if (design != null) {
        design.title = sTitle;
      }
    }
  }

  /**
   * Read from cacheBuffer110 after validateMembers(true).
   */
  public int getType () throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      return cacheBuffer110.type;
    }
  }

  /**
   * Every argument goes to the remote through STR; nothing is cached.
   */
  public String getURLHeaderInfo (String sURL, String sInfo, String sName, String sPswd,
                                  String sProxyName, String sProxyPswd)
    throws NotesException {
    validate();
    return rDB.getURLHeaderInfo(STR (sURL), STR (sInfo), STR (sName), STR (sPswd),
                                STR (sProxyName), STR (sProxyPswd));
  }

  /**
   * Returns null unless both vd and vd.viewObject are non-null.
   */
  public lotus.domino.View getView (String sName) throws NotesException {
    validate();
    ViewData vd = rDB.getView(STR (sName));
    return ((vd != null) && (vd.viewObject != null)) ? new View(this, vd) : null;
  }

  /**
   * One View per name and handle, in remote order; a null array gives null.
   */
  public Vector getViews() throws NotesException {
    validate();

    NameAndObject[] viewItems = rDB.getViews();

    if (viewItems == null) {
      return null;
    }

    Vector vView = new Vector(viewItems.length);

    for (int i = 0; i < viewItems.length; i++) {
      vView.addElement(new View(this, viewItems[i].name, viewItems[i].viewObject));
    }

    return vView;
  }

  /**
   * With a cached ACL, sets the level on an existing entry or creates one, then saves the whole
   * ACL; otherwise the remote grantAccess is used. This method never loads the ACL itself, so the
   * path depends on whether getACL ran before.
   */
  public void grantAccess (String sPrincipal, int nLevel) throws NotesException {
    ACL acl;
    validate();
    synchronized (this) {
      if (aclObj != null) {
        acl = aclObj;
        lotus.domino.ACLEntry entry = acl.getEntry(sPrincipal);
        if (entry!=null)
          entry.setLevel(nLevel);
        else
          entry = acl.createACLEntry(sPrincipal, nLevel);
        acl.save();
      }
      else {
        rDB.grantAccess(STR (sPrincipal), nLevel);
      }
    }
  }

  /**
   * Fetches DbCache only when none is held; the isOpen flag is not consulted here.
   */
  public boolean isDelayUpdates () throws NotesException {
    validate();
    synchronized (this) {
      if (cacheBuffer == null) {
        cacheBuffer = rDB.getDbCache();
        info = cacheBuffer.info;
      }
      return cacheBuffer.delayUpdates;
    }
  }

  /**
   * Remote write first, then the held buffer, if any.
   */
  public void setDelayUpdates(boolean delayUpdates) throws NotesException {
    validate();
    synchronized (this) {
      rDB.setDelayUpdates(delayUpdates);
      if (cacheBuffer != null) {
        cacheBuffer.delayUpdates = delayUpdates;
      }
    }
  }

  /**
   * Remote value on every call.
   */
  public boolean isFTIndexed() throws NotesException {
    validate();
    return rDB.isFTIndexed();
  }

  /**
   * Read from cacheBuffer110; setInMultiDbIndexing below keeps it in step.
   */
  public boolean isInMultiDbIndexing () throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      return cacheBuffer110.isInMultiDbIndexing;
    }
  }

  public void setInMultiDbIndexing(boolean inMultiDbIndexing) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      // The remote method is named setMultiDbIndexing; the cached flag is updated after it
      // returns.
      rDB.setMultiDbIndexing(inMultiDbIndexing);
      cacheBuffer110.isInMultiDbIndexing = inMultiDbIndexing;
    }
  }

  /**
   * Read from cacheBuffer110 after validateMembers(true); there is no setter.
   */
  public boolean isLink () throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      return cacheBuffer110.isLink;
    }
  }

  /**
   * Refetches DbCache and info when none is held or the held one is not open.
   */
  public boolean isMultiDbSearch() throws NotesException {
    validate();
    synchronized (this) {
      if ((cacheBuffer == null) || (!cacheBuffer.isOpen)) {
        cacheBuffer = rDB.getDbCache();
        info = cacheBuffer.info;
      }
      return cacheBuffer.isMultiDbSearch;
    }
  }

  /**
   * Fetches DbCache only when none is held and leaves info as it is.
   */
  public boolean isPrivateAddressBook() throws NotesException {
    validate();
    synchronized (this) {
      if (cacheBuffer == null) {
        cacheBuffer = rDB.getDbCache();
      }
      return cacheBuffer.isPrivateAddressBook;
    }
  }

  public boolean isPublicAddressBook () throws NotesException {
    validate();
    synchronized (this) {
      if (cacheBuffer == null) {
        cacheBuffer = rDB.getDbCache();
      }
      return cacheBuffer.isPublicAddressBook;
    }
  }

  /**
   * When the remote reports the database open but the held buffer was loaded while it was closed,
   * reloads the buffer and info and drops design so it is refetched. No buffer is loaded when none
   * was held, and a closed result changes nothing.
   */
  public boolean isOpen() throws NotesException {
    validate();
    boolean open = rDB.isOpen();
    if (open) {
      synchronized (this) {
        if ((cacheBuffer != null) && (!cacheBuffer.isOpen)) {
          cacheBuffer = rDB.getDbCache();
          info = cacheBuffer.info;
          design = null;
        }
      }
    }
    return open;
  }

  /**
   * On failure nothing cached changes. On success design and the basic buffer are refetched only
   * if they were already loaded; unloaded ones stay lazy.
   */
  public boolean open() throws NotesException {
    validate();
    if (!rDB.open()) {
      return false;
    }
    synchronized (this) {
      if (design != null) {
        design = rDB.getDbDesign();
      }
      if (cacheBuffer != null) {
        cacheBuffer = rDB.getDbCache();
        info = cacheBuffer.info;
      }
    }
    return true;
  }

  /**
   * After a successful open, the full struct set is reloaded only when cacheBuffer110 was loaded;
   * otherwise the caches stay as they are until first use.
   */
  public boolean openByReplicaID(String server, String replicaID)
    throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      boolean flag = rDB.openByReplicaID (STR (server), STR (replicaID));
      if (flag && (cacheBuffer110 != null)) {
        initializeMembers (rDB.getDbDataU ());
      }
      return flag;
    }
  }

  /**
   * With no date, null is sent. A DateTime that has a remote handle sends the handle; one without
   * sends its data struct through openIfModifiedStruct. The argument must be this package's
   * DateTime, or the cast throws ClassCastException. A successful open reloads the structs only if
   * cacheBuffer110 was loaded.
   */
  public boolean openIfModified (String sServer, String sFilePath, lotus.domino.DateTime idt) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      boolean flag = false;
      if (idt != null) {
        IDateTime rDateTime = ((DateTime)idt).getRDateTime ();
        if (rDateTime != null) {
          flag = rDB.openIfModified (STR (sServer), STR (sFilePath), rDateTime);
        }
        else {
          lotus.domino.corba.DateTime dtb = ((DateTime)idt).getDateTimeData ();
          flag = rDB.openIfModifiedStruct (STR (sServer), STR (sFilePath), dtb);
        }
      }
      else {
        flag = rDB.openIfModified (STR (sServer), STR (sFilePath), null);
      }

      if (flag && (cacheBuffer110 != null)) {
        initializeMembers (rDB.getDbDataU ());
      }
      return flag;
    }
  }

  public boolean openWithFailover (String sServer, String sFilePath) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      // Caches are reloaded on success by the same rule as openByReplicaID.
      boolean flag = rDB.openWithFailover (STR (sServer), STR (sFilePath));
      if (flag && (cacheBuffer110 != null)) {
        initializeMembers (rDB.getDbDataU ());
      }

      return flag;
    }
  }

  /**
   * With a cached ACL the level comes from its entry, with 0 when the name has no entry; otherwise
   * the remote answers.
   */
  public int queryAccess(String name) throws NotesException {
    validate();
    synchronized (this) {
      if (aclObj != null) {
        lotus.domino.ACL acl = aclObj;
        lotus.domino.ACLEntry entry = acl.getEntry(name);
        return (entry == null) ? 0 : entry.getLevel();
      }
    }
    return rDB.queryAccess(STR (name));
  }

  /**
   * Always asked of the remote.
   */
  public int queryAccessPrivileges(String name) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      return rDB.queryAccessPrivileges(STR (name));
    }
  }

  /**
   * Needs protocol 1.11 rather than 1.10; a null array gives an empty Vector.
   */
  public Vector queryAccessRoles(String name) throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 11);
      String[] roles = rDB.queryAccessRoles(STR (name));
      if (roles == null) {
        return new Vector(1);
      }
      return Utils.strArrayToVector(roles);
    }
  }

  /**
   * deleted is set only after the remote removal returns, so a throwing remove() leaves the object
   * usable.
   */
  public void remove() throws NotesException {
    validate();
    synchronized (this) {
      rDB.remove();
      deleted = true;
    }
  }

  /**
   * Remote result returned unchanged.
   */
  public boolean replicate(String sServer) throws NotesException {
    validate();
    return rDB.replicate(STR (sServer));
  }

  /**
   * Does not touch any cached full-text fields.
   */
  public void removeFTIndex() throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      rDB.removeFTIndex();
    }
  }

  /**
   * With a cached ACL, removes the entry and saves it without calling the remote revokeAccess;
   * otherwise the remote call is made outside the lock.
   */
  public void revokeAccess(String name) throws NotesException {
    validate();
    ACL acl;
    synchronized (this) {
      if (aclObj != null) {
        acl = aclObj;
        acl.removeACLEntry(name);
        acl.save();
        return;
      }
    }
    rDB.revokeAccess(STR (name));
  }

  public lotus.domino.DocumentCollection search(String formula) throws NotesException {
    // No cutoff date and 0 for maxDocs.
    return search(formula, null, 0);
  }

  public lotus.domino.DocumentCollection search(String formula, lotus.domino.DateTime dt)
    throws NotesException {
    return search(formula, dt, 0);
  }

  /**
   * At protocol 1.12 or later the union forms are used, otherwise the plain ones. Within each, a
   * null date sends null, a DateTime with a remote handle sends the handle, and one without sends
   * its data struct. The result is null when no collection handle comes back.
   */
  public lotus.domino.DocumentCollection search(String formula, lotus.domino.DateTime idt,
                                                int maxDocs) throws NotesException {
    validate();

    if (isProtocolVersionAtLeast (1, 12)) {
      DCDataStructs bs = null;
      if (idt != null) {
        IDateTime rDateTime = ((DateTime)idt).getRDateTime ();
        if (rDateTime != null) {
          bs = rDB.searchU (STR (formula), rDateTime, maxDocs);
        }
        else {
          lotus.domino.corba.DateTime dtb = ((DateTime)idt).getDateTimeData ();
          bs = rDB.searchStructU (STR (formula), dtb, maxDocs);
        }
      }
      else {
        bs = rDB.searchU (STR (formula), null, maxDocs);
      }
      if ((bs != null) && (bs.V1_12 ().prev.dcObject != null)) {
        return new DocumentCollection (this, null, bs);
      }
      else {
        return null;
      }
    }
    else {
      DCData dd = null;
      if (idt != null) {
        IDateTime rDateTime = ((DateTime)idt).getRDateTime ();
        if (rDateTime != null) {
          dd = rDB.search (STR (formula), rDateTime, maxDocs);
        }
        else {
          lotus.domino.corba.DateTime dtb = ((DateTime)idt).getDateTimeData ();
          dd = rDB.searchStruct (STR (formula), dtb, maxDocs);
        }
      }
      else {
        dd = rDB.search (STR (formula), null, maxDocs);
      }
      if ((dd != null) && (dd.dcObject != null)) {
        return new DocumentCollection(this, null, dd);
      }
      else {
        return null;
      }
    }
  }

  /**
   * Any exception from getFilePath is swallowed, so this can return null.
   */
  public String toString() {
    String fName;
    try {
    fName=getFilePath();
    }
    catch (Exception e) {
      fName=null;
    }
    return fName;
  }


  /**
   * Passes the create flag unchanged; no version check.
   */
  public void updateFTIndex(boolean create) throws NotesException {
    validate();
    rDB.updateFTIndex(create);
  }



  public boolean isDocumentLockingEnabled ()
    throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      // Cached flag; the setter below writes it back after the remote call.
      return cacheBuffer110.isDocumentLockingEnabled;
    }
  }

  public void setDocumentLockingEnabled (boolean locked)
    throws NotesException {
    synchronized(this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      // Remote first, then cacheBuffer110, so a failing remote call leaves the cached flag
      // unchanged.
      rDB.setDocumentLockingEnabled(locked);
      cacheBuffer110.isDocumentLockingEnabled = locked;
    }
  }


  public boolean isDesignLockingEnabled ()
    throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      // Read from cacheBuffer110 after validateMembers(true).
      return cacheBuffer110.isDesignLockingEnabled;
    }
  }

  public void setDesignLockingEnabled (boolean locked)
    throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (true);
      // Remote first, then the cached flag.
      rDB.setDesignLockingEnabled(locked);
      cacheBuffer110.isDesignLockingEnabled = locked;
    }
  }

  /**
   * validateMembers(false) throws when the structs are not loaded instead of fetching them.
   * Defaults: document type 0, existingSigsOnly false, an empty name and nameIsNoteID false.
   */
  public void sign ()
    throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (false);
      rDB.sign (0, false, "", false);
    }
  }

  /**
   * Only the document type differs from the no-argument form.
   */
  public void sign (int documentType)
    throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (false);
      rDB.sign (documentType, false, "", false);
    }
  }

  /**
   * The name is empty and nameIsNoteID is false.
   */
  public void sign (int documentType, boolean existingSigsOnly)
    throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (false);
      rDB.sign (documentType, existingSigsOnly, "", false);
    }
  }

  /**
   * The name goes to the remote as given, without STR.
   */
  public void sign (int documentType, boolean existingSigsOnly, String name)
    throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (false);
      rDB.sign (documentType, existingSigsOnly, name, false);
    }
  }

  /**
   * Every argument goes through unchanged after the same three checks as the other sign overloads.
   */
  public void sign (int documentType, boolean existingSigsOnly, String name, boolean nameIsNoteID)
    throws NotesException {
    synchronized (this) {
      validate();
      validateVersion (1, 10);
      validateMembers (false);
      rDB.sign (documentType, existingSigsOnly, name, nameIsNoteID);
    }
  }


/*******************************/
//Remote calls for DocumentCollection
	DocData getDocDataByID(String noteID, int index, DocumentCollection dc) throws NotesException {
	  // Used by DocumentCollection; passes the collection's remote handle and index with the note
	  // ID.
	  validate();
	  return rDB.getDCDocumentByID(STR (noteID), index,dc.getRCollection());
	}
	/**
	 * Returns null after markInvalid or after an initializeMembers call that found no buffer.
	 */
	IDatabase getRDatabase() {
		return rDB;
	}

  // Detect and track when this object invalid
  void markInvalid() throws NotesException {
    // rDB is cleared before Base is told, both under the object lock, so validateMembers then
    // throws uninitializedRemoteObject.
    synchronized (this) {
      rDB = null;
      super.markInvalid ();
    }
  }


  /**
   * Every call first checks the deleted flag and then Base's checkValid; deleted is checked first,
   * so after remove() the error is always 4376.
   */
  private void validate() throws NotesException
  {
    if (deleted)
      throw new NotesException (4376, JavaString.getString ("object_deleted"));
    checkValid ();
  }




	public lotus.domino.View createView() throws NotesException
	{
		// Defaults: empty name, no formula, no template view, existsOK true.
		return createView("", null, null, true);
	}

	public lotus.domino.View createView(String viewName) throws NotesException
	{
		return createView(viewName, null, null, true);
	}

	public lotus.domino.View createView(String viewName, String selFormula) throws NotesException
	{
		return createView(viewName, selFormula, null, true);
	}

	public lotus.domino.View createView(String viewName, String selFormula, lotus.domino.View pView) throws NotesException
	{
		return createView(viewName, selFormula, pView, true);
	}

	/**
	 * A template view must be this package's View so its remote handle can be passed; null means
	 * none. null is returned when the remote gives no view.
	 */
	public lotus.domino.View createView(String viewName, String selFormula, lotus.domino.View pView, boolean existsOK) throws NotesException
	{
		lotus.domino.View view=null;
    IView irv=null;
		synchronized(this) {
      validate();
			if (pView!=null)
        irv=((View)pView).getRView();
      IView rv=rDB.createView(STR(viewName),STR(selFormula),irv,existsOK);
			if (rv!=null)
				view=new View(this,rv);
		}
		return view;
	}

	/**
	 * Plain fixup has no version check; clearing dtLastFixup makes the next getLastFixup fetch
	 * again.
	 */
	public void fixup() throws NotesException
	{
		validate();
		synchronized(this)
		{
			rDB.fixup();
			dtLastFixup = null;
		}
	}

	/**
	 * Requires validateVersion(1, 10) and also clears the cached fixup time.
	 */
	public void fixup(int fixOpts) throws NotesException
	{
		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			rDB.fixupWithOpts(fixOpts);
			dtLastFixup = null;
		}
	}

	/**
	 * Remote call only; no cached flag changes.
	 */
	public void markForDelete() throws NotesException
	{
		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			rDB.markForDelete();
		}
	}

	/**
	 * The value comes from cacheBuffer110.
	 */
	public boolean isInService() throws NotesException
	{
		boolean inService = false;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			inService = cacheBuffer110.isInService;
		}

		return inService;
	}

	/**
	 * Sends to the remote only; the cached flag read by isInService changes when initializeMembers
	 * reloads the structs.
	 */
	public void setInService(boolean inService) throws NotesException
	{
		synchronized(this)
		{
			validate();
			validateVersion(1, 10);

			rDB.setInService(inService);
		}
	}

	/**
	 * Read from cacheBuffer110; there is no setter here.
	 */
	public boolean isPendingDelete() throws NotesException
	{
		boolean pendingDelete = false;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			pendingDelete = cacheBuffer110.isPendingDelete;
		}

		return pendingDelete;
	}

	/**
	 * Read from cacheBuffer110 after validateMembers(true).
	 */
	public int getFileFormat() throws NotesException
	{
		int fileFmt = 0;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			fileFmt = cacheBuffer110.fileFormat;
		}

		return fileFmt;
	}

	/**
	 * Read from cacheBuffer110 and widened to long.
	 */
	public long getSizeWarning() throws NotesException
	{
		long szWarning = 0L;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			szWarning = cacheBuffer110.sizeWarning;
		}

		return szWarning;
	}

	/**
	 * Remote only; the cached size warning is not updated.
	 */
	public void setSizeWarning(int size) throws NotesException
	{
		synchronized(this)
		{
			validate();
			validateVersion(1, 10);

			rDB.setSizeWarning(size);
		}
	}

	/**
	 * The DateTime is built once and the same instance is returned until a fixup call clears it.
	 */
	public lotus.domino.DateTime getLastFixup() throws NotesException
	{
		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			if (dtLastFixup == null)
			{
				dtLastFixup = new DateTime(lSession,rDB.getLastFixup());
			}
			return dtLastFixup;
		}
	}

	/**
	 * Read from cacheBuffer110.
	 */
	public boolean isDirectoryCatalog() throws NotesException
	{
		boolean isDirCatalog = false;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			isDirCatalog = cacheBuffer110.isDirectoryCatalog;
		}

		return isDirCatalog;
	}

	/**
	 * Read from cacheBuffer110.
	 */
	public boolean isConfigurationDirectory() throws NotesException
	{
		boolean isConfigDir = false;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			isConfigDir = cacheBuffer110.isConfigurationDirectory;
		}

		return isConfigDir;
	}

	/**
	 * Read from cacheBuffer110 after validateMembers(true).
	 */
	public boolean isCurrentAccessPublicReader() throws NotesException
	{
		boolean pubReader = false;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			pubReader = cacheBuffer110.isCurrentAccessPublicReader;
		}

		return pubReader;

	}

	/**
	 * Read from cacheBuffer110 after validateMembers(true).
	 */
	public boolean isCurrentAccessPublicWriter() throws NotesException
	{
		boolean pubWriter = false;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			pubWriter = cacheBuffer110.isCurrentAccessPublicWriter;
		}

		return pubWriter;
	}

	/**
	 * The option number and value are passed unchanged; no cache is kept.
	 */
	public void setOption(int option, boolean value) throws NotesException
	{
		synchronized(this)
		{
			validate();
			validateVersion(1, 10);

			rDB.setOption(option, value);
		}
	}

	/**
	 * Remote value on every call.
	 */
	public boolean getOption(int option) throws NotesException
	{
		boolean opt = false;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);

			opt = rDB.getOption(option);
		}

		return opt;
	}

	/**
	 * Read from cacheBuffer110.
	 */
	public boolean isClusterReplication() throws NotesException
	{
		boolean clusteredRep = false;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			clusteredRep = cacheBuffer110.isClusterReplication;
		}

		return clusteredRep;
	}

	/**
	 * Read from cacheBuffer110; setLimitRevisions does not update it.
	 */
	public double getLimitRevisions() throws NotesException
	{
		double revLimit = 0.0;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			revLimit = cacheBuffer110.limitRevisions;
		}

		return revLimit;
	}

	/**
	 * Remote only.
	 */
	public void setLimitRevisions(double limit) throws NotesException
	{
		synchronized(this)
		{
			validate();
			validateVersion(1, 10);

			rDB.setLimitRevisions(limit);
		}
	}

	/**
	 * Read from cacheBuffer110.
	 */
	public double getLimitUpdatedBy() throws NotesException
	{
		double updatedByLimit = 0.0;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			updatedByLimit = cacheBuffer110.limitUpdatedBy;
		}

		return updatedByLimit;
	}

	/**
	 * The remote method is setLimitUpdated; the cached value is left alone.
	 */
	public void setLimitUpdatedBy(double limit) throws NotesException
	{
		synchronized(this)
		{
			validate();
			validateVersion(1, 10);

			rDB.setLimitUpdated(limit);
		}
	}

	/**
	 * The initial true is always overwritten from cacheBuffer110 or left unused when an exception
	 * is thrown.
	 */
	public boolean getListInDbCatalog() throws NotesException
	{
		boolean listInDbCatalog = true;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
			validateMembers(true);

			listInDbCatalog = cacheBuffer110.isListInDbCatalog;
		}

		return listInDbCatalog;
	}

	public void setListInDbCatalog(boolean listed) throws NotesException
	{
		synchronized(this)
		{
			validate();
			validateVersion(1, 10);

			rDB.setListInDbCatalog(listed);
		}
	}

  /**
   * Read from cacheBuffer110 after validateMembers(true).
   */
  public int getUndeleteExpireTime() throws NotesException
  {
		int expireTime = 0;

		synchronized(this)
		{
			validate();
			validateVersion(1, 10);
      validateMembers (true);

      expireTime = cacheBuffer110.undeleteExpireTime;
		}

    return expireTime;
  }

  /**
   * Remote only; the cached expire time is not updated.
   */
  public void setUndeleteExpireTime(int expireTime) throws NotesException
  {
    synchronized(this)
    {
			validate();
			validateVersion(1, 10);

      rDB.setUndeleteExpireTime(expireTime);
    }
  }

  /**
   * Needs protocol 1.12; sends no date and note class 1.
   */
  public lotus.domino.DocumentCollection getModifiedDocuments() throws NotesException
  {
		lotus.domino.DocumentCollection dc = null;

		synchronized (this)
		{
      validate ();
      validateVersion (1, 12);
			IDocumentCollection rDocumentCollection = rDB.getModifiedDocuments (null, 1);
			if (rDocumentCollection != null)
				dc = new DocumentCollection(this, null, rDocumentCollection);
		}
		return dc;
  }

  /**
   * At protocol 1.13 or later, a date without a remote handle is sent as its data struct through
   * getModifiedDocumentsD. Below 1.13 the handle is always sent, even when getRDateTime returns
   * null, which gives the remote the same null as no date.
   */
  public lotus.domino.DocumentCollection getModifiedDocuments(lotus.domino.DateTime since) throws NotesException
  {
		lotus.domino.DocumentCollection dc = null;

		synchronized (this)
		{
      validate ();
      validateVersion (1, 12);
			IDocumentCollection rDocumentCollection = null;
			if (since != null) {
        IDateTime idtSince = ((DateTime) since).getRDateTime ();
        if (isProtocolVersionAtLeast (1, 13)) {
          if (idtSince != null) {
            rDocumentCollection = rDB.getModifiedDocuments (idtSince, 1);
          }
          else {
            lotus.domino.corba.DateTime dtb = ((DateTime)since).getDateTimeData ();
            rDocumentCollection = rDB.getModifiedDocumentsD (dtb, 1);
          }
        }
        else {
          rDocumentCollection = rDB.getModifiedDocuments (idtSince, 1);
        }
      }
      else {
        rDocumentCollection = rDB.getModifiedDocuments (null, 1);
      }
			if (rDocumentCollection != null)
				dc = new DocumentCollection(this, null, rDocumentCollection);
		}
		return dc;
  }

  /**
   * Same date handling as the one-argument form, with the caller's noteClass passed unchanged.
   */
  public lotus.domino.DocumentCollection getModifiedDocuments(lotus.domino.DateTime since, int noteClass) throws NotesException
  {
		lotus.domino.DocumentCollection dc = null;

		synchronized (this)
		{
      validate ();
      validateVersion (1, 12);
			IDocumentCollection rDocumentCollection = null;
      if (since != null) {
        IDateTime idtSince = ((DateTime)since).getRDateTime ();
        if (isProtocolVersionAtLeast (1, 13)) {
          if (idtSince != null) {
            rDocumentCollection = rDB.getModifiedDocuments (idtSince, noteClass);
          }
          else {
            lotus.domino.corba.DateTime dtb = ((DateTime)since).getDateTimeData ();
            rDocumentCollection = rDB.getModifiedDocumentsD (dtb, noteClass);
          }
        }
        else {
          rDocumentCollection = rDB.getModifiedDocuments (idtSince, noteClass);
        }
      }
      else {
        rDocumentCollection = rDB.getModifiedDocuments (null, noteClass);
      }
      if (rDocumentCollection != null) {
        dc = new DocumentCollection (this, null, rDocumentCollection);
      }
		}
		return dc;
  }

  /******************** NOT IMPLEMENTED ********************/

  public boolean isDB2 () throws NotesException { throw notImplemented (); }

  public String getDB2Schema () throws NotesException { throw notImplemented (); }

  public lotus.domino.DocumentCollection getAllUnreadDocuments (String user) throws NotesException { throw notImplemented (); }

  public lotus.domino.DocumentCollection getAllReadDocuments (String user) throws NotesException { throw notImplemented (); }

  public lotus.domino.DocumentCollection getAllUnreadDocuments () throws NotesException { throw notImplemented (); }

  public lotus.domino.DocumentCollection getAllReadDocuments () throws NotesException { throw notImplemented (); }

  public lotus.domino.DocumentCollection createDocumentCollection () throws NotesException { throw notImplemented (); }

  public lotus.domino.View createQueryView (String name, String selectionFormula) throws NotesException
  {    
    throw notImplemented (); 
  }

  public lotus.domino.View createQueryView (String name, String selectionFormula, lotus.domino.View parentView) throws NotesException
  {    
    throw notImplemented (); 
  }

  public lotus.domino.View createQueryView (String name, String selectionFormula, lotus.domino.View parentView,
                                                   boolean selectOnly) throws NotesException
  {    
    throw notImplemented (); 
  }

  public boolean isAllowOpenSoftDeleted() throws NotesException { throw notImplemented(); }
  public void setAllowOpenSoftDeleted(boolean flag) throws NotesException { throw notImplemented(); }

}
