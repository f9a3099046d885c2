package lotus.domino;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The library's messages, looked up by key in JavaString.properties. A missing key gives the key.
 */
public class JavaString
{
	/**
	 * Loaded once when the class initializes. If the bundle itself is missing, that initialization
	 * fails instead of a later getString.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle("lotus.domino.JavaString");

	public static String getString(String key) {
		try {
			return bundle.getString(key);
		}
		catch (MissingResourceException e) {
			// A missing key never throws here; the caller gets the key text in its place.
			return key;
		}
	}

	public static String getFormattedString(String key, Object arg) {
		// The one argument fills {0}. With arg "localhost:63148", that address replaces {0}. A
		// single quote in the message starts a quoted section.
		return MessageFormat.format(getString(key), arg);
	}
}
