package lotus.domino.corba;

public interface IACL extends IBase
{
}
