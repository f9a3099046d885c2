/*
 * International settings object with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface International extends Base
{
}
