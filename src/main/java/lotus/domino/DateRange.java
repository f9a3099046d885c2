package lotus.domino;

public interface DateRange extends Base
{
}
