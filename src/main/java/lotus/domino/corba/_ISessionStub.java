/*
 * Client-side proxy for a remote session object. Each public method packs its inputs into an
 * Object array and a long array, hands them to the inherited _invoke together with a fixed
 * operation descriptor, and then reads any result back out of those same arrays. Object,
 * structure, array and string values go in the Object array. Bare int and boolean values,
 * including a boolean result, go into the long array in the order they appear. The static block
 * builds all 46 descriptors once into the shared table __ops, and each method picks its own by a
 * hard-coded index, so methods, indices and descriptors must stay in step. In every method a
 * non-null value from _invoke means failure and is turned into an exception.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;
import lotus.domino.NotesExceptionHolder;
import lotus.domino.UserObjectBase;
import lotus.domino.UserObjectBaseHelper;
import lotus.domino.UserObjectBaseHolder;
import lotus.priv.CORBA.portable.ObjectImpl;
import lotus.priv.CORBA.portable.OperationDescriptor;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.Delegate;

/**
 * Implements ISession by delegation through ObjectImpl and declares no instance fields, so a call
 * depends only on the delegate and the static descriptor table.
 */
public class _ISessionStub extends ObjectImpl implements ISession
{
  /**
   * Operation 0 takes no values and returns none, so both arrays are null, just as the parameter
   * and type tables in its descriptor are null.
   */
  public void close() throws NotesException
  {
    Object[] args = null;
    Object evoArgs = _invoke(__ops[0], (long[])null, args);
    // A non-null reply always means failure. A NotesExceptionHolder carries the remote
    // NotesException in its value field and that exception is rethrown. Any other reply type ends
    // the call with BAD_PARAM.
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
  }

  /**
   * Slot 0 is the result slot and gets an empty NameAndObjectHolder; the URL follows in slot 1.
   * The descriptor's argType lists the same holder class at index 0 and null at index 1, so array
   * positions and descriptor positions must correspond one to one.
   */
  public NameAndObject resolve(String url) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[0] = new NameAndObjectHolder();
    args[1] = url;
    Object evoArgs = _invoke(__ops[1], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    // The result comes from the holder the stub put in slot 0, not from the return value of
    // _invoke, which is kept for errors.
    return ((NameAndObjectHolder)args[0]).value;
  }

  /**
   * Same layout as resolve, with a DateTimeHolder for the result and the text in slot 1; the
   * result is read from that holder after the call.
   */
  public DateTime createDateTime(String text) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[0] = new DateTimeHolder();
    args[1] = text;
    Object evoArgs = _invoke(__ops[2], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((DateTimeHolder)args[0]).value;
  }

  /**
   * The result is an object reference, so slot 0 starts out null. The input DateTime is wrapped in
   * a new DateTimeHolder at slot 1, where the descriptor's argType also names DateTimeHolder.
   */
  public IDateTime createDateTimeObject(DateTime dateTime) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[1] = new DateTimeHolder(dateTime);
    Object evoArgs = _invoke(__ops[3], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    // The cast to org.omg.CORBA.Object needs _invoke to have left a CORBA object reference or null
    // in slot 0. IDateTimeHelper.narrow then turns it into the typed interface.
    return IDateTimeHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * Uses the object-reference layout: slot 0 stays empty for the reply, and the name, a plain
   * String, goes straight into slot 1 with no holder.
   */
  public ILog createLog(String name) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[1] = name;
    Object evoArgs = _invoke(__ops[4], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ILogHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * Even with no inputs, the array needs one slot so the returned reference has somewhere to land.
   */
  public IDxlExporter createDxlExporter() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    Object evoArgs = _invoke(__ops[5], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return IDxlExporterHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * Same one-slot reference layout as createDxlExporter, under operation 6.
   */
  public IDxlImporter createDxlImporter() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    Object evoArgs = _invoke(__ops[6], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return IDxlImporterHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * The two strings fill slots 1 and 2 in signature order. Swapping these assignments would send
   * the language where the name is expected, because the descriptor has no names for the
   * positions.
   */
  public NameData createName(String name, String language) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[3];
    args[0] = new NameDataHolder();
    args[1] = name;
    args[2] = language;
    Object evoArgs = _invoke(__ops[7], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((NameDataHolder)args[0]).value;
  }

  /**
   * The collection reference goes directly into slot 1; as with strings, an input reference needs
   * no holder.
   */
  public INewsletter createNewsletter(IDocumentCollection collection) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[1] = collection;
    Object evoArgs = _invoke(__ops[8], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return INewsletterHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * Holder-only call: the style data is written into the RichTextStyleDataHolder in the single
   * slot and read back from it.
   */
  public RichTextStyleData createRichTextStyle() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new RichTextStyleDataHolder();
    Object evoArgs = _invoke(__ops[9], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((RichTextStyleDataHolder)args[0]).value;
  }

  /**
   * Same single-holder layout as createRichTextStyle, with the paragraph-style holder and
   * operation 10.
   */
  public RichTextParagraphStyleData createRichTextParagraphStyle()
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new RichTextParagraphStyleDataHolder();
    Object evoArgs = _invoke(__ops[10], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((RichTextParagraphStyleDataHolder)args[0]).value;
  }

  /**
   * The formula and document take slots 1 and 2. The evaluated value comes back through an
   * ItemValueHolder in slot 0.
   */
  public ItemValue evaluate(String formula, IDocument document)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[3];
    args[0] = new ItemValueHolder();
    args[1] = formula;
    args[2] = document;
    Object evoArgs = _invoke(__ops[11], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((ItemValueHolder)args[0]).value;
  }

  /**
   * The caller's BooleanHolder goes into slot 3 as is, not copied, so whatever _invoke stores in
   * it reaches the caller along with the returned ItemValue.
   */
  public ItemValue evaluate2(String formula, IDocument document, BooleanHolder changed)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[4];
    args[0] = new ItemValueHolder();
    args[1] = formula;
    args[2] = document;
    args[3] = changed;
    Object evoArgs = _invoke(__ops[12], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((ItemValueHolder)args[0]).value;
  }

  /**
   * Uses both arrays. The window and names go into the Object array as holders, while duration and
   * firstFit go into the long array. The descriptor has five entries (result, window, duration,
   * names, firstFit), but args has three slots and the long array two. Each bare value is
   * therefore placed by its rank among the bare values, not by its position in the signature.
   */
  public DateRange[] freeTimeSearch(DateRange window, int duration, String[] names, boolean firstFit)
    throws NotesException
  {
    long[] retValIndexes = new long[2];
    Object[] args = new Object[3];
    args[0] = new ArrayOfDateRangeHolder();
    args[1] = new DateRangeHolder(window);
    // Masking with 0xFFFFFFFFL widens the int to a long without sign extension: 30 stays 30, while
    // -1 becomes 4294967295 instead of -1L, so only the int's own 32 bits are sent.
    retValIndexes[0] = (duration & 0xFFFFFFFFL);
    args[2] = new ArrayOfWStringHolder(names);
    // firstFit takes index 1 because it comes after duration in the signature; true is sent as 1
    // and false as 0.
    retValIndexes[1] = (firstFit ? 1 : 0);
    Object evoArgs = _invoke(__ops[13], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((ArrayOfDateRangeHolder)args[0]).value;
  }

  /**
   * The database array comes back through an ArrayOfDatabaseHolder in the only slot.
   */
  public IDatabase[] getAddressBooks() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new ArrayOfDatabaseHolder();
    Object evoArgs = _invoke(__ops[14], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((ArrayOfDatabaseHolder)args[0]).value;
  }

  /**
   * The session data comes back through a SessionDataHolder in the only slot.
   */
  public SessionData getData() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new SessionDataHolder();
    Object evoArgs = _invoke(__ops[15], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((SessionDataHolder)args[0]).value;
  }

  /**
   * createOnFail is the only bare value, so it takes retValIndexes[0], and the two strings fill
   * slots 1 and 2. The descriptor lists four entries: the result plus these three inputs.
   */
  public DbCache getDatabase(String serverName, String path, boolean createOnFail)
    throws NotesException
  {
    long[] retValIndexes = new long[1];
    Object[] args = new Object[3];
    args[0] = new DbCacheHolder();
    args[1] = serverName;
    args[2] = path;
    retValIndexes[0] = (createOnFail ? 1 : 0);
    Object evoArgs = _invoke(__ops[16], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((DbCacheHolder)args[0]).value;
  }

  /**
   * Reference layout: the server name goes in slot 1, and slot 0 is narrowed to IDbDirectory after
   * the call.
   */
  public IDbDirectory getDbDirectory(String serverName) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[1] = serverName;
    Object evoArgs = _invoke(__ops[17], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return IDbDirectoryHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * The name goes in slot 1, and the system flag travels as 1 or 0 in the long array.
   */
  public String getEnvironmentString(String name, boolean system)
    throws NotesException
  {
    long[] retValIndexes = new long[1];
    Object[] args = new Object[2];
    args[0] = new StringHolder();
    args[1] = name;
    retValIndexes[0] = (system ? 1 : 0);
    Object evoArgs = _invoke(__ops[18], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return (String)args[0];
  }

  /**
   * Same inputs as getEnvironmentString, but the value comes back through an ItemValueHolder in
   * slot 0.
   */
  public ItemValue getEnvironmentValue(String name, boolean system)
    throws NotesException
  {
    long[] retValIndexes = new long[1];
    Object[] args = new Object[2];
    args[0] = new ItemValueHolder();
    args[1] = name;
    retValIndexes[0] = (system ? 1 : 0);
    Object evoArgs = _invoke(__ops[19], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((ItemValueHolder)args[0]).value;
  }

  /**
   * Returns the same DbCacheHolder type as getDatabase, but through operation 20 and with no
   * inputs.
   */
  public DbCache getURLDatabase() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new DbCacheHolder();
    Object evoArgs = _invoke(__ops[20], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((DbCacheHolder)args[0]).value;
  }

  /**
   * The caller's IntHolder is passed as is in slot 1, not as a long, so a count that _invoke
   * stores in it reaches the caller next to the returned array.
   */
  public NameData[] getUserNameList(IntHolder count) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[0] = new ArrayOfNameDataHolder();
    args[1] = count;
    Object evoArgs = _invoke(__ops[21], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((ArrayOfNameDataHolder)args[0]).value;
  }

  /**
   * With no result there is no reserved slot 0: the name goes at index 0, the wrapped value at
   * index 1 and the flag in the long array. The descriptor also starts with the name, so moving
   * these to the result-first layout used elsewhere would put them out of line with argType.
   */
  public void setEnvironmentVar(String name, ItemValue value, boolean system)
    throws NotesException
  {
    long[] retValIndexes = new long[1];
    Object[] args = new Object[2];
    args[0] = name;
    args[1] = new ItemValueHolder(value);
    retValIndexes[0] = (system ? 1 : 0);
    Object evoArgs = _invoke(__ops[22], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
  }

  /**
   * The input range is wrapped in a new DateRangeHolder at slot 1, and the text result is kept in
   * slot 0.
   */
  public String getRangeText(DateRange range)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[0] = new StringHolder();
    args[1] = new DateRangeHolder(range);
    Object evoArgs = _invoke(__ops[23], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return (String)args[0];
  }

  /**
   * Unlike getRangeText, the caller supplies the DateRangeHolder and it is passed unwrapped at
   * slot 1, so any range _invoke writes into it reaches the caller. With no result, the text takes
   * slot 0.
   */
  public void setRangeText(String text, DateRangeHolder range)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[0] = text;
    args[1] = range;
    Object evoArgs = _invoke(__ops[24], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
  }

  /**
   * Declares no NotesException, and its descriptor is built without exception types, so a failure
   * can only come out as BAD_PARAM. The flag is the only value; it goes in the long array and args
   * stays null.
   */
  public void setCvtMimeToRT(boolean convert)
  {
    long[] retValIndexes = new long[1];
    Object[] args = null;
    retValIndexes[0] = (convert ? 1 : 0);
    Object evoArgs = _invoke(__ops[25], retValIndexes, args);
    if (evoArgs != null) {
      throw new BAD_PARAM();
    }
  }

  /**
   * Reference layout: the class name goes in slot 1. The reply is narrowed with
   * UserObjectBaseHelper from the lotus.domino package, not a helper from this package.
   */
  public UserObjectBase loadUserObject(String className)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[1] = className;
    Object evoArgs = _invoke(__ops[26], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return UserObjectBaseHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * No inputs; a StringHolder is put in slot 0 before the call, and the result is read from slot 0
   * afterwards.
   */
  public String getURL() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new StringHolder();
    Object evoArgs = _invoke(__ops[27], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return (String)args[0];
  }

  /**
   * Same single-slot layout as getURL, under operation 28.
   */
  public String getSessionToken() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new StringHolder();
    Object evoArgs = _invoke(__ops[28], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return (String)args[0];
  }

  /**
   * The data comes back through a SessionDataUHolder in the only slot.
   */
  public SessionDataU getSessionData_U() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new SessionDataUHolder();
    Object evoArgs = _invoke(__ops[29], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((SessionDataUHolder)args[0]).value;
  }

  /**
   * Reference layout: the server name goes in slot 1, and slot 0 is narrowed to
   * IAdministrationProcess.
   */
  public IAdministrationProcess createAdministrationProcess(String serverName)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[1] = serverName;
    Object evoArgs = _invoke(__ops[30], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return IAdministrationProcessHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * No inputs; the single slot receives the reference, which is narrowed to IRegistration.
   */
  public IRegistration createRegistration() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    Object evoArgs = _invoke(__ops[31], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return IRegistrationHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * Same as createRegistration, but narrowed to IColorObject under operation 32.
   */
  public IColorObject createColorObject() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    Object evoArgs = _invoke(__ops[32], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return IColorObjectHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * Same single-slot layout as getURL, under operation 33.
   */
  public String getNotesURL() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new StringHolder();
    Object evoArgs = _invoke(__ops[33], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return (String)args[0];
  }

  /**
   * The stream data comes back through a StreamDataUHolder in the only slot.
   */
  public StreamDataU createStream() throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new StreamDataUHolder();
    Object evoArgs = _invoke(__ops[34], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((StreamDataUHolder)args[0]).value;
  }

  /**
   * The text goes in slot 1, and the byte array comes back through an ArrayOfOctetHolder in slot
   * 0.
   */
  public byte[] getLMBCS(String text) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[0] = new ArrayOfOctetHolder();
    args[1] = text;
    Object evoArgs = _invoke(__ops[35], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((ArrayOfOctetHolder)args[0]).value;
  }

  /**
   * Same layout as getUserNameList, including the caller's IntHolder in slot 1, but under
   * operation 36.
   */
  public NameData[] getUserGroupNameList(IntHolder count)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[0] = new ArrayOfNameDataHolder();
    args[1] = count;
    Object evoArgs = _invoke(__ops[36], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return ((ArrayOfNameDataHolder)args[0]).value;
  }

  /**
   * The server name and command fill slots 1 and 2 in signature order; the text reply uses slot 0.
   */
  public String sendConsoleCommand(String serverName, String command)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[3];
    args[0] = new StringHolder();
    args[1] = serverName;
    args[2] = command;
    Object evoArgs = _invoke(__ops[37], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return (String)args[0];
  }

  /**
   * Six inputs. The caller's IDatabaseHolder goes as is into slot 1, so a database stored by
   * _invoke reaches the caller. The four strings fill slots 2 to 5, and type, the only int, goes
   * into retValIndexes[0] with the same unsigned masking. The descriptor has seven entries in
   * signature order and puts type between name and explicitPolicy, even though type is not in
   * args.
   */
  public IDocument getUserPolicySettings(IDatabaseHolder database, String serverName, String name, int type, String explicitPolicy, String reserved)
    throws NotesException
  {
    long[] retValIndexes = new long[1];
    Object[] args = new Object[6];
    args[1] = database;
    args[2] = serverName;
    args[3] = name;
    retValIndexes[0] = (type & 0xFFFFFFFFL);
    args[4] = explicitPolicy;
    args[5] = reserved;
    Object evoArgs = _invoke(__ops[38], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    // Slot 0 was left null and is narrowed to IDocument after the call.
    return IDocumentHelper.narrow((org.omg.CORBA.Object)args[0]);
  }

  /**
   * The password goes in slot 1, and the text result uses slot 0.
   */
  public String hashPassword(String password) throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[2];
    args[0] = new StringHolder();
    args[1] = password;
    Object evoArgs = _invoke(__ops[39], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    return (String)args[0];
  }

  /**
   * The boolean result needs no holder, so both strings take slots 0 and 1. One long is set aside
   * empty for the result and read back after the call. The descriptor still lists the result
   * first, ahead of both strings.
   */
  public boolean verifyPassword(String password, String hashedPassword)
    throws NotesException
  {
    long[] retValIndexes = new long[1];
    Object[] args = new Object[2];
    args[0] = password;
    args[1] = hashedPassword;
    Object evoArgs = _invoke(__ops[40], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
    // Any non-zero long counts as true; only 0 gives false.
    return retValIndexes[0] != 0L;
  }

  /**
   * Built without exception types, so a failure comes out only as BAD_PARAM. delta is masked to
   * its unsigned 32-bit form, so a step of -1 is sent as 4294967295.
   */
  public void adjustRefCount(int delta)
  {
    long[] retValIndexes = new long[1];
    Object[] args = null;
    retValIndexes[0] = (delta & 0xFFFFFFFFL);
    Object evoArgs = _invoke(__ops[41], retValIndexes, args);
    if (evoArgs != null) {
      throw new BAD_PARAM();
    }
  }

  /**
   * The caller's array is wrapped in a new ArrayOfNameAndObjectHolder. Because there is no result,
   * slot 0 holds this input.
   */
  public void bulkDecRefCount(NameAndObject[] objects)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new ArrayOfNameAndObjectHolder(objects);
    Object evoArgs = _invoke(__ops[42], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
  }

  /**
   * Same shape as close, under operation 43: no values and null arrays, matching a descriptor
   * whose tables are null.
   */
  public void recycle() throws NotesException
  {
    Object[] args = null;
    Object evoArgs = _invoke(__ops[43], (long[])null, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
  }

  /**
   * Same layout as bulkDecRefCount, under operation 44.
   */
  public void bulkRecycle(NameAndObject[] objects)
    throws NotesException
  {
    long[] retValIndexes = null;
    Object[] args = new Object[1];
    args[0] = new ArrayOfNameAndObjectHolder(objects);
    Object evoArgs = _invoke(__ops[44], retValIndexes, args);
    if (evoArgs != null) {
      if ((evoArgs instanceof NotesExceptionHolder)) {
        throw ((NotesExceptionHolder)evoArgs).value; } else {
        throw new BAD_PARAM();
      }
    }
  }

  /**
   * Nothing is sent, but one long is set aside for the boolean result, read as true when non-zero.
   * No NotesException is declared, so a non-null reply ends in BAD_PARAM.
   */
  public boolean isValid()
  {
    long[] retValIndexes = new long[1];
    Object evoArgs = _invoke(__ops[45], retValIndexes, (Object[])null);
    if (evoArgs != null) {
      throw new BAD_PARAM();
    }
    return retValIndexes[0] != 0L;
  }

  /**
   * Leaves the delegate unset; only the other constructor or a later _set_delegate call gives this
   * stub one.
   */
  public _ISessionStub()
  {
  }

  /**
   * Binds the stub to the given delegate as soon as it is built.
   */
  public _ISessionStub(Delegate delegate)
  {
    _set_delegate(delegate);
  }

  /**
   * Returns the shared static array itself, not a copy, so any change a caller makes to its
   * entries is seen by every stub.
   */
  public static OperationDescriptor[] _get_operations()
  {
    return __ops;
  }

  /**
   * Returns the two repository ids set at the end of the static block, this interface's id first,
   * as the shared array itself.
   */
  public String[] _ids() {
    return __ids;
  }

  /**
   * Indexed by operation number: each method hard-codes its index, from 0 for close to 45 for
   * isValid, and the static block fills that index with a descriptor of the same name. The length
   * must grow with any new operation.
   */
  public static final OperationDescriptor[] __ops = new OperationDescriptor[46];
  /**
   * Assigned as the last step of the static block.
   */
  private static String[] __ids;

  /**
   * Builds the descriptors in the same order as the methods. Before each new descriptor the locals
   * get fresh arrays instead of being changed in place, so no two descriptors share a table; the
   * first values of these locals are used only by close.
   */
  static
  {
    // In each descriptor, retIdx holds one code per parameter, result first where there is one,
    // and has the same length as argType whenever both are non-null. The codes are used as they
    // stand and must match the stub's layout exactly.
    int[] retIdx = null;
    Class[] argType = null;
    // Each descriptor that declares exceptions lists this one id, paired by position with
    // NotesExceptionHolder in exceptionTypes2; the stubs depend on that holder type to rethrow a
    // NotesException.
    String[] exceptionTypes = { "IDL:lotus/domino/NotesException:1.0" };


    // The instance exists only to get its Class object; getClass on a freshly built object gives
    // exactly NotesExceptionHolder.class.
    Class[] exceptionTypes2 = { new NotesExceptionHolder().getClass() };

    // close has no parameters, so both of its tables stay null.
    __ops[0] = new OperationDescriptor("close", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Two entries, for the result and the URL, matching the two slots in resolve.
    retIdx = new int[] { 15, 1073741851 };

    argType = new Class[] { new NameAndObjectHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[1] = new OperationDescriptor("resolve", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 15, 1073741851 };

    argType = new Class[] { new DateTimeHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[2] = new OperationDescriptor("createDateTime", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 14, 1073741839 };

    // Both entries name holder classes: one for the result and DateTimeHolder for the input, which
    // the stub wraps at slot 1.
    argType = new Class[] { new IDateTimeHolder().getClass(), new DateTimeHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[3] = new OperationDescriptor("createDateTimeObject", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 14, 1073741851 };

    argType = new Class[] { new ILogHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[4] = new OperationDescriptor("createLog", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // A one-entry table describes just the result, matching createDxlExporter's single slot.
    retIdx = new int[] { 14 };

    argType = new Class[] { new IDxlExporterHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[5] = new OperationDescriptor("createDxlExporter", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 14 };

    argType = new Class[] { new IDxlImporterHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[6] = new OperationDescriptor("createDxlImporter", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Three entries, for the result, name and language, in signature order.
    retIdx = new int[] { 15, 1073741851, 1073741851 };

    argType = new Class[] { new NameDataHolder().getClass(), null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[7] = new OperationDescriptor("createName", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 14, 1073741838 };

    argType = new Class[] { new INewsletterHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[8] = new OperationDescriptor("createNewsletter", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 15 };

    argType = new Class[] { new RichTextStyleDataHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[9] = new OperationDescriptor("createRichTextStyle", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 15 };

    argType = new Class[] { new RichTextParagraphStyleDataHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[10] = new OperationDescriptor("createRichTextParagraphStyle", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 16, 1073741851, 1073741838 };

    argType = new Class[] { new ItemValueHolder().getClass(), null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[11] = new OperationDescriptor("evaluate", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Four entries: result, formula, document and the caller's BooleanHolder. The last code
    // differs from the bare-boolean codes in other descriptors, just as the stub passes a holder
    // there instead of a long.
    retIdx = new int[] { 16, 1073741851, 1073741838, -2147483640 };

    argType = new Class[] { new ItemValueHolder().getClass(), null, null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[12] = new OperationDescriptor("evaluate2", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Five entries in signature order, result first, though the stub sends three values in args
    // and two in the long array.
    retIdx = new int[] { 19, 1073741839, 1073741827, 1073741843, 1073741832 };

    argType = new Class[] { new ArrayOfDateRangeHolder().getClass(), new DateRangeHolder().getClass(), null, new ArrayOfWStringHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[13] = new OperationDescriptor("freeTimeSearch", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 19 };

    argType = new Class[] { new ArrayOfDatabaseHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[14] = new OperationDescriptor("getAddressBooks", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 15 };

    argType = new Class[] { new SessionDataHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[15] = new OperationDescriptor("getData", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Four entries for the result, two strings and the createOnFail flag, which the stub puts in
    // the long array.
    retIdx = new int[] { 15, 1073741851, 1073741851, 1073741832 };

    argType = new Class[] { new DbCacheHolder().getClass(), null, null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[16] = new OperationDescriptor("getDatabase", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 14, 1073741851 };

    argType = new Class[] { new IDbDirectoryHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[17] = new OperationDescriptor("getDbDirectory", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 27, 1073741851, 1073741832 };

    // Every position is null; the stub builds no holder of its own here except the StringHolder in
    // slot 0.
    argType = new Class[] { null, null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[18] = new OperationDescriptor("getEnvironmentString", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 16, 1073741851, 1073741832 };

    argType = new Class[] { new ItemValueHolder().getClass(), null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[19] = new OperationDescriptor("getEnvironmentValue", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 15 };

    argType = new Class[] { new DbCacheHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[20] = new OperationDescriptor("getURLDatabase", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // The second entry's code differs from the bare-int code in freeTimeSearch's table, just as
    // the stub passes the caller's IntHolder instead of a long.
    retIdx = new int[] { 19, -2147483645 };

    argType = new Class[] { new ArrayOfNameDataHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[21] = new OperationDescriptor("getUserNameList", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // No result entry: the three entries begin with the name, matching the stub's use of slot 0
    // for it.
    retIdx = new int[] { 1073741851, 1073741840, 1073741832 };

    argType = new Class[] { null, new ItemValueHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[22] = new OperationDescriptor("setEnvironmentVar", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 27, 1073741839 };

    argType = new Class[] { null, new DateRangeHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[23] = new OperationDescriptor("getRangeText", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // The range entry's code differs from the one in getRangeText's table, just as the caller's
    // own holder is passed here instead of a fresh one.
    retIdx = new int[] { 1073741851, -1073741809 };

    argType = new Class[] { null, new DateRangeHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[24] = new OperationDescriptor("setRangeText", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Built with the three-argument constructor, which carries no exception types; the stub that
    // matches it throws only BAD_PARAM.
    retIdx = new int[] { 1073741832 };

    argType = new Class[] { null };

    __ops[25] = new OperationDescriptor("setCvtMimeToRT", retIdx, argType);

    retIdx = new int[] { 14, 1073741851 };

    argType = new Class[] { new UserObjectBaseHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[26] = new OperationDescriptor("loadUserObject", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 27 };

    argType = new Class[] { null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[27] = new OperationDescriptor("getURL", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 27 };

    argType = new Class[] { null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[28] = new OperationDescriptor("getSessionToken", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 16 };

    argType = new Class[] { new SessionDataUHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[29] = new OperationDescriptor("getSessionData_U", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 14, 1073741851 };

    argType = new Class[] { new IAdministrationProcessHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[30] = new OperationDescriptor("createAdministrationProcess", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 14 };

    argType = new Class[] { new IRegistrationHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[31] = new OperationDescriptor("createRegistration", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 14 };

    argType = new Class[] { new IColorObjectHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[32] = new OperationDescriptor("createColorObject", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 27 };

    argType = new Class[] { null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[33] = new OperationDescriptor("getNotesURL", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 16 };

    argType = new Class[] { new StreamDataUHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[34] = new OperationDescriptor("createStream", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 19, 1073741851 };

    argType = new Class[] { new ArrayOfOctetHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[35] = new OperationDescriptor("getLMBCS", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 19, -2147483645 };

    argType = new Class[] { new ArrayOfNameDataHolder().getClass(), null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[36] = new OperationDescriptor("getUserGroupNameList", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 27, 1073741851, 1073741851 };

    argType = new Class[] { null, null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[37] = new OperationDescriptor("sendConsoleCommand", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Seven entries: the result, the caller's IDatabaseHolder, three strings, the int type, then
    // two more strings. The int sits in the long array, not in args.
    retIdx = new int[] { 14, -2147483634, 1073741851, 1073741851, 1073741827, 1073741851, 1073741851 };

    argType = new Class[] { new IDocumentHolder().getClass(), new IDatabaseHolder().getClass(), null, null, null, null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[38] = new OperationDescriptor("getUserPolicySettings", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    retIdx = new int[] { 27, 1073741851 };

    argType = new Class[] { null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[39] = new OperationDescriptor("hashPassword", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Three entries with the boolean result first, though the stub gets it back through the long
    // array and not through an args slot.
    retIdx = new int[] { 8, 1073741851, 1073741851 };

    argType = new Class[] { null, null, null };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[40] = new OperationDescriptor("verifyPassword", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Like setCvtMimeToRT, built without exception types, so adjustRefCount's stub can only throw
    // BAD_PARAM.
    retIdx = new int[] { 1073741827 };

    argType = new Class[] { null };

    __ops[41] = new OperationDescriptor("adjustRefCount", retIdx, argType);

    // One entry for the wrapped input array; no result entry, because the operation returns
    // nothing.
    retIdx = new int[] { 1073741843 };

    argType = new Class[] { new ArrayOfNameAndObjectHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[42] = new OperationDescriptor("bulkDecRefCount", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Both tables are reset to null, so recycle, like close, is described as taking and returning
    // nothing.
    retIdx = null;
    argType = null;
    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[43] = new OperationDescriptor("recycle", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // Same single-entry table as bulkDecRefCount, but in a new array, so the two descriptors share
    // none.
    retIdx = new int[] { 1073741843 };

    argType = new Class[] { new ArrayOfNameAndObjectHolder().getClass() };

    exceptionTypes = new String[] { "IDL:lotus/domino/NotesException:1.0" };


    exceptionTypes2 = new Class[] { new NotesExceptionHolder().getClass() };

    __ops[44] = new OperationDescriptor("bulkRecycle", retIdx, argType, exceptionTypes, exceptionTypes2, false);

    // One entry, for the boolean result only; isValid sends nothing.
    retIdx = new int[] { 8 };

    argType = new Class[] { null };

    __ops[45] = new OperationDescriptor("isValid", retIdx, argType);

    // The first id names this interface and the second the base interface; _ids returns them in
    // this order.
    __ids = new String[] { "IDL:lotus/domino/corba/ISession:1.0", "IDL:lotus/domino/corba/IBase:1.0" };
  }
}
