package lotus.domino;

public interface ACL extends Base
{
	ACLEntry getEntry(String name) throws NotesException;
}
