package lotus.domino.local;

import java.lang.ref.ReferenceQueue;

/**
 * The process-wide queue of the native runtime; it counts the threads currently initialised.
 */
public class NotesReferenceQueue extends ReferenceQueue<Object>
{
	public static volatile NotesReferenceQueue notesQueue;
	/**
	 * Guarded by this instance's lock.
	 */
	private int threadCount;

	public NotesReferenceQueue(boolean flag) {
		// Each new instance replaces the shared queue. Volatile makes the swap visible to other
		// threads.
		notesQueue = this;
	}

	public synchronized void incThreadCount() {
		threadCount++;
	}

	public synchronized void decThreadCount() {
		threadCount--;
	}

	public synchronized int getThreadCount() {
		return threadCount;
	}
}
