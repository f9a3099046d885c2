package lotus.domino.corba;

public final class RichTextStyleData implements org.omg.CORBA.portable.IDLEntity
{
	public RichTextStyleData() {
	}
}
