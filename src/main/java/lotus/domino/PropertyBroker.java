/*
 * Property broker with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface PropertyBroker extends Base
{
}
