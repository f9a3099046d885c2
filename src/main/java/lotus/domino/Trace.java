package lotus.domino;

/**
 * Trace output, off unless the system property lotus.domino.trace is "true"; then each call prints
 * one line on System.err. While off, no argument is formatted or converted to text.
 */
public class Trace
{
	/**
	 * Read once when the class loads, so setting the property later has no effect.
	 */
	private static final boolean on = Boolean.getBoolean("lotus.domino.trace");
	private final String owner;

	public Trace(Object owner) {
		// Keeps only the class name, so the trace holds no reference to its owner.
		this.owner = owner.getClass().getName();
	}

	public void TRACE_MSG(String msg, Object... args) {
		if (on) print(owner, msg, args);
	}

	public static void TRACE_MSG(Class cls, String msg, Object... args) {
		if (on) print(cls.getName(), msg, args);
	}

	private static void print(String owner, String msg, Object... args) {
		StringBuilder line = new StringBuilder(owner).append(": ");
		// A message containing %s goes through String.format; otherwise each argument is appended
		// after a space. Example: ("open", "a", 2) prints "owner: open a 2".
		if (msg.contains("%s"))
			line.append(String.format(msg, args));
		else {
			line.append(msg);
			for (Object arg : args) line.append(' ').append(arg);
		}
		System.err.println(line);
	}
}
