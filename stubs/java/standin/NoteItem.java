/*
 * Server stand-in: one item of a note. The item is its own remote object (IItem), so the same
 * item keeps the same remote ID for as long as it exists. A rich text item is also its own rich
 * text object, a MIME item its own MIME entity, and a $FILE item (its value the file name) an
 * attachment.
 */
package standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import lotus.domino.NotesException;
import lotus.domino.corba.DateRange;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IEmbeddedObject;
import lotus.domino.corba.IItem;
import lotus.domino.corba.IMIMEEntity;
import lotus.domino.corba.IRichTextItem;
import lotus.domino.corba.ItemData;
import lotus.domino.corba.ItemFlags;
import lotus.domino.corba.ItemValue;

final class NoteItem extends Servant implements IItem, IRichTextItem, IEmbeddedObject, IMIMEEntity
{
	static final int RICHTEXT = 1, USERDATA = 14, NUMBERS = 0x0300, DATETIMES = 0x0400, TEXT = 0x0500;
	static final int MIME_PART = 25;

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
		return v.isEmpty() ? "" : format(v.get(0));
	}

	/** One value as text: a whole number without a fraction, a date/time as its instant ("" for a wildcard). */
	static String format(Object o) {
		if (o instanceof Double) {
			double d = (Double) o;
			return d == Math.rint(d) ? Long.toString((long) d) : Double.toString(d);
		}
		if (o instanceof DateTime) {
			Instant t = Times.instant((DateTime) o);
			return t == null ? "" : t.toString();
		}
		if (o instanceof DateRange) return format(((DateRange) o).start) + " - " + format(((DateRange) o).end);
		return o instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) o) : String.valueOf(o);
	}

	/** A copy of this item, named name, added to note. */
	NoteItem copyTo(Note note, String name) {
		NoteItem c = note.add(name, value);
		c.type = type;
		c.summary = summary;
		c.saveToDisk = saveToDisk;
		if (rtObject != null) c.rtObject = c;
		return c;
	}

	/** Copies the item into the document (replacing the items of that name when replace), under newName unless it is "". */
	public ItemData copyItemToDocument(IDocument doc, String newName, boolean replace) throws NotesException {
		Note to = ((DocumentServant) doc).note;
		String n = newName.isEmpty() ? name : newName;
		synchronized (to) {
			if (replace) to.items.removeIf(i -> i.name.equalsIgnoreCase(n));
			return copyTo(to, n).data();
		}
	}

	/** As an attachment: the file name the item holds. */
	public String getName() throws NotesException {
		return text();
	}
}
