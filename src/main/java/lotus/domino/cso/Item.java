package lotus.domino.cso;

import java.io.IOException;
import java.util.Vector;

import lotus.domino.NotesException;
import lotus.domino.corba.IItem;
import lotus.domino.corba.ItemData;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.Transaction;

public class Item extends Base implements lotus.domino.Item
{
	int newID = 0;
	transient Document parent;
	transient ItemData data;

	Item(Document doc, ItemData data) throws NotesException {
		this(doc, data, 0);
	}

	Item(Document doc, ItemData data, int clientId) throws NotesException {
		super(data.remoteID, doc);
		parent = doc;
		this.data = data;
		newID = clientId;
	}

	String getNameNoValidate() {
		return data.name;
	}

	void reInit(ItemValue value) {
		data.values = value;
	}

	void reInit(ItemData data) {
		this.data = data;
	}

	void reInit(Transaction transaction) {
		data.remoteID = transaction.item;
		newID = 0;
	}

	boolean idEqual(IItem remoteID) {
		return data.remoteID != null && data.remoteID == remoteID;
	}

	void incClientRefCount() {
	}

	void markDeleted() {
	}

	IItem getRItem(boolean validate) {
		return data.remoteID;
	}

	void validate() throws NotesException {
		checkValid();
	}

	void doCreate(Document destination, String newName, boolean replace) throws NotesException {
		throw notImplemented();
	}

	private Session getSession() {
		return (Session) parent.getParentDatabase().getParent();
	}

	Vector getValues() throws NotesException {
		validate();
		return Utils.unpackValues(getSession(), data.values);
	}

	/** The first value if the item holds numbers, else 0. */
	double getValueDouble() throws NotesException {
		Object first = getValues().firstElement();
		return (first instanceof Double) ? ((Double) first).doubleValue() : 0;
	}

	int getValueInteger() throws NotesException {
		return (int) Math.round(getValueDouble());
	}

	/** The first value if the item holds text, else "". */
	String getValueString() throws NotesException {
		Object first = getValues().firstElement();
		return (first instanceof String) ? (String) first : "";
	}

	Object getValueCustomData(String className) throws IOException, ClassNotFoundException, NotesException {
		throw notImplemented();
	}

	byte[] getValueCustomDataBytes(String className) throws IOException, NotesException {
		throw notImplemented();
	}

	int getType() throws NotesException {
		return data.type;
	}

	Vector getValueDateTimeArray() throws NotesException {
		return getValues();
	}

	public void checkForcedUpdates() throws NotesException {
	}

	public lotus.domino.Item copyItemToDocument(lotus.domino.Document doc, String newName) throws NotesException {
		throw notImplemented();
	}

	public org.xml.sax.InputSource getInputSource() throws NotesException {
		throw notImplemented();
	}
}
