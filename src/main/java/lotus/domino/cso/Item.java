package lotus.domino.cso;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesEntityResolver;
import lotus.domino.NotesException;
import lotus.domino.corba.IItem;
import lotus.domino.corba.ItemData;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.Transaction;

/**
 * Client-side proxy for an item: a copy of the server's item data. An item queued in its
 * document's current batch has a client ID (newID) and no remote reference until the batch is sent.
 */
public class Item extends Base implements lotus.domino.Item
{
	/**
	 * 0 means the item is not queued, or its client ID is already spent.
	 */
	int newID = 0;
	transient Document parent;
	transient ItemData data;

	Item(Document doc, ItemData data) throws NotesException {
		this(doc, data, 0);
	}

	Item(Document doc, ItemData data, int clientId) throws NotesException {
		// A queued item has a null remoteID, so its base starts with no remote reference.
		super(data.remoteID, doc);
		parent = doc;
		this.data = data;
		newID = clientId;
	}

	String getNameNoValidate() {
		return data.name;
	}

	/** A replaced value; the type follows its kind. */
	void reInit(ItemValue value) {
		data.values = value;
		int kind = value.discriminator();
		// Kind 9 gives 14, kinds 1 and 2 give 0x0300, and every other kind from 5 up gives
		// DATETIMES. Kinds 0, 3, 4 and negatives give 0x0500. Kind 9 is tested first, so it never
		// reaches the ">= 5" branch.
		data.type = kind == 9 ? 14 : (kind == 1 || kind == 2) ? 0x0300 : kind >= 5 ? DATETIMES : 0x0500;
	}

	void reInit(ItemData data) {
		this.data = data;
	}

	/** The queued item now exists on the server: it takes the remote item, and its client ID is spent. */
	void reInit(Transaction transaction) {
		// The remote item is set in both the data and the base before the client ID is cleared.
		data.remoteID = transaction.item;
		setRBase(transaction.item);
		newID = 0;
	}

	boolean idEqual(IItem remoteID) {
		// This compares references, not equals. A queued item never matches.
		return data.remoteID != null && data.remoteID == remoteID;
	}

	void incClientRefCount() {
	}

	void markDeleted() throws NotesException {
		markInvalid();
	}

	/** The remote item; with validate, a queued item's batch is sent first so that it has one. */
	IItem getRItem(boolean validate) throws NotesException {
		// Without validate, a queued item returns null.
		if (validate && data.remoteID == null) parent.sendUpdates();
		return data.remoteID;
	}

	void validate() throws NotesException {
		checkValid();
	}

	/** Copies the item into destination on the server, replacing the items of that name when replace. */
	Item doCreate(Document destination, String newName, boolean replace) throws NotesException {
		validate();
		IItem rItem = getRItem(true);
		// The destination's queued changes reach the server before the copy is made there.
		destination.sendUpdates();
		ItemData copy = rItem.copyItemToDocument(destination.getRDocument(), STR(newName), replace);
		// A copy that carries a rich-text object becomes a RichTextItem.
		return copy.RTObject != null ? new RichTextItem(destination, copy) : new Item(destination, copy);
	}

	public lotus.domino.Item copyItemToDocument(lotus.domino.Document doc, String newName) throws NotesException {
		Item copy = doCreate((Document) doc, newName, false);
		((Document) doc).addItemToCache(copy);
		return copy;
	}

	private Session getSession() {
		return (Session) parent.getParentDatabase().getParent();
	}

	Vector getValues() throws NotesException {
		validate();
		return Utils.unpackValues(getSession(), data.values);
	}

	private Object first() throws NotesException {
		Vector values = getValues();
		return values.isEmpty() ? null : values.firstElement();
	}

	/** The first value if the item holds numbers, else 0. */
	double getValueDouble() throws NotesException {
		Object first = first();
		return (first instanceof Double) ? ((Double) first).doubleValue() : 0;
	}

	int getValueInteger() throws NotesException {
		// Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2. The long is then cut to
		// int: 3e9 becomes -1294967296.
		return (int) Math.round(getValueDouble());
	}

	/** The first value if the item holds text, else "". */
	String getValueString() throws NotesException {
		Object first = first();
		return (first instanceof String) ? (String) first : "";
	}

	Object getValueCustomData(String className) throws IOException, ClassNotFoundException, NotesException {
		// One serialized Java object is read from the bytes after the class name. The try closes
		// the stream.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(getValueCustomDataBytes(className)))) {
			return in.readObject();
		}
	}

	/**
	 * The custom data after its length byte and class name; the class name must be className's,
	 * unless that is null.
	 */
	byte[] getValueCustomDataBytes(String className) throws IOException, NotesException {
		validate();
		byte[] value = data.values.discriminator() == 9 ? data.values.OctetArray() : null;
		// The length byte is unsigned. For example, value[0] = 3 puts the class name in bytes 1 to
		// 3 and the data from byte 4.
		int start = value == null ? 0 : 1 + (value[0] & 0xFF);
		// The class names are compared as LMBCS bytes. A null className accepts any name.
		if (value == null || (className != null && !Arrays.equals(Arrays.copyOfRange(value, 1, start), Utils.getLMBCS(getSession(), className))))
			throw new NotesException(4582, JavaString.getString("not_custom_data"));
		return Arrays.copyOfRange(value, start, value.length);
	}

	int getType() throws NotesException {
		return data.type;
	}

	Vector getValueDateTimeArray() throws NotesException {
		return getValues();
	}

	public void checkForcedUpdates() throws NotesException {
	}

	public String getName() throws NotesException {
		validate();
		return data.name;
	}

	/** The values as text, separated by ";". */
	public String getText() throws NotesException {
		StringBuilder text = new StringBuilder();
		Vector values = getValues();
		for (int i = 0; i < values.size(); i++) {
			Object v = values.elementAt(i);
			if (i > 0) text.append(';');
			// Whole doubles print without a fraction: 3.0 gives "3", 2.5 gives "2.5". An empty
			// item gives "".
			text.append(v instanceof Double && (Double) v == Math.rint((Double) v) ? Long.toString(((Double) v).longValue()) : v);
		}
		return text.toString();
	}

	/** Removes the item from its document with the document's next batch. */
	public void remove() throws NotesException {
		validate();
		parent.removeItem(this);
	}

	/** The item's text as XML input whose system ID names the item in its document. */
	public org.xml.sax.InputSource getInputSource() throws NotesException {
		return NotesEntityResolver.newEntityInputSource(new StringReader(getText()), parent, getName());
	}
}
