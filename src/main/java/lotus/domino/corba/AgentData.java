/*
 * Transfer struct that carries only a reference to the remote agent.
 */
package lotus.domino.corba;

public final class AgentData implements org.omg.CORBA.portable.IDLEntity
{
	public IAgent agentObject;

	public AgentData() {
	}
}
