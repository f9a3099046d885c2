/*
 * Operations of a remote registration object: registering new certifiers, servers and users,
 * adding existing ones to the address book, recertifying and cross-certifying ID files, and moving
 * IDs to or from a server. Property settings go in through setPropData as a versioned union, and
 * getUserInfo returns one the same way. Every call may raise NotesException.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IRegistration extends IBase
{
	/**
	 * The union's one variant here is V1_10, so a caller fills a RegistrationDataV1_10, wraps it
	 * with V1_10(...), and then passes the union.
	 */
	void setPropData(RegistrationDataStructs data) throws NotesException;
	DateTime getExpiration() throws NotesException;
	boolean addCertifierToAddressBook(String idFile, String certPassword, String location, String comment) throws NotesException;
	boolean addServerToAddressBook(String idFile, String server, String domain, String userPassword, String network, String adminName, String title, String location, String comment) throws NotesException;
	void addUserProfile(String userName, String profile) throws NotesException;
	boolean addUserToAddressBook(String idFile, String fullName, String lastName, String userPassword, String firstName, String middle, String mailServer, String mailFilePath, String forwardAddress, String location, String comment) throws NotesException;
	boolean crossCertify(String idFile, String certPassword, String comment) throws NotesException;
	void deleteIDOnServer(String userName, boolean isServerID) throws NotesException;
	void getIDFromServer(String userName, String filePath, boolean isServerID) throws NotesException;
	/**
	 * The result comes back wrapped; call V1_10() on it after checking that discriminator() is
	 * 1048586, the only tag that union sets.
	 */
	RegistrationReturnDataStructs getUserInfo(String userName) throws NotesException;
	boolean recertify(String idFile, String certPassword, String comment) throws NotesException;
	boolean registerNewCertifier(String organization, String idFile, String certPassword, String country) throws NotesException;
	boolean registerNewServer(String server, String idFile, String domain, String serverPassword, String certPassword, String location, String comment, String network, String adminName, String title) throws NotesException;
	boolean registerNewUser(String lastName, String idFile, String server, String firstName, String middle, String certPassword, String location, String comment, String mailDbPath, String forward, String userPassword, String altName, String altNameLanguage) throws NotesException;
}
