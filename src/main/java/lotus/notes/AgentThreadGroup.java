package lotus.notes;

/**
 * The thread group an agent's threads run in. It counts the threads initialised by NotesThread
 * instances and by sinitThread, so their terminations can be matched.
 */
public class AgentThreadGroup extends ThreadGroup
{
	/**
	 * The two counters are kept apart so each kind of termination is matched against its own
	 * starts.
	 */
	private int activeCount;
	private int staticActiveCount;

	public AgentThreadGroup(String name) {
		super(name);
	}

	/**
	 * Callers pass the signed change, and the count has no bound.
	 */
	public synchronized void bumpActiveNotesThreadCount(int delta) {
		activeCount += delta;
	}

	public synchronized void bumpStaticActiveNotesThreadCount(int delta) {
		staticActiveCount += delta;
	}

	public synchronized int getActiveNotesThreadCount() {
		return activeCount;
	}

	public synchronized int getStaticActiveNotesThreadCount() {
		return staticActiveCount;
	}
}
