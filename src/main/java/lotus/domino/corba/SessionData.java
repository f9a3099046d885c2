package lotus.domino.corba;

public final class SessionData implements org.omg.CORBA.portable.IDLEntity
{
	public SessionData() {
	}
}
