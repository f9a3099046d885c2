package lotus.domino;

public interface Name extends Base
{
}
