/*
 * Registration settings kept in plain public fields, which the client fills and sends through
 * setPropData wrapped in RegistrationDataStructs. They cover the certifier, mail database, roaming
 * user, ID file and password options, mail quotas, and lists of alternate org units, groups and
 * mail replica servers.
 */
package lotus.domino.corba;

public final class RegistrationDataV1_10 implements org.omg.CORBA.portable.IDLEntity
{
	public String certifieridfile;
	public String certifiername;
	public String mailaclmanager;
	public String mailinternetaddress;
	public String mailtemplatename;
	public String orgunit;
	public String policyname;
	public String registrationlog;
	public String registrationserver;
	public String roamingserver;
	public String roamingsubdir;
	public String shortname;
	public boolean enforceuniqueshortname;
	public boolean isroaminguser;
	public boolean mailcreateftindex;
	public boolean noidfile;
	public boolean storeidinmailfile;
	public boolean synchinternetpassword;
	public boolean usecertificateauthority;
	public boolean isnorthamerican;
	public boolean createmaildb;
	public boolean storeidinaddressbook;
	public boolean updateaddressbook;
	public int mailquotasizelimit;
	public int mailquotawarningthreshold;
	public int idtype;
	public int mailowneraccess;
	public int mailsystem;
	public int minpasswordlength;
	public int roamingcleanupperiod;
	public int roamingcleanupsetting;
	public DateTime expiration;
	public boolean isvalidexpiration;
	public String[] altorgunit;
	public String[] altorgunitlang;
	public String[] grouplist;
	public String[] mailreplicaservers;

	public RegistrationDataV1_10() {
	}
}
