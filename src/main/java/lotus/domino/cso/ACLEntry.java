package lotus.domino.cso;

import lotus.domino.NotesException;

/**
 * One entry of an ACL, by name; a new level goes to the ACL's working copy at once.
 */
public class ACLEntry extends Base implements lotus.domino.ACLEntry
{
	private transient ACL parent;
	private transient String name;
	private transient int level;

	ACLEntry(ACL acl, String name, int level) {
		// Has no remote object of its own; its calls go through the parent ACL's remote object.
		super(null, acl);
		parent = acl;
		this.name = name;
		this.level = level;
	}

	public void setLevel(int level) throws NotesException {
		synchronized (this) {
			checkValid();
			parent.getRACL().setEntry(STR(name), level);
			// The level is cached only after the server call succeeds, so a failure leaves the old
			// level in place.
			this.level = level;
		}
	}

	public int getLevel() throws NotesException {
		checkValid();
		return level;
	}
}
