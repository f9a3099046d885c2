/*
 * Server stand-in: a note collection of one database: the kinds of note it selects, the note IDs it
 * collected, and the set operations on them.
 */
package standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

import lotus.domino.NotesException;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.IBase;
import lotus.domino.corba.INoteCollection;

final class NoteCollectionServant extends Servant implements INoteCollection
{
	final DatabaseServant database;
	private int select;
	private final TreeSet<Integer> ids = new TreeSet<>();

	NoteCollectionServant(DatabaseServant database, boolean selectAll) {
		this.database = database;
		if (selectAll) select = (ACL << 1) - 1;
	}

	/** The kind of a note as a selection bit; 0 for a kind the server keeps no notes of. */
	private static int kind(Note n) {
		String flags = n.text("$Flags");
		switch (n.noteClass) {
			case Note.DOCUMENT: return n.profileName.isEmpty() ? DOCUMENTS : PROFILES;
			case Note.FORM: return flags.contains("U") ? SUBFORMS : flags.contains("m") ? OUTLINES : FORMS;
			case Note.VIEW: return Db.isFolder(n) ? FOLDERS : VIEWS;
			case Note.AGENT: return AGENTS;
			case Note.ICON: return ICON;
			case Note.FIELD: return SHARED_FIELDS;
			case Note.INFO: return HELP_ABOUT;
			case Note.HELP: return HELP_USING;
			case Note.HELP_INDEX: return HELP_INDEX;
			case Note.REPLFORMULA: return REPLICATION_FORMULAS;
			case Note.ACL: return ACL;
			default: return 0;
		}
	}

	/** The note IDs of a server object, or the note ID itself when there is none. */
	private static Collection<Integer> ids(IBase obj, int noteID) {
		if (obj instanceof NoteCollectionServant) return new ArrayList<>(((NoteCollectionServant) obj).ids);
		if (obj instanceof DocumentCollectionServant) return ((DocumentCollectionServant) obj).notes.stream().map(n -> n.id).toList();
		if (obj instanceof DocumentServant) noteID = ((DocumentServant) obj).note.id;
		if (obj instanceof FormServant) noteID = ((FormServant) obj).note.id;
		if (obj instanceof AgentServant) noteID = ((AgentServant) obj).note.id;
		if (obj instanceof ViewServant) noteID = ((ViewServant) obj).note.id;
		return Collections.singleton(noteID);
	}

	private static String hex(Integer noteID) {
		return noteID == null ? "" : Integer.toHexString(noteID).toUpperCase();
	}

	public void setSelect(int kinds, boolean value) {
		select = value ? select | kinds : select & ~kinds;
	}

	public int getSelect() {
		return select;
	}

	/** Notes modified after since are collected; the returned build time is the next build's since. */
	public DateTime buildCollection(String formula, DateTime since) throws NotesException {
		Instant now = Times.now(), after = Times.instant(since);
		ids.clear();
		for (Note n : database.db.notes(-1))
			if ((kind(n) & select) != 0 && (after == null || n.modified.isAfter(after)) && Formula.selects(formula, n)) ids.add(n.id);
		return Times.struct(now, database.session.server.zone);
	}

	public void clearCollection() {
		ids.clear();
	}

	public void add(IBase obj, int noteID) {
		ids.addAll(ids(obj, noteID));
	}

	public void remove(IBase obj, int noteID) {
		ids.removeAll(ids(obj, noteID));
	}

	public void intersect(IBase obj, int noteID) {
		ids.retainAll(ids(obj, noteID));
	}

	public String getFirstNoteID() {
		return ids.isEmpty() ? "" : hex(ids.first());
	}

	public String getNextNoteID(int noteID) {
		return hex(ids.higher(noteID));
	}

	public String getLastNoteID() {
		return ids.isEmpty() ? "" : hex(ids.last());
	}

	public String getPrevNoteID(int noteID) {
		return hex(ids.lower(noteID));
	}

	public String getUNID(int noteID) throws NotesException {
		Note n = database.db.byID(noteID);
		if (n == null) throw error(4091, "Invalid note ID " + hex(noteID));
		return n.unid;
	}

	public int getCount() {
		return ids.size();
	}
}
