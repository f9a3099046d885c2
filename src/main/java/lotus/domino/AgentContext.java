/*
 * Agent context with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface AgentContext extends Base
{
}
