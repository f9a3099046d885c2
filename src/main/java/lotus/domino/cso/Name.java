/*
 * Read-only holder for name parts the server already worked out, built by Session.createName and
 * by the session's user and group name lists. Each getter checks validity and then returns one
 * field of the held NameData. No getter calls the server, and the proxy passes no remote reference
 * to Base.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.NameData;

/**
 * A name in its forms and parts, as the server took it apart.
 */
public class Name extends Base implements lotus.domino.Name
{
	private transient NameData data;

	Name(Session session, NameData data) {
		super(null, session);
		this.data = data;
	}

	public String getCanonical() throws NotesException {
		checkValid();
		return data.canonical;
	}

	public String getAbbreviated() throws NotesException {
		checkValid();
		return data.abbreviated;
	}

	public String getCommon() throws NotesException {
		checkValid();
		return data.common;
	}

	public String getOrgUnit1() throws NotesException {
		checkValid();
		return data.orgUnit;
	}

	public String getOrganization() throws NotesException {
		checkValid();
		return data.organization;
	}

	public String getCountry() throws NotesException {
		checkValid();
		return data.country;
	}

	public String getLanguage() throws NotesException {
		checkValid();
		return data.language;
	}

	public boolean isHierarchical() throws NotesException {
		checkValid();
		return data.isHierarchical;
	}

	/**
	 * Unlike the getters, this skips the validity check, so it still returns the abbreviated form
	 * after the name is marked invalid.
	 */
	public String toString() {
		return data.abbreviated;
	}
}
