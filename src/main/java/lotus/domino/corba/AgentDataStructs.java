/*
 * Union-style wrapper with a single case. The Data502 setter sets the discriminator to 5 and
 * stores the value; until then the discriminator is 0.
 */
package lotus.domino.corba;

public final class AgentDataStructs implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public AgentDataStructs() {
	}

	public int discriminator() {
		return __discriminator;
	}

	/**
	 * Returns null until Data502(value) has been called.
	 */
	public AgentData502 Data502() {
		return (AgentData502) __value;
	}

	public void Data502(AgentData502 value) {
		__discriminator = 5;
		__value = value;
	}
}
