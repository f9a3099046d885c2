package lotus.domino.cso;

import java.util.Vector;

import lotus.domino.NotesException;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.ItemValue;

/**
 * Conversions between Java values and the structs that carry them to the server.
 */
public class Utils
{
	static Vector strArrayToVector(String[] array) {
		if (array == null) return null;
		Vector v = new Vector(array.length);
		for (int i = 0; i < array.length; i++) v.addElement(array[i]);
		return v;
	}

	static String[] strVectorToArray(Vector vector) {
		if (vector == null) return new String[0];
		String[] out = new String[vector.size()];
		for (int i = 0; i < out.length; i++) out[i] = (String) vector.elementAt(i);
		return out;
	}

	static void copyDateTime(DateTime from, DateTime to) {
		to.year = from.year;
		to.month = from.month;
		to.day = from.day;
		to.hour = from.hour;
		to.minute = from.minute;
		to.second = from.second;
		to.hundredth = from.hundredth;
		to.zone = from.zone;
		to.dst = from.dst;
	}

	static void buildItemValue(Object value, ItemValue out) throws NotesException {
		throw new NotesException(4395, "pending");
	}

	static Object unpackItemValue(Session session, ItemValue value) throws NotesException {
		throw new NotesException(4395, "pending");
	}

	static byte[] getLMBCS(Session session, String text) throws NotesException {
		return session.getRSession().getLMBCS(text);
	}
}
