/*
 * Server stand-in: a small formula evaluator standing in for the server's formula language. It
 * knows string and number literals, item names, parentheses, the comparisons = != <> < > <= >=,
 * & (and), | (or), ! (not), a leading SELECT, and @All, @True and @False. A value is a list; a
 * comparison holds when any pair of elements compares so, and a list is true when its first
 * element is a non-zero number.
 */
package standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lotus.domino.NotesException;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.ItemValue;

final class Formula
{
	private static final List<Object> TRUE = Collections.singletonList(1.0), FALSE = Collections.singletonList(0.0);

	private final String text;
	private final Note note;
	private int pos;

	private Formula(String text, Note note) {
		this.text = text;
		this.note = note;
	}

	/** The formula's value for the note (null: no note, so every item is empty). */
	static List<Object> evaluate(String formula, Note note) throws NotesException {
		Formula f = new Formula(formula, note);
		f.skip();
		if (f.word("SELECT")) f.skip();
		List<Object> v = f.or();
		f.skip();
		if (f.pos < f.text.length() && f.text.charAt(f.pos) == ';') { f.pos++; f.skip(); }
		if (f.pos < f.text.length()) throw f.fail();
		return v;
	}

	/** Whether a selection formula selects the note; an empty formula selects every note. */
	static boolean selects(String formula, Note note) throws NotesException {
		return formula == null || formula.trim().isEmpty() || isTrue(evaluate(formula, note));
	}

	static boolean isTrue(List<Object> v) {
		return !v.isEmpty() && v.get(0) instanceof Double && (Double) v.get(0) != 0;
	}

	/** A value as an item value: one text, number or date, a list of them, or no value. */
	static ItemValue itemValue(List<Object> v) {
		ItemValue out = new ItemValue();
		boolean numbers = !v.isEmpty() && v.stream().allMatch(o -> o instanceof Double);
		boolean dates = !v.isEmpty() && v.stream().allMatch(o -> o instanceof DateTime);
		if (v.isEmpty()) out.Empty(true);
		else if (numbers && v.size() == 1) out.Num((Double) v.get(0));
		else if (numbers) out.NumArray(v.stream().mapToDouble(o -> (Double) o).toArray());
		else if (dates && v.size() == 1) out.Dt((DateTime) v.get(0));
		else if (dates) out.DtArray(v.stream().toArray(DateTime[]::new));
		else if (v.size() == 1) out.Str(String.valueOf(v.get(0)));
		else out.StrArray(v.stream().map(String::valueOf).toArray(String[]::new));
		return out;
	}

	private NotesException fail() {
		return Servant.error(4000, "Formula error at " + pos + ": " + text);
	}

	private void skip() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
	}

	private boolean word(String w) {
		if (text.regionMatches(true, pos, w, 0, w.length())
				&& (pos + w.length() == text.length() || !Character.isLetterOrDigit(text.charAt(pos + w.length())))) {
			pos += w.length();
			return true;
		}
		return false;
	}

	private boolean symbol(String s) {
		skip();
		if (text.startsWith(s, pos)) { pos += s.length(); return true; }
		return false;
	}

	private List<Object> or() throws NotesException {
		List<Object> v = and();
		while (symbol("|")) { List<Object> r = and(); v = isTrue(v) || isTrue(r) ? TRUE : FALSE; }
		return v;
	}

	private List<Object> and() throws NotesException {
		List<Object> v = not();
		while (symbol("&")) { List<Object> r = not(); v = isTrue(v) && isTrue(r) ? TRUE : FALSE; }
		return v;
	}

	private List<Object> not() throws NotesException {
		skip();
		if (text.startsWith("!=", pos)) throw fail();
		if (symbol("!")) return isTrue(not()) ? FALSE : TRUE;
		return comparison();
	}

	private List<Object> comparison() throws NotesException {
		List<Object> left = primary();
		for (String op : new String[] {"!=", "<>", "<=", ">=", "=", "<", ">"}) {
			if (symbol(op)) {
				List<Object> right = primary();
				boolean equal = any(left, right, 0);
				switch (op) {
					case "=": return equal ? TRUE : FALSE;
					case "!=": case "<>": return equal ? FALSE : TRUE;
					case "<": return any(left, right, -1) ? TRUE : FALSE;
					case ">": return any(left, right, 1) ? TRUE : FALSE;
					case "<=": return equal || any(left, right, -1) ? TRUE : FALSE;
					default: return equal || any(left, right, 1) ? TRUE : FALSE;
				}
			}
		}
		return left;
	}

	/** Whether any pair compares with the given sign. */
	private static boolean any(List<Object> left, List<Object> right, int sign) {
		for (Object a : left)
			for (Object b : right) {
				Integer c = compare(a, b);
				if (c != null && Integer.signum(c) == sign) return true;
			}
		return false;
	}

	private static Integer compare(Object a, Object b) {
		if (a instanceof Double && b instanceof Double) return ((Double) a).compareTo((Double) b);
		if (a instanceof String && b instanceof String) return ((String) a).compareToIgnoreCase((String) b);
		if (a instanceof DateTime && b instanceof DateTime) {
			Instant x = Times.instant((DateTime) a), y = Times.instant((DateTime) b);
			return x == null || y == null ? null : x.compareTo(y);
		}
		return null;
	}

	private List<Object> primary() throws NotesException {
		skip();
		if (pos >= text.length()) throw fail();
		char c = text.charAt(pos);
		if (c == '(') {
			pos++;
			List<Object> v = or();
			if (!symbol(")")) throw fail();
			return v;
		}
		if (c == '"' || c == '{') {
			char close = c == '"' ? '"' : '}';
			StringBuilder s = new StringBuilder();
			for (pos++; pos < text.length() && text.charAt(pos) != close; pos++) {
				if (text.charAt(pos) == '\\' && pos + 1 < text.length()) pos++;
				s.append(text.charAt(pos));
			}
			if (pos++ >= text.length()) throw fail();
			return Collections.singletonList(s.toString());
		}
		if (Character.isDigit(c) || c == '.' || c == '-') {
			int start = pos++;
			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
			try {
				return Collections.singletonList(Double.valueOf(text.substring(start, pos)));
			}
			catch (NumberFormatException e) {
				throw fail();
			}
		}
		if (c == '@') {
			if (word("@All") || word("@True")) return TRUE;
			if (word("@False")) return FALSE;
			throw fail();
		}
		if (Character.isLetter(c) || c == '$' || c == '_') {
			int start = pos;
			while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '$' || text.charAt(pos) == '_')) pos++;
			NoteItem item = note == null ? null : note.item(text.substring(start, pos));
			return item == null ? Collections.singletonList("") : new ArrayList<>(item.values());
		}
		throw fail();
	}
}
