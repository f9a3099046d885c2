package lotus.domino.corba;

public interface IForm extends IBase
{
}
