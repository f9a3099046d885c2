package lotus.domino.local;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The local session's record of the Java threads an agent has started.
 */
public class Session
{
	/**
	 * Weak keys let a thread drop out once nothing else references it. The synchronized wrapper
	 * lets many threads register at once.
	 */
	private static final Set<Thread> javaThreads = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

	public static void registerJavaThread() {
		javaThreads.add(Thread.currentThread());
	}

	public static boolean isJavaThreadRegistered(Thread thread) {
		return javaThreads.contains(thread);
	}
}
