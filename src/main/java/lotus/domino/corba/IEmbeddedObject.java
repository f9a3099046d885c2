package lotus.domino.corba;

public interface IEmbeddedObject extends IBase
{
}
