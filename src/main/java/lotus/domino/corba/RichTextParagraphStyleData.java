package lotus.domino.corba;

public final class RichTextParagraphStyleData implements org.omg.CORBA.portable.IDLEntity
{
	public RichTextParagraphStyleData() {
	}
}
