package lotus.domino.corba;

public final class NameData implements org.omg.CORBA.portable.IDLEntity
{
	public NameData() {
	}
}
