/*
 * Newsletter object with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface Newsletter extends Base
{
}
