/*
 * Keeps a client-side mirror of registration settings in one RegistrationDataV1_10 struct and
 * forwards registration actions to a remote IRegistration object. Property setters change only the
 * local struct, and they raise bPropsNeedSynch when a scalar value actually differs; setters make
 * no remote call. Each action method validates, then calls synchProps, which wraps the struct in
 * RegistrationDataStructs and pushes it through setPropData before issuing the remote request. The
 * expiration date is the one property read back from the remote side, fetched lazily on first
 * access. Accessors and actions hold the object's monitor, and markInvalid drops the remote,
 * parent and cached struct references.
 */
package lotus.domino.cso;

import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.IRegistration;
import lotus.domino.corba.RegistrationDataStructs;
import lotus.domino.corba.RegistrationDataV1_10;
import lotus.domino.corba.RegistrationReturnDataV1_10;

/**
 * Client-side Registration bound to a Session and an IRegistration stub; the local struct is the
 * single source of property values until it is pushed by synchProps.
 */
public class  Registration  extends Base implements lotus.domino.Registration
{
    /**
     * Owning session, handed back by getParent and used to build DateTime wrappers for the
     * expiration property.
     */
    transient private lotus.domino.cso.Session parent;
    /**
     * Remote registration stub that receives setPropData and every action call; markInvalid sets
     * it to null.
     */
    transient private IRegistration rReg;


    //------------------------------------------------------------------
    // Transient data members
    //------------------------------------------------------------------
    // If the following flag is TRUE, the local properties of this object
    // have been updated and must be sent to the remote object before
    // the next remote call
    transient private boolean bPropsNeedSynch = false;

    //------------------------------------------------------------------
    // Local Data Members (to be synched with the remote object upon change)
    //------------------------------------------------------------------
    transient private lotus.domino.cso.DateTime dtExpirationObj = null;
         //(SmartObjects are used when data is not a simple scalar)

    transient private RegistrationDataStructs regdatastructs = null;

    //------------------------------------------------------------------
    // Mirror Data Members (to be refreshed upon changes from server)
    //------------------------------------------------------------------
    transient private RegistrationDataV1_10 regdataV1_10 = null;



    /**
     * Builds the local property cache with a value in every field, so later getters and setters
     * never meet an unset string or array before the first remote push.
     */
    Registration(Session parent, IRegistration rReg)
    {
        // Passes the remote stub and the session to Base as well, which holds its own references
        // alongside the two fields assigned next.
        super(rReg, parent);
        this.parent = parent;
        this.rReg = rReg;


        //Initialize the smart objects
        dtExpirationObj = null;

        //initialize the registration data structures
        regdatastructs = new RegistrationDataStructs();
        // The mirror struct is created here and filled field by field below; synchProps later
        // sends this same instance, so these values are the defaults the remote side sees if no
        // setter runs.
        regdataV1_10 = new RegistrationDataV1_10();
        dtExpirationObj = null;

		// The following will ensure that the primitive struct data members are initialized
		regdataV1_10.certifieridfile = new String("");
		// Every string field starts as an empty string because each string setter calls compareTo
		// on the stored value; a null stored value would make that comparison throw.
		regdataV1_10.certifiername = new String("");
		regdataV1_10.mailaclmanager = new String("");
		regdataV1_10.mailinternetaddress = new String("");
		regdataV1_10.mailtemplatename = new String("");
		regdataV1_10.orgunit = new String("");
		regdataV1_10.policyname = new String("");
		regdataV1_10.registrationlog = new String("");
		regdataV1_10.registrationserver = new String("");
		regdataV1_10.roamingserver = new String("");
		regdataV1_10.roamingsubdir = new String("");
		regdataV1_10.shortname = new String("");
		// Boolean flags start false except isnorthamerican; a setter called with the current
		// value, such as setNoIDFile(false) here, leaves bPropsNeedSynch untouched.
		regdataV1_10.enforceuniqueshortname = false;
		regdataV1_10.isroaminguser = false;
		regdataV1_10.mailcreateftindex = false;
		regdataV1_10.noidfile = false;
		regdataV1_10.storeidinmailfile = false;
		regdataV1_10.synchinternetpassword = false;
		regdataV1_10.usecertificateauthority = false;
		// This one flag defaults to true, so a caller must call setNorthAmerican(false) to send
		// false.
		regdataV1_10.isnorthamerican = true;
		regdataV1_10.createmaildb = false;
		regdataV1_10.storeidinaddressbook = false;
		regdataV1_10.updateaddressbook = false;
		regdataV1_10.mailquotasizelimit = 0;
		regdataV1_10.mailquotawarningthreshold = 0;
		// 173 is the upper end of the 171..173 range that setIDType accepts, so the default
		// already passes that check.
		regdataV1_10.idtype = 173;
		regdataV1_10.mailowneraccess = 0;
		regdataV1_10.mailsystem = 0;
		regdataV1_10.minpasswordlength = 0;
		regdataV1_10.roamingcleanupperiod = 0;
		regdataV1_10.roamingcleanupsetting = 0;
		//following struct initialized with a default constructor of IDL
		regdataV1_10.expiration = new lotus.domino.corba.DateTime();
		// Expiration starts marked invalid with a default IDL DateTime; only getExpiration or
		// setExpiration turns the flag to true.
		regdataV1_10.isvalidexpiration = false;
		//array initialized to a non null zero size array
		regdataV1_10.altorgunit = Utils.strVectorToArray(new Vector(0));
		// The list fields must be non-null arrays because getAltOrgUnitLang and the other list
		// getters pass them straight to Utils.strArrayToVector.
		regdataV1_10.altorgunitlang = Utils.strVectorToArray(new Vector(0));
		regdataV1_10.grouplist = Utils.strVectorToArray(new Vector(0));
		regdataV1_10.mailreplicaservers = Utils.strVectorToArray(new Vector(0));

        // Selects the V1_10 branch of the union and stores the struct in it, so regdatastructs is
        // complete before any synchProps call.
        regdatastructs.V1_10(regdataV1_10);
    }


    //-------------------------------------------------------------------------
    // Internal Helper functions
    //-------------------------------------------------------------------------
    public  lotus.domino.Session getParent()
    {
        // Returns the session field without taking the monitor or validating; after markInvalid
        // this yields null.
        return (parent);
    }

    /**
     * Wraps Base.checkValid under this object's monitor; callers already hold the monitor, and
     * Java monitors are reentrant, so the nested lock does not block.
     */
    private void validate() throws NotesException
    {
        synchronized (this)
        {
            checkValid();
        }
    }

    /**
     * Tears down the object: the remote stub, parent and both cached structs are released before
     * Base marks itself invalid.
     */
    void markInvalid() throws NotesException
    {
        synchronized (this)
        {
            // Every public accessor reaches validate before dereferencing these fields, so the
            // checks in Base run before the nulled references could be touched.
            rReg = null;
            parent = null;
            regdatastructs = null;
            regdataV1_10 = null;
            // Base is invalidated last, inside the same lock, so no other thread sees the fields
            // nulled while Base still reports the object as valid.
            super.markInvalid();
        }
    }


    //Following function sends the local cache to the remote object
    //but doesn't does a server update of the object
    private void synchProps() throws NotesException
    {
        synchronized (this)
        {
            // Only pushes when a setter recorded a change; repeated actions with no property
            // changes cost no extra remote call.
            if(bPropsNeedSynch)
            {
               // Re-selects the V1_10 branch with the current struct so the union carries the
               // latest field values and list arrays.
               fillRegistrationDataStructs();
               // The whole struct is sent in one call; individual setters never talk to the remote
               // object.
               rReg.setPropData(regdatastructs);
               // Cleared only after setPropData returns; if that call throws, the flag stays set
               // and the next action retries the push.
               bPropsNeedSynch = false;
            }
        }
    }

    /**
     * Not synchronized itself; its only caller, synchProps, already holds the monitor.
     */
    private void fillRegistrationDataStructs()
    {
        // Puts the mirror struct into the V1_10 branch of the union that setPropData receives.
        regdatastructs.V1_10(regdataV1_10);
    }

    ///////////////////////////////////////////////////////////////////
    // Registration Public Methods
    ///////////////////////////////////////////////////////////////////

    public String getCertifierIDFile() throws NotesException
    {
        // Getters read the local mirror only: they return the default, the last value set locally,
        // or nothing fetched from the server, because no code here copies server data back into
        // these fields.
        synchronized (this)
        {
           validate();
           return(regdataV1_10.certifieridfile);
        }
    }

    /**
     * String setters share one pattern: validate, compare against the cached value, and only on a
     * difference store the new value and mark the struct dirty for the next action.
     */
    public void setCertifierIDFile(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            // The new value goes straight into compareTo, so it must be non-null; a null argument
            // throws there before STR is applied.
            if(regdataV1_10.certifieridfile.compareTo(value) != 0)
            {
               // Raising the flag is what makes synchProps send this value; assigning the field
               // alone would leave the change local.
               bPropsNeedSynch = true;
               // The stored value is the result of STR, so later comparisons in this setter run
               // against the converted string, not the raw argument.
               regdataV1_10.certifieridfile = STR(value);
            }
        }
    }

    public String getCertifierName() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.certifiername);
        }
    }

    /**
     * Same compare-then-mark pattern as setCertifierIDFile; an equal value keeps the struct clean.
     */
    public void setCertifierName(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.certifiername.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.certifiername = STR(value);
            }
        }
    }

    public String getMailACLManager() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.mailaclmanager);
        }
    }

    /**
     * Same compare-then-mark pattern; the new value is pushed only by the next action method.
     */
    public void setMailACLManager(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.mailaclmanager.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.mailaclmanager = STR(value);
            }
        }
    }

    public String getMailInternetAddress() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.mailinternetaddress);
        }
    }

    /**
     * Same compare-then-mark pattern; compareTo is case-sensitive, so a change in letter case
     * alone still marks the struct dirty.
     */
    public void setMailInternetAddress(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.mailinternetaddress.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.mailinternetaddress = STR(value);
            }
        }
    }

    public String getMailTemplateName() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.mailtemplatename);
        }
    }

    /**
     * Same compare-then-mark pattern on the template name field.
     */
    public void setMailTemplateName(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.mailtemplatename.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.mailtemplatename = STR(value);
            }
        }
    }

    public String getOrgUnit() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.orgunit);
        }
    }

    /**
     * Same compare-then-mark pattern; the value is not checked against any format locally.
     */
    public void setOrgUnit(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.orgunit.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.orgunit = STR(value);
            }
        }
    }

    public String getPolicyName() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.policyname);
        }
    }

    /**
     * Same compare-then-mark pattern on the policy name field.
     */
    public void setPolicyName(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.policyname.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.policyname = STR(value);
            }
        }
    }

    public String getRegistrationLog() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.registrationlog);
        }
    }

    /**
     * Same compare-then-mark pattern on the log field.
     */
    public void setRegistrationLog(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.registrationlog.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.registrationlog = STR(value);
            }
        }
    }

    public String getRegistrationServer() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.registrationserver);
        }
    }

    /**
     * Same compare-then-mark pattern on the registration server field.
     */
    public void setRegistrationServer(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.registrationserver.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.registrationserver = STR(value);
            }
        }
    }

    public String getRoamingServer() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.roamingserver);
        }
    }

    /**
     * Same compare-then-mark pattern on the roaming server field.
     */
    public void setRoamingServer(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.roamingserver.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.roamingserver = STR(value);
            }
        }
    }

    public String getRoamingSubdir() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.roamingsubdir);
        }
    }

    /**
     * Same compare-then-mark pattern on the roaming subdirectory field.
     */
    public void setRoamingSubdir(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.roamingsubdir.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.roamingsubdir = STR(value);
            }
        }
    }

    public String getShortName() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.shortname);
        }
    }

    /**
     * Same compare-then-mark pattern on the short name field.
     */
    public void setShortName(String value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.shortname.compareTo(value) != 0)
            {
               bPropsNeedSynch = true;
               regdataV1_10.shortname = STR(value);
            }
        }
    }

    public boolean isEnforceUniqueShortName() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.enforceuniqueshortname);
        }
    }

    /**
     * Boolean setters compare with != and mark dirty only when the flag actually flips.
     */
    public void setEnforceUniqueShortName(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.enforceuniqueshortname != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.enforceuniqueshortname = value;
            }
        }
    }

    public boolean isRoamingUser() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.isroaminguser);
        }
    }

    /**
     * Same flip-then-mark pattern; setting true when already true sends nothing.
     */
    public void setRoamingUser(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.isroaminguser != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.isroaminguser = value;
            }
        }
    }

    public boolean isMailCreateFTIndex() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.mailcreateftindex);
        }
    }

    /**
     * Same flip-then-mark pattern for the full-text index flag.
     */
    public void setMailCreateFTIndex(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.mailcreateftindex != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.mailcreateftindex = value;
            }
        }
    }

    public boolean isNoIDFile() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.noidfile);
        }
    }

    /**
     * Same flip-then-mark pattern for the no-ID-file flag.
     */
    public void setNoIDFile(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.noidfile != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.noidfile = value;
            }
        }
    }

    public boolean isStoreIDInMailfile() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.storeidinmailfile);
        }
    }

    /**
     * Same flip-then-mark pattern; this flag and storeidinaddressbook are held independently here,
     * so both can be true in the pushed struct.
     */
    public void setStoreIDInMailfile(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.storeidinmailfile != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.storeidinmailfile = value;
            }
        }
    }

    public boolean isSynchInternetPassword() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.synchinternetpassword);
        }
    }

    /**
     * Same flip-then-mark pattern for the password synch flag.
     */
    public void setSynchInternetPassword(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.synchinternetpassword != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.synchinternetpassword = value;
            }
        }
    }

    public boolean isUseCertificateAuthority() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.usecertificateauthority);
        }
    }

    /**
     * Same flip-then-mark pattern for the certificate authority flag.
     */
    public void setUseCertificateAuthority(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.usecertificateauthority != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.usecertificateauthority = value;
            }
        }
    }

    public boolean isNorthAmerican() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.isnorthamerican);
        }
    }

    /**
     * Same flip-then-mark pattern; because the default is true, only a false argument marks the
     * struct dirty on a fresh object.
     */
    public void setNorthAmerican(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.isnorthamerican != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.isnorthamerican = value;
            }
        }
    }

    public boolean getCreateMailDb() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.createmaildb);
        }
    }

    /**
     * Same flip-then-mark pattern for the create-mail-database flag.
     */
    public void setCreateMailDb(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.createmaildb != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.createmaildb = value;
            }
        }
    }

    public boolean getStoreIDInAddressBook() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.storeidinaddressbook);
        }
    }

    /**
     * Same flip-then-mark pattern for the address book ID flag.
     */
    public void setStoreIDInAddressBook(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.storeidinaddressbook != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.storeidinaddressbook = value;
            }
        }
    }

    public boolean getUpdateAddressBook() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.updateaddressbook);
        }
    }

    /**
     * Same flip-then-mark pattern for the address book update flag.
     */
    public void setUpdateAddressBook(boolean value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.updateaddressbook != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.updateaddressbook = value;
            }
        }
    }

    public int getIDType() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.idtype);
        }
    }

    /**
     * Range-checked setter: values outside 171..173 are rejected before any field changes, so the
     * cached struct keeps only values that passed this check or the default.
     */
    public void setIDType(int value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            // Both bounds are inclusive: 170 and 174 throw, 171, 172 and 173 are accepted.
            if(value < 171 || value > 173)
            {
                // Error code 4316 with the localized text for this key is thrown while holding the
                // monitor; the struct and the dirty flag are untouched.
                throw new NotesException(4316, JavaString.getString("unknown_cert_id_type"));
            }
            if(regdataV1_10.idtype != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.idtype = value;
            }
        }
    }

    public int getMailQuotaSizeLimit() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.mailquotasizelimit);
        }
    }

    /**
     * No range check here, so any int, including negatives, is stored and later sent as is.
     */
    public void setMailQuotaSizeLimit(int value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.mailquotasizelimit != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.mailquotasizelimit = value;
            }
        }
    }

    public int getMailQuotaWarningThreshold() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.mailquotawarningthreshold);
        }
    }

    /**
     * Also unchecked; the warning threshold is not compared with the size limit locally.
     */
    public void setMailQuotaWarningThreshold(int value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.mailquotawarningthreshold != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.mailquotawarningthreshold = value;
            }
        }
    }

    public int getMailOwnerAccess() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.mailowneraccess);
        }
    }

    /**
     * Accepts 0, 1 or 2 only; the check comes before the change test, so an out-of-range value
     * throws even though it could never equal the stored one.
     */
    public void setMailOwnerAccess(int value) throws NotesException
    {
        synchronized (this)
        {
            validate();

            if(value < 0 || value > 2)
            {
                // Throws code 4538; the cached value stays as it was.
                throw new NotesException(4538,JavaString.getString("unknown_mailowneraccess_type"));
            }

            if(regdataV1_10.mailowneraccess != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.mailowneraccess = value;
            }
        }
    }

    public int getMailSystem() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.mailsystem);
        }
    }

    /**
     * Accepts 0 through 6 inclusive; 7 or -1 throws with code 4537 and leaves the struct
     * unchanged.
     */
    public void setMailSystem(int value) throws NotesException
    {
        synchronized (this)
        {
            validate();

            if(value < 0 || value > 6)
            {
                throw new NotesException(4537,JavaString.getString("unknown_mailsystem_type"));
            }

            if(regdataV1_10.mailsystem != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.mailsystem = value;
            }
        }
    }

    public int getRoamingCleanupPeriod() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.roamingcleanupperiod);
        }
    }

    /**
     * No bounds are applied to the cleanup period, unlike the cleanup setting below.
     */
    public void setRoamingCleanupPeriod(int value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.roamingcleanupperiod != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.roamingcleanupperiod = value;
            }
        }
    }

    public int getRoamingCleanupSetting() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.roamingcleanupsetting);
        }
    }

    /**
     * Accepts 0 through 3 inclusive; anything else throws code 4539 and nothing is marked dirty.
     */
    public void setRoamingCleanupSetting(int value) throws NotesException
    {
        synchronized (this)
        {
            validate();

            if(value < 0 || value > 3)
            {
                throw new NotesException(4539,JavaString.getString("unknown_roamingcleanupsetting_type"));
            }

            if(regdataV1_10.roamingcleanupsetting != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.roamingcleanupsetting = value;
            }
        }
    }

    public int getMinPasswordLength() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(regdataV1_10.minpasswordlength);
        }
    }

    /**
     * Stored without a lower bound, so zero or a negative length is passed on unchanged.
     */
    public void setMinPasswordLength(int value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            if(regdataV1_10.minpasswordlength != value)
            {
               bPropsNeedSynch = true;
               regdataV1_10.minpasswordlength = value;
            }
        }
    }

    //SmartObject - needs refresh from server
    public lotus.domino.DateTime getExpiration() throws NotesException
    {
        // Unlike the other getters, this one can make a remote call, so it may throw from the stub
        // as well as from validate.
        synchronized (this)
        {
           validate();

           //This is a SmartObject, data refresh from server is needed if not
           //already got
           if(dtExpirationObj == null)
           {
               // The first read replaces the default struct with the server's value; later reads
               // skip this branch and return the cached wrapper.
               regdataV1_10.expiration = rReg.getExpiration();
               // The wrapper is built around the struct now held in the mirror, and it is the same
               // object every later call returns.
               dtExpirationObj = new DateTime(parent, regdataV1_10.expiration);
               // Marking the expiration valid means the next synchProps push includes this date
               // instead of the default.
               regdataV1_10.isvalidexpiration = true;
           }

           // Callers receive the cached wrapper itself, so setExpiration can recognize it by
           // identity.
           return(dtExpirationObj);
        }
    }


    /**
     * The argument must be a DateTime from this package; the cast below throws ClassCastException
     * for any other implementation.
     */
    public void setExpiration(lotus.domino.DateTime value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            // Null is refused with code 4449 rather than clearing the expiration; no path here
            // sets isvalidexpiration back to false.
            if(value == null)
            {
                throw new NotesException(4449, JavaString.getString("missing_datetime_object"));
            }
            else
            {
               // An identity test, not a value test: passing back the object returned by
               // getExpiration is treated as no change, while a distinct object with an equal date
               // still marks the struct dirty.
               if(value != dtExpirationObj)
               {
                   //Mark the new value for sending to the remote object
                   regdataV1_10.expiration = ((DateTime)value).getDateTimeData();
                   // A new wrapper is built from the extracted data, so a later getExpiration
                   // returns this wrapper rather than the caller's object.
                   dtExpirationObj = new DateTime(parent, regdataV1_10.expiration);
                   // Setting the valid flag also covers the case where getExpiration was never
                   // called, so the pushed struct carries this date.
                   regdataV1_10.isvalidexpiration = true;
                   // Set last, after the mirror and wrapper are both updated.
                   bPropsNeedSynch = true;
               }
            }
        }
    }


    public Vector getAltOrgUnit() throws NotesException
    {
        synchronized (this)
        {
           validate();
           // Converts the cached array to a Vector on each call; the array itself is not handed
           // out.
           return(Utils.strArrayToVector(regdataV1_10.altorgunit));
        }
    }

    /**
     * List setters do no comparison: every call marks the struct dirty, even if the contents are
     * unchanged.
     */
    public void setAltOrgUnit(Vector value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            // The Vector is turned into a String array here, so the caller's Vector is not held by
            // this object.
            regdataV1_10.altorgunit = Utils.strVectorToArray(value);
            bPropsNeedSynch = true;
        }
    }

    public Vector getAltOrgUnitLang() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(Utils.strArrayToVector(regdataV1_10.altorgunitlang));
        }
    }

    /**
     * Same unconditional replace-and-mark pattern as setAltOrgUnit.
     */
    public void setAltOrgUnitLang(Vector value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            regdataV1_10.altorgunitlang = Utils.strVectorToArray(value);
            bPropsNeedSynch = true;
        }
    }

    public Vector getGroupList() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(Utils.strArrayToVector(regdataV1_10.grouplist));
        }
    }

    /**
     * Same unconditional replace-and-mark pattern; the whole group list is replaced, not merged.
     */
    public void setGroupList(Vector value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            regdataV1_10.grouplist = Utils.strVectorToArray(value);
            bPropsNeedSynch = true;
        }
    }

    public Vector getMailReplicaServers() throws NotesException
    {
        synchronized (this)
        {
           validate();
           return(Utils.strArrayToVector(regdataV1_10.mailreplicaservers));
        }
    }

    /**
     * Same unconditional replace-and-mark pattern for the replica server list.
     */
    public void setMailReplicaServers(Vector value) throws NotesException
    {
        synchronized (this)
        {
            validate();
            regdataV1_10.mailreplicaservers = Utils.strVectorToArray(value);
            bPropsNeedSynch = true;
        }
    }

    /**
     * Both key size accessors throw the exception from notImplemented, so no key size is stored in
     * the mirror struct.
     */
    public int getPublicKeySize() throws NotesException
    {
       throw(notImplemented());
    }

    public void setPublicKeySize(int value) throws NotesException
    {
       throw(notImplemented());
    }

    /**
     * Both foreign name accessors throw the exception from notImplemented; no field backs them.
     */
    public String getForeignDN() throws NotesException
    {
       throw(notImplemented());
    }

    public void setForeignDN(String value) throws NotesException
    {
       throw(notImplemented());
    }

    /**
     * The one-argument form throws the exception from neverSupported and has no remote
     * counterpart.
     */
    public boolean addCertifierToAddressBook(String idFile) throws NotesException
    {
        throw(neverSupported());
    }

    /**
     * Fills location and comment with null and delegates to the four-argument form, which holds
     * the monitor.
     */
    public boolean addCertifierToAddressBook(String idFile, String certPassword) throws NotesException
    {
        return(addCertifierToAddressBook(idFile, certPassword, null, null));
    }

    /**
     * Action methods share one order: validate, push pending properties, then call the remote
     * stub, so the server always sees the setters' values before acting.
     */
    public boolean addCertifierToAddressBook(String idFile, String certPassword, String location, String comment) throws NotesException
    {
        synchronized (this)
        {
           validate();
           // Skipping this push would let the remote call run with the properties from the last
           // action instead of the current ones.
           synchProps();
           // Each argument passes through STR before the remote call, including the nulls supplied
           // by the shorter overload.
           return(rReg.addCertifierToAddressBook(STR(idFile), STR(certPassword),STR(location),STR(comment)));
        }
    }

    /**
     * Throws the exception from neverSupported; callers need at least the server password form.
     */
    public boolean addServerToAddressBook(String idFile, String server, String domain) throws NotesException
    {
        throw(neverSupported());
    }

    /**
     * Fills the five trailing optional arguments with null and delegates to the nine-argument
     * form.
     */
    public boolean addServerToAddressBook(String idFile, String server, String domain, String serverPassword) throws NotesException
    {
        return(addServerToAddressBook(idFile, server, domain, serverPassword, null, null, null, null, null));
    }

    public boolean addServerToAddressBook(String idFile, String server, String domain, String serverPassword, String network, String adminName, String title, String location, String comment) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           // Same validate, push, call order as addCertifierToAddressBook; the boolean comes
           // straight from the remote stub.
           return(rReg.addServerToAddressBook(STR(idFile), STR(server), STR(domain), STR(serverPassword),STR(network),STR(adminName),STR(title),STR(location),STR(comment)));
        }
    }

    /**
     * Pushes pending properties before assigning the profile, even though only two plain arguments
     * are sent.
     */
    public void addUserProfile(String userName, String profile) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           rReg.addUserProfile(STR(userName), STR(profile));
        }
    }

    /**
     * Throws the exception from neverSupported; the password form is the shortest usable overload.
     */
    public boolean addUserToAddressBook(String idFile, String fullName, String lastName) throws NotesException
    {
        throw(neverSupported());
    }
    /**
     * Supplies null for the seven optional arguments and delegates to the full form.
     */
    public boolean addUserToAddressBook(String idFile, String fullName, String lastName, String userPassword) throws NotesException
    {
        return(addUserToAddressBook(idFile, fullName, lastName, userPassword, null, null, null, null, null, null, null));
    }

    public boolean addUserToAddressBook(String idFile, String fullName, String lastName, String userPassword, String firstName, String middleInitial, String mailServer, String mailFile, String forwardAddress, String location, String comment) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           // Same validate, push, call order; all eleven arguments pass through STR.
           return(rReg.addUserToAddressBook(STR(idFile), STR(fullName), STR(lastName), STR(userPassword),STR(firstName),STR(middleInitial),STR(mailServer),STR(mailFile),STR(forwardAddress),STR(location), STR(comment)));
        }
    }

    /**
     * Throws the exception from neverSupported; a certifier password is required.
     */
    public boolean crossCertify(String idFile) throws NotesException
    {
        throw(neverSupported());
    }
    /**
     * Delegates with a null comment.
     */
    public boolean crossCertify(String idFile, String certPassword) throws NotesException
    {
        return(crossCertify(idFile, certPassword, null));
    }
    public boolean crossCertify(String idFile, String certPassword, String comment) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           // Runs after the property push, so any certifier settings made through setters apply to
           // this call.
           return(rReg.crossCertify(STR(idFile), STR(certPassword), STR(comment)));
        }
    }

    /**
     * No result is returned; failures surface only as exceptions from the stub.
     */
    public void deleteIDOnServer(String name, boolean isServerID) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           rReg.deleteIDOnServer(STR(name), isServerID);
        }
    }

    /**
     * Same push-then-call order; filePath is sent as a string and no file is handled in this
     * class.
     */
    public void getIDFromServer(String name, String filePath, boolean isServerID) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           rReg.getIDFromServer(STR(name), STR(filePath), isServerID);
        }
    }


   /**
    * Returns its results by filling caller-supplied buffers and the Vector; any output argument
    * may be null to skip that value.
    */
   public void getUserInfo(String username, StringBuffer mailServer,
                            StringBuffer mailFile, StringBuffer domain, StringBuffer mailSystem,
                            Vector profiles) throws NotesException
   {

         synchronized (this)
        {
           validate();
           synchProps();
           // The reply union is read through its V1_10 branch, matching the struct version this
           // class sends.
           RegistrationReturnDataV1_10 regReturnData = rReg.getUserInfo(STR(username)).V1_10();

           // A null buffer is skipped; a non-null one ends up holding exactly the returned text.
           if (mailServer != null)
           {
               // The four buffers are filled the same way, which assumes the returned strings are
               // non-null since length is called on them without a check.
               int currLength = regReturnData.mailserver.length();
               // Truncates or pads the buffer to the new length first, so old trailing characters
               // cannot survive: a buffer holding "abcdefgh" with a reply of "xyz" becomes "abc",
               // then replace yields "xyz".
               mailServer.setLength(currLength);
               // Because the length already matches, replace overwrites the whole content in one
               // step.
               mailServer.replace(0, currLength, regReturnData.mailserver);
           }

           if(mailFile != null)
           {
              int currLength = regReturnData.mailfile.length();
              mailFile.setLength(currLength);
              mailFile.replace(0, currLength, regReturnData.mailfile);
           }

           if(domain != null)
           {
              int currLength = regReturnData.domain.length();
              domain.setLength(currLength);
              domain.replace(0, currLength, regReturnData.domain);
           }

           if(mailSystem != null)
           {
              int currLength = regReturnData.mailsys.length();
              mailSystem.setLength(currLength);
              mailSystem.replace(0, currLength, regReturnData.mailsys);
           }

           // The profile Vector is treated as output only: its old elements are discarded.
           if(profiles != null)
           {
              // Cleared even when the reply has no profiles, so a null reply array yields an empty
              // Vector rather than stale entries.
              profiles.clear();
              int profsize = 0;

              // Unlike the string fields, the profile array is null-checked; profsize stays 0 when
              // it is null.
              if(regReturnData.profiles != null)
              {
                 profsize= regReturnData.profiles.length;
              }

              // Elements are appended in the order of the reply array.
              for(int i = 0; i < profsize; i++)
              {
                 profiles.addElement(regReturnData.profiles[i]);
              }
           }
        }
   }




    /**
     * Throws the exception from neverSupported; a certifier password is required.
     */
    public boolean recertify(String idFile) throws NotesException
    {
        throw(neverSupported());
    }
    /**
     * Delegates with a null comment to the three-argument form.
     */
    public boolean recertify(String idFile, String certPassword) throws NotesException
    {
        return(recertify(idFile, certPassword, null));
    }
    public boolean recertify(String idFile, String certPassword, String comment) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           // Same validate, push, call order; the remote boolean is returned unchanged.
           return(rReg.recertify(STR(idFile), STR(certPassword), STR(comment)));
        }
    }


    /**
     * Delegates with a null country; this family has no never-supported overload.
     */
    public boolean registerNewCertifier(String organization, String idFile, String certPassword) throws NotesException
    {
        return(registerNewCertifier(organization, idFile, certPassword, null));
    }
    public boolean registerNewCertifier(String organization, String idFile, String certPassword, String country) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           // Pushes pending properties first, so settings such as setIDType apply to the new
           // certifier.
           return(rReg.registerNewCertifier(STR(organization), STR(idFile), STR(certPassword), STR(country)));
        }
    }

    /**
     * Throws the exception from neverSupported; the certifier password form is the shortest usable
     * overload.
     */
    public boolean registerNewServer(String server, String idFile, String domain, String serverPassword) throws NotesException
    {
        throw(neverSupported());
    }
    public boolean registerNewServer(String server, String idFile, String domain, String serverPassword, String certPassword) throws NotesException
    {
        // Fills the five optional arguments with null and delegates to the full form.
        return(registerNewServer(server, idFile, domain, serverPassword, certPassword, null, null, null, null, null));
    }
    public boolean registerNewServer(String server, String idFile, String domain, String serverPassword, String certPassword, String location, String comment, String network, String adminName, String title) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           // Same validate, push, call order with ten STR-converted arguments.
           return(rReg.registerNewServer(STR(server), STR(idFile), STR(domain),STR(serverPassword),STR(certPassword), STR(location), STR(comment), STR(network), STR(adminName), STR(title)));
        }
    }

    /**
     * Throws the exception from neverSupported; a certifier password is required.
     */
    public boolean registerNewUser(String lastName, String idFile, String mailServer) throws NotesException
    {
        throw(neverSupported());
    }
    public boolean registerNewUser(String lastName, String idFile, String mailServer, String firstName, String middleInitial, String certPassword) throws NotesException
    {
        // Chains through the eleven-argument form with nulls, which in turn adds null alternate
        // names.
        return(registerNewUser(lastName, idFile, mailServer, firstName, middleInitial, certPassword, null, null, null, null, null, null, null));
    }
    public boolean registerNewUser(String lastName, String idFile, String mailServer, String firstName, String middleInitial, String certPassword, String location, String comment, String mailFile, String forwardAddress, String userPassword) throws NotesException
    {
        // Supplies null for the alternate name and its language and delegates to the
        // thirteen-argument form, the only one that locks and calls the stub.
        return(registerNewUser(lastName, idFile, mailServer, firstName, middleInitial, certPassword, location, comment, mailFile, forwardAddress, userPassword, null, null));
    }
    public boolean registerNewUser(String lastName, String idFile, String mailServer, String firstName, String middleInitial, String certPassword, String location, String comment, String mailFile, String forwardAddress, String userPassword, String altName, String altNameLanguage) throws NotesException
    {
        synchronized (this)
        {
           validate();
           synchProps();
           // Same validate, push, call order; the mail, roaming and list settings made earlier
           // reach the server in the push just before this call.
           return(rReg.registerNewUser(STR(lastName), STR(idFile), STR(mailServer),STR(firstName),STR(middleInitial),STR(certPassword),STR(location),STR(comment),STR(mailFile),STR(forwardAddress),STR(userPassword),STR(altName),STR(altNameLanguage)));
        }
    }

    /**
     * Always throws the exception from neverSupported; no remote switch is attempted.
     */
    public String switchToID(String arg0, String arg1) throws NotesException
   {
       throw(neverSupported());
   }
}
