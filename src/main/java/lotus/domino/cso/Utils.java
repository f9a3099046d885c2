package lotus.domino.cso;

import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.ItemValue;

/**
 * Conversions between Java values and the structs that carry them to the server.
 */
public class Utils
{
	/**
	 * Null in gives null out, unlike strVectorToArray, which turns null into an empty array.
	 */
	static Vector strArrayToVector(String[] array) {
		if (array == null) return null;
		Vector v = new Vector(array.length);
		for (int i = 0; i < array.length; i++) v.addElement(array[i]);
		return v;
	}

	static String[] strVectorToArray(Vector vector) {
		if (vector == null) return new String[0];
		String[] out = new String[vector.size()];
		// Every element must be a String, or the cast throws ClassCastException.
		for (int i = 0; i < out.length; i++) out[i] = (String) vector.elementAt(i);
		return out;
	}

	/**
	 * Fills the existing target field by field, so holders of "to" see the new value.
	 */
	static void copyDateTime(lotus.domino.corba.DateTime from, lotus.domino.corba.DateTime to) {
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

	/**
	 * Fills an item value from a Java value: null (no value), a String, a Number, a DateTime, a
	 * DateRange, or a Vector of one of those kinds (an empty Vector is an empty text list).
	 */
	static void buildItemValue(Object value, ItemValue out) throws NotesException {
		if (value == null) out.Empty(true);
		else if (value instanceof String) out.Str((String) value);
		else if (value instanceof Number) out.Num(((Number) value).doubleValue());
		else if (value instanceof DateTime) out.Dt(((DateTime) value).getDateTimeData());
		else if (value instanceof DateRange) out.Dr(((DateRange) value).getDateRangeData());
		else if (value instanceof Vector) {
			Vector v = (Vector) value;
			// An empty Vector takes "" as its first element, so it becomes an empty text list
			// rather than an error.
			Object first = v.isEmpty() ? "" : v.firstElement();
			// Every element must be non-null and of the first one's kind. The null test runs
			// before kindOf, which cannot take null. Integer and Double mix freely because every
			// Number counts as one kind.
			for (int i = 0; i < v.size(); i++)
				if (v.elementAt(i) == null || !kindOf(v.elementAt(i)).equals(kindOf(first))) throw invalidValue(value);
			if (first instanceof String) out.StrArray(strVectorToArray(v));
			else if (first instanceof Number) {
				double[] numbers = new double[v.size()];
				for (int i = 0; i < numbers.length; i++) numbers[i] = ((Number) v.elementAt(i)).doubleValue();
				out.NumArray(numbers);
			}
			else if (first instanceof DateTime) {
				lotus.domino.corba.DateTime[] dates = new lotus.domino.corba.DateTime[v.size()];
				for (int i = 0; i < dates.length; i++) dates[i] = ((DateTime) v.elementAt(i)).getDateTimeData();
				out.DtArray(dates);
			}
			else if (first instanceof DateRange) {
				lotus.domino.corba.DateRange[] ranges = new lotus.domino.corba.DateRange[v.size()];
				for (int i = 0; i < ranges.length; i++) ranges[i] = ((DateRange) v.elementAt(i)).getDateRangeData();
				out.DrArray(ranges);
			}
			else throw invalidValue(value);
		}
		else throw invalidValue(value);
	}

	private static Class kindOf(Object o) {
		return o instanceof Number ? Number.class : o.getClass();
	}

	private static NotesException invalidValue(Object value) {
		// Only reached with a non-null value, because null is handled as empty above.
		return new NotesException(4000, JavaString.getFormattedString("invalid_item_value", value.getClass().getName()));
	}

	/**
	 * A single value as its Java object (String, Double, DateTime, DateRange, or the bytes of
	 * custom data), a list as a Vector of them, no value as "".
	 */
	static Object unpackItemValue(Session session, ItemValue value) throws NotesException {
		switch (value.discriminator()) {
			case 0: return value.Str();
			case 1: return Double.valueOf(value.Num());
			case 5: return new DateTime(session, value.Dt());
			case 6: return new DateRange(session, value.Dr());
			case 9: return value.OctetArray();
			// List discriminators always come back as a Vector, never as a bare element.
			case 2: case 3: case 7: case 8: return unpackValues(session, value);
			// Every other discriminator reads as "", the documented "no value".
			default: return "";
		}
	}

	/**
	 * Every value as one Vector; no value gives a Vector holding "".
	 */
	static Vector unpackValues(Session session, ItemValue value) throws NotesException {
		Vector out = new Vector();
		switch (value.discriminator()) {
			case 2:
				for (double d : value.NumArray()) out.addElement(Double.valueOf(d));
				break;
			case 3:
				// The string list is returned as converted, bypassing "out".
				return strArrayToVector(value.StrArray());
			case 7:
				for (lotus.domino.corba.DateTime d : value.DtArray()) out.addElement(new DateTime(session, d));
				break;
			case 8:
				for (lotus.domino.corba.DateRange d : value.DrArray()) out.addElement(new DateRange(session, d));
				break;
			default:
				// The recursion ends: each discriminator that unpackItemValue passes back here is
				// handled by a case above, so the call never returns to this method.
				out.addElement(unpackItemValue(session, value));
		}
		return out;
	}

	static byte[] getLMBCS(Session session, String text) throws NotesException {
		return session.getRSession().getLMBCS(text);
	}
}
