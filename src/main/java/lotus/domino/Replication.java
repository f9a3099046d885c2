/*
 * Replication object with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface Replication extends Base
{
}
