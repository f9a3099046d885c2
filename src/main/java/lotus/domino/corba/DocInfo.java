/*
 * Document state sent with its IDocument reference. It holds send flags, UNID and note ID, parent
 * UNID, profile name and user, creation time, and flags for validity, profile, response, new note
 * and signed.
 */
package lotus.domino.corba;

public final class DocInfo implements org.omg.CORBA.portable.IDLEntity
{
	public IDocument docObject;
	public DocFlags flags;
	public String UNID;
	public String noteID;
	public String parentUNID;
	public String profileName;
	public String profileUser;
	public DateTime created;
	public boolean isValid;
	public boolean isProfile;
	public boolean isResponse;
	public boolean isNewNote;
	public boolean isSigned;

	public DocInfo() {
	}
}
