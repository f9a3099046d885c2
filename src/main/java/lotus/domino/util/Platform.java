package lotus.domino.util;

/**
 * The running operating system, as NotesThread needs it to load the native runtime.
 */
public class Platform
{
	public static String getName() {
		return System.getProperty("os.name");
	}

	public static boolean isSupported() {
		String name = getName();
		// Linux, Windows and Mac match by prefix, and the rest need the exact name.
		return name.startsWith("Linux") || name.startsWith("Windows") || name.startsWith("Mac")
			|| name.equals("AIX") || name.equals("SunOS") || name.equals("OS/400");
	}

	/**
	 * The name System.loadLibrary takes; on OS/400 the file name, which is loaded by its path.
	 */
	public static String getLibName(String base) {
		// On OS/400, mapLibraryName gives the file name that is loaded by path.
		return getName().equals("OS/400") ? System.mapLibraryName(base) : base;
	}
}
