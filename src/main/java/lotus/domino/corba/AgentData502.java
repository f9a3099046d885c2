/*
 * Wraps AgentData in the field Data50 and adds nothing else.
 */
package lotus.domino.corba;

public final class AgentData502 implements org.omg.CORBA.portable.IDLEntity
{
	public AgentData Data50;

	public AgentData502() {
	}
}
