package lotus.domino.corba;

public final class DCData implements org.omg.CORBA.portable.IDLEntity
{
	public IDocumentCollection dcObject;

	public DCData() {
	}
}
