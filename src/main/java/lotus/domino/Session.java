/*
 * Declares the contract for a session object: factory methods that build date ranges, date-times,
 * names, logs, streams, styles, DXL tools and other objects; lookups for databases, directories
 * and the current user; environment variable access; formula evaluation; and password hashing and
 * checks. Every member is abstract, so an implementing class supplies all behaviour and any state.
 * Each method except isValid declares the checked NotesException, so callers must catch or rethrow
 * it on nearly every call. The interface extends Base, and resolve returns its results typed only
 * as Base.
 */
package lotus.domino;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * The abstract modifier here and on each method is implied for any interface, as public static
 * final is for its fields, so dropping these keywords would not change the compiled type.
 */
public abstract interface Session extends Base
{
  /**
   * The six policy constants run from 0 to 5 with no gaps or repeats. As compile-time constants,
   * their values are copied into calling classes, so renumbering them means recompiling those
   * callers.
   */
  public static final int POLICYSETTINGS_REGISTRATION = 0;
  public static final int POLICYSETTINGS_SETUP = 1;
  public static final int POLICYSETTINGS_ARCHIVE = 2;
  public static final int POLICYSETTINGS_SECURITY = 3;
  public static final int POLICYSETTINGS_DESKTOP = 4;
  public static final int POLICYSETTINGS_MAIL = 5;
  
  public abstract DateRange createDateRange()
    throws NotesException;
  
  /**
   * This overload and the Date pair below differ only in parameter types, so createDateRange(null,
   * null) does not compile until the nulls are cast to one type.
   */
  public abstract DateRange createDateRange(DateTime start, DateTime end)
    throws NotesException;
  
  public abstract DateRange createDateRange(Date start, Date end)
    throws NotesException;
  
  /**
   * Three one-argument overloads take Date, Calendar or String, so a bare null argument is
   * ambiguous at compile time and needs a cast.
   */
  public abstract DateTime createDateTime(Date date)
    throws NotesException;
  
  public abstract DateTime createDateTime(Calendar calendar)
    throws NotesException;
  
  public abstract DateTime createDateTime(String dateTime)
    throws NotesException;
  
  public abstract Log createLog(String name)
    throws NotesException;
  
  public abstract Name createName(String name)
    throws NotesException;
  
  public abstract Name createName(String name, String language)
    throws NotesException;
  
  public abstract Newsletter createNewsletter(DocumentCollection collection)
    throws NotesException;
  
  public abstract Registration createRegistration()
    throws NotesException;
  
  public abstract RichTextStyle createRichTextStyle()
    throws NotesException;

  public abstract RichTextParagraphStyle createRichTextParagraphStyle()
    throws NotesException;

  public abstract Stream createStream()
    throws NotesException;

  public abstract DxlExporter createDxlExporter() throws NotesException;

  public abstract DxlImporter createDxlImporter() throws NotesException;

  public abstract ColorObject createColorObject() throws NotesException;
  
  public abstract AdministrationProcess createAdministrationProcess(String server)
    throws NotesException;
  
  /**
   * The raw Vector gives no element type, so callers must cast each element they read.
   */
  public abstract Vector evaluate(String formula)
    throws NotesException;
  
  public abstract Vector evaluate(String formula, Document document)
    throws NotesException;
  
  /**
   * Because names is typed Object, any argument compiles, and this interface sets no rule on which
   * types an implementation accepts.
   */
  public abstract Vector freeTimeSearch(DateRange window, int duration, Object names, boolean firstFit)
    throws NotesException;
  
  public abstract Vector getAddressBooks()
    throws NotesException;
  
  public abstract AgentContext getAgentContext()
    throws NotesException;
  
  public abstract String getCommonUserName()
    throws NotesException;
  
  /**
   * Both spellings, isConvertMime and isConvertMIME, are separate abstract methods that an
   * implementer must each define, and nothing here links their results.
   */
  public abstract boolean isConvertMime()
    throws NotesException;
  
  public abstract boolean isConvertMIME()
    throws NotesException;
  
  /**
   * As with the getters above, both setter spellings are declared separately, and the interface
   * does not require them to change the same setting.
   */
  public abstract void setConvertMime(boolean convert)
    throws NotesException;
  
  public abstract void setConvertMIME(boolean convert)
    throws NotesException;
  
  public abstract Database getDatabase(String server, String database)
    throws NotesException;
  
  /**
   * The two- and three-argument getDatabase forms are separate abstract methods, and nothing here
   * makes one call the other.
   */
  public abstract Database getDatabase(String server, String database, boolean createOnFail)
    throws NotesException;
  
  public abstract DbDirectory getDbDirectory(String server)
    throws NotesException;
  
  public abstract String getEnvironmentString(String name)
    throws NotesException;
  
  public abstract String getEnvironmentString(String name, boolean system)
    throws NotesException;
  
  /**
   * Values are typed Object in both directions, both when read here and when written by
   * setEnvironmentVar, so callers must check or cast the runtime type.
   */
  public abstract Object getEnvironmentValue(String name)
    throws NotesException;
  
  public abstract Object getEnvironmentValue(String name, boolean system)
    throws NotesException;
  
  public abstract void setEnvironmentVar(String name, Object value)
    throws NotesException;
  
  public abstract void setEnvironmentVar(String name, Object value, boolean system)
    throws NotesException;
  
  public abstract International getInternational()
    throws NotesException;
  
  public abstract String getNotesVersion()
    throws NotesException;
  
  public abstract String getPlatform()
    throws NotesException;
  
  public abstract String getServerName()
    throws NotesException;
  
  public abstract Database getURLDatabase()
    throws NotesException;
  
  public abstract String getUserName()
    throws NotesException;
  
  public abstract String getEffectiveUserName()
    throws NotesException;
  
  public abstract Name getUserNameObject()
    throws NotesException;
  
  public abstract boolean isOnServer()
    throws NotesException;
  
  public abstract Base resolve(String url)
    throws NotesException;
  
  public abstract Vector getUserNameList()
    throws NotesException;
  
  public abstract String getURL()
    throws NotesException;
  
  public abstract String getHttpURL()
    throws NotesException;
  
  public abstract String getSessionToken()
    throws NotesException;
  
  public abstract String getSessionToken(String server)
    throws NotesException;
  
  public abstract Object getCredentials()
    throws NotesException;
  
  public abstract String getOrgDirectoryPath()
    throws NotesException;
  
  public abstract Database getCurrentDatabase()
    throws NotesException;
  
  /**
   * Unlike every other member, isValid declares no checked exception, so it can be called without
   * a try block or throws clause.
   */
  public abstract boolean isValid();
  
  public abstract Vector getUserGroupNameList()
    throws NotesException;
  
  public abstract String sendConsoleCommand(String server, String command)
    throws NotesException;
  
  /**
   * Any int compiles as type, including values outside the 0 to 5 range of the constants above,
   * and the interface does not restrict it.
   */
  public abstract Document getUserPolicySettings(String server, String name, int type)
    throws NotesException;
  
  public abstract Document getUserPolicySettings(String server, String name, int type, String explicitPolicy)
    throws NotesException;
  
  public abstract String hashPassword(String password)
    throws NotesException;
  
  public abstract boolean verifyPassword(String password, String hashedPassword)
    throws NotesException;
  
  public abstract PropertyBroker getPropertyBroker()
    throws NotesException;
  
  public abstract Directory getDirectory()
    throws NotesException;
  
  public abstract Directory getDirectory(String server)
    throws NotesException;
  
  public abstract boolean isTrustedSession()
    throws NotesException;
  
  public abstract boolean isRestricted()
    throws NotesException;
  
  public abstract boolean resetUserPassword(String server, String userName, String password)
    throws NotesException;
  
  public abstract boolean resetUserPassword(String server, String userName, String password, int downloadCount)
    throws NotesException;
  
  public abstract boolean isTrackMillisecInJavaDates()
    throws NotesException;
  
  public abstract void setTrackMillisecInJavaDates(boolean track)
    throws NotesException;
  
  /**
   * Only a setter is declared for loop-back, and there is no matching getter.
   */
  public abstract void setAllowLoopBack(boolean allow)
    throws NotesException;
}
