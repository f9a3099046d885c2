package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.ACLData;
import lotus.domino.corba.ACLDataU;
import lotus.domino.corba.IACL;

/**
 * Client-side ACL: entries are read and changed in the server's working copy of the list, which
 * save() writes to the database.
 */
public class ACL extends Base implements lotus.domino.ACL
{
	private transient Database parent;
	private transient IACL rACL;

	/**
	 * Unwraps the V1_10 form to its prev ACLData, so data must hold that variant.
	 */
	ACL(Database db, ACLDataU data) {
		this(db, data.V1_10().prev);
	}

	ACL(Database db, ACLData data) {
		super(data.ACLObject, db);
		parent = db;
		rACL = data.ACLObject;
	}

	/**
	 * Every remote call goes through here, so a recycled ACL throws 4376 before reaching the
	 * server.
	 */
	IACL getRACL() throws NotesException {
		checkValid();
		return rACL;
	}

	/**
	 * No entry for the name gives null.
	 */
	public lotus.domino.ACLEntry getEntry(String name) throws NotesException {
		synchronized (this) {
			int level = getRACL().getEntryLevel(STR(name));
			return (level < 0) ? null : new ACLEntry(this, name, level);
		}
	}

	public lotus.domino.ACLEntry createACLEntry(String name, int level) throws NotesException {
		synchronized (this) {
			getRACL().setEntry(STR(name), level);
			// The returned entry caches this level, and its getLevel never asks the server again.
			return new ACLEntry(this, name, level);
		}
	}

	public void save() throws NotesException {
		getRACL().save();
	}

	public void removeACLEntry(String name) throws NotesException {
		// ACLEntry objects already made for this name stay valid and keep their cached level.
		getRACL().removeEntry(STR(name));
	}
}
