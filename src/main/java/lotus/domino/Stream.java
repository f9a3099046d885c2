/*
 * Stream object with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface Stream extends Base
{
}
