/*
 * Server stand-in: one database, kept in memory by its file path: its design information, its
 * notes by note ID, and its dates.
 */
package standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import lotus.domino.ACL;

final class Db
{
	private static final Random ids = new Random();

	final Server server;
	final String path;
	String title = "", categories = "", templateName = "", designTemplateName = "";
	String replicaID = hex(16);
	Instant created = Times.now(), modified = created;
	boolean isPublicAddressBook;
	boolean documentLockingEnabled;
	/** The settings the database object keeps (quota, warning and maximum size in KB; undelete expiry in hours). */
	int sizeQuota, sizeWarning, maxSize = 64 << 20, ftIndexFrequency, undeleteExpireTime = 48;
	double limitRevisions, limitUpdatedBy;
	boolean delayUpdates, multiDbIndexing, designLockingEnabled, inService = true, pendingDelete, listInDbCatalog = true, folderReferencesEnabled;
	final BitSet options = new BitSet();
	/** When the database was last fixed up and full-text indexed (null: never; no index). */
	Instant lastFixup, lastFTIndexed;
	/** The access control list: levels (0 no access to 6 manager) by canonical name, and its change log. */
	final TreeMap<String, Integer> acl = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	final List<String> aclLog = new ArrayList<>();
	/** Saved notes by note ID, deleted ones included until removed for good. */
	final TreeMap<Integer, Note> notes = new TreeMap<>();
	private int nextID = 0x8F6;

	Db(Server server, String path) {
		this.server = server;
		this.path = path.replace('\\', '/');
		acl.put("-Default-", ACL.LEVEL_DESIGNER);
		acl.put(server.name, ACL.LEVEL_MANAGER);
	}

	static synchronized String hex(int digits) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < digits; i++) s.append(Character.toUpperCase(Character.forDigit(ids.nextInt(16), 16)));
		return s.toString();
	}

	String fileName() {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** A new note, not yet saved: it has a UNID but no note ID. */
	Note createNote(int noteClass) {
		return new Note(this, noteClass);
	}

	/** Saves a note: a new one gets its note ID; the note and the database are modified now. */
	synchronized void save(Note note) {
		if (note.id == 0) {
			note.id = nextID;
			nextID += 4;
		}
		notes.put(note.id, note);
		note.saves++;
		note.modified = modified = Times.now();
	}

	synchronized Note byID(int id) {
		Note n = notes.get(id);
		return n == null || n.deleted ? null : n;
	}

	synchronized Note byUNID(String unid) {
		for (Note n : notes.values())
			if (!n.deleted && n.unid.equalsIgnoreCase(unid)) return n;
		return null;
	}

	/** The live notes of the classes in the mask. */
	synchronized List<Note> notes(int classMask) {
		List<Note> out = new ArrayList<>();
		for (Note n : notes.values())
			if (!n.deleted && (n.noteClass & classMask) != 0) out.add(n);
		return out;
	}

	/** A folder is a view note whose $Flags item holds "F". */
	static boolean isFolder(Note note) {
		return note.noteClass == Note.VIEW && note.text("$Flags").contains("F");
	}

	/** The folder of that name, or null. */
	Note folder(String name) {
		Note f = design(Note.VIEW, name);
		return f != null && isFolder(f) ? f : null;
	}

	/** The design note of this class with this title ($TITLE, or one of its "|" aliases), case ignored. */
	synchronized Note design(int noteClass, String name) {
		for (Note n : notes(noteClass))
			for (String alias : n.text("$TITLE").split("\\|"))
				if (alias.trim().equalsIgnoreCase(name.trim())) return n;
		return null;
	}

	/** A design note's name: its $TITLE up to the first alias. */
	static String name(Note design) {
		return design.text("$TITLE").split("\\|")[0].trim();
	}
}
