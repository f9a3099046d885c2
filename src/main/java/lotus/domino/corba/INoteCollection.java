package lotus.domino.corba;

public interface INoteCollection extends IBase
{
}
