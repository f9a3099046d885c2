/*
 * What getUserInfo returns inside its union: mail server, mail file, domain, mail system and
 * profiles.
 */
package lotus.domino.corba;

public final class RegistrationReturnDataV1_10 implements org.omg.CORBA.portable.IDLEntity
{
	public String mailserver;
	public String mailfile;
	public String domain;
	public String mailsys;
	public String[] profiles;

	public RegistrationReturnDataV1_10() {
	}
}
