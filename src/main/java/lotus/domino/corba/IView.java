package lotus.domino.corba;

public interface IView extends IBase
{
}
