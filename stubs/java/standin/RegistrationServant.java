/*
 * Server stand-in: registration of users, servers and certifiers into the server's address book.
 */
package standin;

import lotus.domino.NotesException;
import lotus.domino.corba.*;

final class RegistrationServant extends Servant implements IRegistration
{
	final SessionServant session;

	RegistrationServant(SessionServant session) {
		this.session = session;
	}

	public void setPropData(RegistrationDataStructs data) throws NotesException {
		throw new UnsupportedOperationException("setPropData");
	}

	public DateTime getExpiration() throws NotesException {
		throw new UnsupportedOperationException("getExpiration");
	}

	public boolean addCertifierToAddressBook(String idFile, String certPassword, String location, String comment) throws NotesException {
		throw new UnsupportedOperationException("addCertifierToAddressBook");
	}

	public boolean addServerToAddressBook(String idFile, String server, String domain, String userPassword, String network, String adminName, String title, String location, String comment) throws NotesException {
		throw new UnsupportedOperationException("addServerToAddressBook");
	}

	public void addUserProfile(String userName, String profile) throws NotesException {
		throw new UnsupportedOperationException("addUserProfile");
	}

	public boolean addUserToAddressBook(String idFile, String fullName, String lastName, String userPassword, String firstName, String middle, String mailServer, String mailFilePath, String forwardAddress, String location, String comment) throws NotesException {
		throw new UnsupportedOperationException("addUserToAddressBook");
	}

	public boolean crossCertify(String idFile, String certPassword, String comment) throws NotesException {
		throw new UnsupportedOperationException("crossCertify");
	}

	public void deleteIDOnServer(String userName, boolean isServerID) throws NotesException {
		throw new UnsupportedOperationException("deleteIDOnServer");
	}

	public void getIDFromServer(String userName, String filePath, boolean isServerID) throws NotesException {
		throw new UnsupportedOperationException("getIDFromServer");
	}

	public RegistrationReturnDataStructs getUserInfo(String userName) throws NotesException {
		throw new UnsupportedOperationException("getUserInfo");
	}

	public boolean recertify(String idFile, String certPassword, String comment) throws NotesException {
		throw new UnsupportedOperationException("recertify");
	}

	public boolean registerNewCertifier(String organization, String idFile, String certPassword, String country) throws NotesException {
		throw new UnsupportedOperationException("registerNewCertifier");
	}

	public boolean registerNewServer(String server, String idFile, String domain, String serverPassword, String certPassword, String location, String comment, String network, String adminName, String title) throws NotesException {
		throw new UnsupportedOperationException("registerNewServer");
	}

	public boolean registerNewUser(String lastName, String idFile, String server, String firstName, String middle, String certPassword, String location, String comment, String mailDbPath, String forward, String userPassword, String altName, String altNameLanguage) throws NotesException {
		throw new UnsupportedOperationException("registerNewUser");
	}
}
