package lotus.domino.corba;

public interface IAgent extends IBase
{
}
