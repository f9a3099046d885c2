/*
 * Server stand-in: one item of a note. The item is its own remote object (IItem), so the same
 * item keeps the same remote ID for as long as it exists.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import lotus.domino.corba.DateRange;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.IItem;
import lotus.domino.corba.IRichTextItem;
import lotus.domino.corba.ItemData;
import lotus.domino.corba.ItemFlags;
import lotus.domino.corba.ItemValue;

final class NoteItem extends Servant implements IItem
{
	static final int RICHTEXT = 1, USERDATA = 14, NUMBERS = 0x0300, DATETIMES = 0x0400, TEXT = 0x0500;

	final Note note;
	String name;
	int type;
	boolean summary = true, saveToDisk = true;
	ItemValue value;
	/** The rich text object, for a rich text item only. */
	IRichTextItem rtObject;

	NoteItem(Note note, String name, ItemValue value) {
		this.note = note;
		this.name = name;
		setValue(value);
	}

	/** Sets the value; the type follows from it. */
	void setValue(ItemValue value) {
		this.value = value;
		type = typeOf(value);
	}

	static int typeOf(ItemValue v) {
		switch (v.discriminator()) {
			case 0: case 3: case 4: return TEXT;
			case 1: case 2: return NUMBERS;
			case 5: case 6: case 7: case 8: return DATETIMES;
			case 9: return USERDATA;
			default: return 0;
		}
	}

	ItemData data() {
		ItemData d = new ItemData();
		d.name = name;
		d.type = type;
		d.flags = new ItemFlags();
		d.flags.isSummary = summary;
		d.flags.isSaveToDisk = saveToDisk;
		d.values = value;
		d.remoteID = this;
		d.RTObject = rtObject;
		return d;
	}

	/** The values as Java objects: String, Double, DateTime or DateRange structs, or byte[]. */
	List<Object> values() {
		List<Object> out = new ArrayList<>();
		switch (value.discriminator()) {
			case 0: out.add(value.Str()); break;
			case 1: out.add(value.Num()); break;
			case 2: for (double d : value.NumArray()) out.add(d); break;
			case 3: for (String s : value.StrArray()) out.add(s); break;
			case 5: out.add(value.Dt()); break;
			case 6: out.add(value.Dr()); break;
			case 7: for (DateTime d : value.DtArray()) out.add(d); break;
			case 8: for (DateRange d : value.DrArray()) out.add(d); break;
			case 9: out.add(value.OctetArray()); break;
		}
		return out;
	}

	/** The first value as text, "" when there is none. */
	String text() {
		List<Object> v = values();
		if (v.isEmpty()) return "";
		Object o = v.get(0);
		if (o instanceof Double) {
			double d = (Double) o;
			return d == Math.rint(d) ? Long.toString((long) d) : Double.toString(d);
		}
		return o instanceof String ? (String) o : String.valueOf(o);
	}
}
