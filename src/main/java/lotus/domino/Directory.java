/*
 * Directory object with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface Directory extends Base
{
}
