/*
 * A client proxy for a remote agent, built from an AgentDataStructs, from an AgentData, or from a
 * name and a reference. The name is fetched lazily.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.AgentData;
import lotus.domino.corba.AgentDataStructs;
import lotus.domino.corba.IAgent;

public class Agent extends Base implements lotus.domino.Agent
{
	private transient Database parent;
	private transient IAgent rAgent;
	private transient String name;

	/**
	 * Unwraps the Data502 variant to its Data50 AgentData and then chains to the constructor
	 * below.
	 */
	Agent(Database db, AgentDataStructs data) {
		this(db, data.Data502().Data50);
	}

	Agent(Database db, AgentData data) {
		// AgentData supplies no name here, so name stays null until getName first asks the server.
		this(db, null, data.agentObject);
	}

	Agent(Database db, String name, IAgent rAgent) {
		super(rAgent, db);
		parent = db;
		this.name = name;
		this.rAgent = rAgent;
	}

	/**
	 * A name the list came with is kept; otherwise the server is asked once.
	 */
	public String getName() throws NotesException {
		synchronized (this) {
			checkValid();
			if (name == null) name = rAgent.getName();
			return name;
		}
	}
}
