/*
 * A plain snapshot of one view column's settings: title, field or formula, position, width and
 * font. Number and date-time formats travel as single bytes, and two flag sets travel as flags1 (a
 * long) and flags2 (an int). Case and accent sensitivity are booleans.
 */
package lotus.domino.corba;

public final class ViewColumnData implements org.omg.CORBA.portable.IDLEntity
{
	public boolean isField;
	public String title;
	public String fieldName;
	public int position;
	public String formula;
	public int width;
	public int listSep;
	public long flags1;
	public int flags2;
	public String fontFace;
	public byte fontAttrib;
	public byte fontColor;
	public byte fontPointSize;
	public byte numDigits;
	public byte numFormat;
	public byte numAttrib;
	public byte tDate;
	public byte tTime;
	public byte tZone;
	public byte tStruct;
	public boolean isCaseSen;
	public boolean isAccentSen;

	public ViewColumnData() {
	}
}
