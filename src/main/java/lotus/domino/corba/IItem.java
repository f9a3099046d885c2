package lotus.domino.corba;

public interface IItem extends IBase
{
}
