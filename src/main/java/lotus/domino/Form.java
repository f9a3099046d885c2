package lotus.domino;

public interface Form extends Base
{
}
