package lotus.domino;

public interface View extends Base
{
}
