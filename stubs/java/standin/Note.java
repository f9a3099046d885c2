/*
 * Server stand-in: one note (a document or a design element) with its items and header.
 */
package standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lotus.domino.corba.ItemValue;

final class Note
{
	static final int DOCUMENT = 0x0001, INFO = 0x0002, FORM = 0x0004, VIEW = 0x0008, ICON = 0x0010,
		DESIGN = 0x0020, ACL = 0x0040, HELP_INDEX = 0x0080, HELP = 0x0100, AGENT = 0x0200,
		FIELD = 0x0400, REPLFORMULA = 0x0800;

	final Db db;
	int id;
	String unid = Db.hex(32);
	int noteClass;
	final List<NoteItem> items = new ArrayList<>();
	Instant created = Times.now(), modified = created, accessed = created;
	/** How many times the note was saved: a handle's copy that counts fewer was read before the last save. */
	int saves;
	boolean deleted;
	String parentUNID = "";
	boolean encryptOnSend, saveMessageOnSend, signOnSend;
	boolean signed, encrypted;
	String signer = "";
	String profileName = "", profileUser = "";
	/** For a folder: the UNIDs of its documents. */
	final Set<String> members = new LinkedHashSet<>();
	/** What a design note needs beyond its items (a view's columns, say), kept by its owner. */
	Object design;
	/** The users who hold the saved note's lock; empty when it is not locked. */
	final List<String> lockHolders = new ArrayList<>();

	Note(Db db, int noteClass) {
		this.db = db;
		this.noteClass = noteClass;
	}

	synchronized NoteItem item(String name) {
		for (NoteItem i : items)
			if (i.name.equalsIgnoreCase(name)) return i;
		return null;
	}

	/** The items as they are now. */
	synchronized List<NoteItem> items() {
		return new ArrayList<>(items);
	}

	synchronized List<NoteItem> items(String name) {
		List<NoteItem> out = new ArrayList<>();
		for (NoteItem i : items)
			if (i.name.equalsIgnoreCase(name)) out.add(i);
		return out;
	}

	/** The first value of the item as text, "" when there is none. */
	String text(String name) {
		NoteItem i = item(name);
		return i == null ? "" : i.text();
	}

	synchronized NoteItem add(String name, ItemValue value) {
		NoteItem i = new NoteItem(this, name, value);
		items.add(i);
		return i;
	}

	/** Replaces every item of the name with one holding the value. */
	synchronized NoteItem set(String name, ItemValue value) {
		items.removeIf(i -> i.name.equalsIgnoreCase(name));
		return add(name, value);
	}

	NoteItem set(String name, String text) {
		ItemValue v = new ItemValue();
		v.Str(text);
		return set(name, v);
	}

	String noteIDText() {
		return id == 0 ? "" : Integer.toHexString(id).toUpperCase();
	}

	boolean isResponse() {
		return !parentUNID.isEmpty();
	}

	/** Takes the header and copies of the items of another note; ID, UNID, folder members and locks stay. */
	synchronized void take(Note from) {
		synchronized (from) {
			noteClass = from.noteClass;
			created = from.created;
			modified = from.modified;
			saves = from.saves;
			accessed = from.accessed;
			deleted = from.deleted;
			parentUNID = from.parentUNID;
			encryptOnSend = from.encryptOnSend;
			saveMessageOnSend = from.saveMessageOnSend;
			signOnSend = from.signOnSend;
			signed = from.signed;
			encrypted = from.encrypted;
			signer = from.signer;
			profileName = from.profileName;
			profileUser = from.profileUser;
			items.clear();
			for (NoteItem i : from.items) i.copyTo(this, i.name);
		}
	}

	/** A handle's copy stands for the saved note it was taken from: the same database and UNID. */
	public boolean equals(Object o) {
		return o instanceof Note && ((Note) o).db == db && ((Note) o).unid.equalsIgnoreCase(unid);
	}

	public int hashCode() {
		return unid.toUpperCase().hashCode();
	}
}
