/*
 * Server stand-in: one column of a view. It keeps the column's data in the two structs the client
 * receives, and stores each change with the bit layouts the client caches.
 */
package standin;

import java.util.List;

import lotus.domino.corba.IViewColumn;
import lotus.domino.corba.ViewColumnData;
import lotus.domino.corba.ViewColumnDataV1_10;

/**
 * Keeps one column's settings in the vc and vc110 structs and writes each setter straight into
 * them. Boolean options set or clear single bits of flags1 or of a font or number attribute byte,
 * and the two alignments go into bit fields of flags2. data() returns copies of both structs,
 * linked through prev.
 */
final class ViewColumnServant extends Servant implements IViewColumn
{
	/** The columns of the view, this one included, in position order. */
	final List<ViewColumnServant> columns;
	final ViewColumnData vc;
	final ViewColumnDataV1_10 vc110;

	/** Appends a column with this data to the view's columns. */
	ViewColumnServant(List<ViewColumnServant> columns, ViewColumnData vc, ViewColumnDataV1_10 vc110) {
		this.columns = columns;
		this.vc = vc;
		this.vc110 = vc110;
		vc110.prev = vc;
		vc110.viewColumnObject = this;
		vc.position = columns.size() + 1;
		columns.add(this);
	}

	/** Appends a plain column showing the item. */
	ViewColumnServant(List<ViewColumnServant> columns, String item) {
		this(columns, new ViewColumnData(), new ViewColumnDataV1_10());
		vc.isField = true;
		vc.title = vc.fieldName = vc.formula = item;
		vc.width = 10;
		vc.fontFace = vc110.headerFontFace = vc110.resortToViewName = "";
	}

	ViewColumnDataV1_10 data() {
		ViewColumnDataV1_10 d = copy(vc110);
		d.prev = copy(vc);
		return d;
	}

	private void flag(long bit, boolean value) {
		vc.flags1 = value ? vc.flags1 | bit : vc.flags1 & ~bit;
	}

	private static byte bit(byte attrib, int bit, boolean value) {
		return (byte) (value ? attrib | bit : attrib & ~bit);
	}

	public void setAlignment(int value) {
		vc.flags2 = (vc.flags2 & ~3) | (value & 3);
	}

	public void setHeaderAlignment(int value) {
		vc.flags2 = (vc.flags2 & ~0xc0) | ((value << 6) & 0xc0);
	}

	/** Moves the column to the position (1 is the first) and renumbers the view's columns. */
	public void setPosition(int value) {
		synchronized (columns) {
			columns.remove(this);
			columns.add(Math.max(0, Math.min(value - 1, columns.size())), this);
			for (int i = 0; i < columns.size(); i++) columns.get(i).vc.position = i + 1;
		}
	}

	public void setSorted(boolean value) {
		flag(0x1, value);
	}

	public void setSortDescending(boolean value) {
		flag(0x4, value);
	}

	public void setHidden(boolean value) {
		flag(0x8, value);
	}

	public void setHideDetail(boolean value) {
		flag(0x20, value);
	}

	/** The stored bit means fixed width. */
	public void setResize(boolean value) {
		flag(0x80, !value);
	}

	public void setResortAscending(boolean value) {
		flag(0x100, value);
	}

	public void setResortDescending(boolean value) {
		flag(0x200, value);
	}

	public void setShowTwistie(boolean value) {
		flag(0x400, value);
	}

	public void setResortToView(boolean value) {
		flag(0x800, value);
	}

	public void setSecondaryResort(boolean value) {
		flag(0x1000, value);
	}

	public void setSecondaryResortDescending(boolean value) {
		flag(0x2000, value);
	}

	public void setCaseSensitiveSort(boolean value) {
		vc.isCaseSen = value;
	}

	public void setAccentSensitiveSort(boolean value) {
		vc.isAccentSen = value;
	}

	public void setTitle(String value) {
		vc.title = value;
	}

	public void setFormula(String value) {
		vc.formula = value;
	}

	public void setWidth(int value) {
		vc.width = value;
	}

	public void setListSep(int value) {
		vc.listSep = value;
	}

	public void setFontFace(String value) {
		vc.fontFace = value;
	}

	public void setFontColor(int value) {
		vc.fontColor = (byte) value;
	}

	public void setFontPointSize(int value) {
		vc.fontPointSize = (byte) value;
	}

	public void setFontStyle(int value) {
		vc.fontAttrib = (byte) value;
	}

	public void setFontBold(boolean value) {
		vc.fontAttrib = bit(vc.fontAttrib, 1, value);
	}

	public void setFontItalic(boolean value) {
		vc.fontAttrib = bit(vc.fontAttrib, 2, value);
	}

	public void setFontUnderline(boolean value) {
		vc.fontAttrib = bit(vc.fontAttrib, 4, value);
	}

	public void setFontStrikethrough(boolean value) {
		vc.fontAttrib = bit(vc.fontAttrib, 8, value);
	}

	public void setNumberDigits(int value) {
		vc.numDigits = (byte) value;
	}

	public void setNumberFormat(int value) {
		vc.numFormat = (byte) value;
	}

	public void setNumberAttrib(int value) {
		vc.numAttrib = (byte) value;
	}

	public void setNumberAttribPunctuated(boolean value) {
		vc.numAttrib = bit(vc.numAttrib, 1, value);
	}

	public void setNumberAttribParens(boolean value) {
		vc.numAttrib = bit(vc.numAttrib, 2, value);
	}

	public void setNumberAttribPercent(boolean value) {
		vc.numAttrib = bit(vc.numAttrib, 4, value);
	}

	public void setDateFmt(int value) {
		vc.tDate = (byte) value;
	}

	public void setTimeFmt(int value) {
		vc.tTime = (byte) value;
	}

	public void setTimeZoneFmt(int value) {
		vc.tZone = (byte) value;
	}

	public void setTimeDateFmt(int value) {
		vc.tStruct = (byte) value;
	}

	public void setHeaderFontColor(int value) {
		vc110.headerFontColor = value;
	}

	public void setHeaderFontFace(String value) {
		vc110.headerFontFace = value;
	}

	public void setHeaderFontPointSize(int value) {
		vc110.headerFontPointSize = (byte) value;
	}

	public void setHeaderFontStyle(int value) {
		vc110.headerFontAttrib = (byte) value;
	}

	public void setHeaderFontBold(boolean value) {
		vc110.headerFontAttrib = bit(vc110.headerFontAttrib, 1, value);
	}

	public void setHeaderFontItalic(boolean value) {
		vc110.headerFontAttrib = bit(vc110.headerFontAttrib, 2, value);
	}

	public void setHeaderFontUnderline(boolean value) {
		vc110.headerFontAttrib = bit(vc110.headerFontAttrib, 4, value);
	}

	public void setHeaderFontStrikethrough(boolean value) {
		vc110.headerFontAttrib = bit(vc110.headerFontAttrib, 8, value);
	}

	public void setSecondaryResortColumnIndex(int value) {
		vc110.secondaryResortColumnIndex = value;
	}

	public void setResortToViewName(String value) {
		vc110.resortToViewName = value;
	}
}
