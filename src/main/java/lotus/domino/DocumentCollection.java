package lotus.domino;

public interface DocumentCollection extends Base
{
}
