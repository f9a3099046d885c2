package lotus.domino.cso;

import lotus.domino.NotesException;

public class ACLEntry extends Base implements lotus.domino.ACLEntry
{
	public void setLevel(int level) throws NotesException {
		throw notImplemented();
	}

	public int getLevel() throws NotesException {
		throw notImplemented();
	}
}
