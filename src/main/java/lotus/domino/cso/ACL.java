package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.ACLData;
import lotus.domino.corba.ACLDataU;
import lotus.domino.corba.IACL;

public class ACL extends Base implements lotus.domino.ACL
{
	private transient Database parent;
	private transient IACL rACL;

	ACL(Database db, ACLDataU data) {
		this(db, data.V1_10().prev);
	}

	ACL(Database db, ACLData data) {
		super(data.ACLObject, db);
		parent = db;
		rACL = data.ACLObject;
	}

	public lotus.domino.ACLEntry getEntry(String name) throws NotesException {
		throw notImplemented();
	}

	public lotus.domino.ACLEntry createACLEntry(String name, int level) throws NotesException {
		throw notImplemented();
	}

	public void save() throws NotesException {
		throw notImplemented();
	}

	public void removeACLEntry(String name) throws NotesException {
		throw notImplemented();
	}
}
