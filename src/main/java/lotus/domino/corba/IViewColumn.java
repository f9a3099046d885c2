/*
 * Setters for the writable properties of a remote view column: alignment, column and header fonts,
 * formula, sorting and resort options, number and date-time formats, title, width and position.
 * The interface has no getters; current values arrive in ViewColumnData and ViewColumnDataV1_10
 * structs, and the V1_10 struct carries a reference to this remote column. Each setter sends one
 * value to the server and may raise NotesException.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

public interface IViewColumn extends IBase
{
	/**
	 * The int codes pass unchanged to the remote column; nothing in this interface names their
	 * values or limits their range.
	 */
	void setAlignment(int value) throws NotesException;
	void setDateFmt(int value) throws NotesException;
	void setFontColor(int value) throws NotesException;
	void setFontFace(String value) throws NotesException;
	void setFontPointSize(int value) throws NotesException;
	/**
	 * The whole style is one int here, while setFontBold through setFontStrikethrough below each
	 * change a single attribute as a boolean.
	 */
	void setFontStyle(int value) throws NotesException;
	void setFormula(String value) throws NotesException;
	void setHeaderAlignment(int value) throws NotesException;
	void setAccentSensitiveSort(boolean value) throws NotesException;
	void setCaseSensitiveSort(boolean value) throws NotesException;
	void setHidden(boolean value) throws NotesException;
	void setHideDetail(boolean value) throws NotesException;
	void setResize(boolean value) throws NotesException;
	void setResortAscending(boolean value) throws NotesException;
	void setResortDescending(boolean value) throws NotesException;
	void setResortToView(boolean value) throws NotesException;
	void setSecondaryResort(boolean value) throws NotesException;
	void setSecondaryResortDescending(boolean value) throws NotesException;
	void setShowTwistie(boolean value) throws NotesException;
	void setSortDescending(boolean value) throws NotesException;
	void setSorted(boolean value) throws NotesException;
	void setListSep(int value) throws NotesException;
	void setNumberAttrib(int value) throws NotesException;
	void setNumberDigits(int value) throws NotesException;
	void setNumberFormat(int value) throws NotesException;
	void setTimeDateFmt(int value) throws NotesException;
	void setTimeFmt(int value) throws NotesException;
	void setTimeZoneFmt(int value) throws NotesException;
	void setTitle(String value) throws NotesException;
	void setWidth(int value) throws NotesException;
	/**
	 * The header font has its own color, face, size and style setters; its boolean attribute
	 * setters follow further down, with strikethrough last.
	 */
	void setHeaderFontColor(int value) throws NotesException;
	void setHeaderFontFace(String value) throws NotesException;
	void setHeaderFontPointSize(int value) throws NotesException;
	void setHeaderFontStyle(int value) throws NotesException;
	void setSecondaryResortColumnIndex(int value) throws NotesException;
	void setFontBold(boolean value) throws NotesException;
	void setFontItalic(boolean value) throws NotesException;
	void setFontUnderline(boolean value) throws NotesException;
	void setFontStrikethrough(boolean value) throws NotesException;
	void setHeaderFontBold(boolean value) throws NotesException;
	void setHeaderFontItalic(boolean value) throws NotesException;
	void setHeaderFontUnderline(boolean value) throws NotesException;
	/**
	 * Parens, percent and punctuated each toggle one attribute as a boolean, next to
	 * setNumberAttrib, which takes the whole int.
	 */
	void setNumberAttribParens(boolean value) throws NotesException;
	void setNumberAttribPercent(boolean value) throws NotesException;
	void setNumberAttribPunctuated(boolean value) throws NotesException;
	void setResortToViewName(String value) throws NotesException;
	void setPosition(int value) throws NotesException;
	void setHeaderFontStrikethrough(boolean value) throws NotesException;
}
