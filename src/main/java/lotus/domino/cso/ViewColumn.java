package lotus.domino.cso;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.IViewColumn;
import lotus.domino.corba.ViewColumnData;
import lotus.domino.corba.ViewColumnDataV1_10;

/**
 * Client-side view of one column of a View. Reads come from cached column data (vc, and vc110 for
 * 1.10 fields). Each setter sends the change to the remote column first and then mirrors it into
 * that cache, so later getters see the new value without another round trip.
 */
public class ViewColumn extends Base
implements lotus.domino.ViewColumn {

  /**
   * Marks this column as removed; later calls that validate the column fail.
   * 
   * @exception NotesException
   *              if this ViewColumn has already been removed or is invalid
   */
	@Override
  public void remove() throws NotesException {
    // The check and the flag write happen under one lock, so two concurrent remove calls cannot
    // both pass validate; the second one throws.
    synchronized (this) {
      // Validating before marking means removing an already removed column fails rather than
      // passing silently.
      validate();
      deleted = true;
    }
  }

  /**
   * Returns the parent View.
   * 
   * @return parent View
   */
	@Override
  public lotus.domino.View getParent() {

    // This is null once markInvalid has run.
    return parent;

  }

  /**
   * Tests if the column is a field.
   * 
   * @return true if the column is a Field.
   */
	@Override
  public boolean isField() {

    // Reads the cached data directly with no validate call, so this still answers after remove or
    // invalidation.
    return (vc.isField);

  }

  /**
   * Tests if the column is a Formula.
   * 
   * @return true if the column is a Formula.
   */
	@Override
  public boolean isFormula() {

    // A column is a formula exactly when it is not a field; no separate flag is kept.
    return (!vc.isField);

  }

  /**
   * Gets the title of the column.
   * 
   * @return title of the column.
   */
	@Override
  public String getTitle() {

    return vc.title;

  }

  /**
   * Returns the column title.
   */
  @Override
public String toString() {

    return getTitle();

  }

  /**
   * Get name of field if column is a field.
   * 
   * @return field name
   */
	@Override
  public String getItemName() {

    return vc.fieldName;

  }

  /**
   * Get position of column in the parent View
   * 
   * @return position of the column
   */
	@Override
  public int getPosition() {

    return vc.position;

  }

  /**
   * Get formula for the column.
   * 
   * @return formula or "" if none is set
   */
	@Override
  public String getFormula() {

    // A missing formula is reported as an empty string, never null.
    return (vc.formula != null) ? vc.formula : "";

  }

  /**
   * Get width of column.
   * 
   * @return column width
   */
	@Override
  public int getWidth() {

    return vc.width;

  }

  /**
   * Get list separator.
   * 
   * @return list separator \ lIST_SEP_SPACE(0)lIST_SEP_COMMA(1)
   *         lIST_SEP_SEMICOLON(2)lIST_SEP_NEWLINE(3)
   */
	@Override
  public int getListSep() {

    return vc.listSep;

  }

  /**
   * Get column alignment.
   * 
   * @return column alignment ALIGNMENT_LEFT(0)
   *         ALIGNMENT_CENTER(1) ALIGNMENT_RIGHT(2)
   */
	@Override
  public int getAlignment() {

    // Column alignment lives in the low two bits of flags2. For example, flags2 0x82 gives 2
    // (right). The header alignment bits above it are ignored here.
    return vc.flags2 & 3;

  }

  /**
   * Get header alignment.
   * 
   * @return header alignment ALIGNMENT_LEFT(0) ALIGNMENT_CENTER(1)
   *         ALIGNMENT_RIGHT(2)
   */
	@Override
  public int getHeaderAlignment() {

    // Header alignment lives in bits 6 and 7 of flags2. For example, flags2 0x82 gives (0x80 >>>
    // 6) = 2 (right), and the low alignment bits are masked out.
    return ((vc.flags2 & 0xc0) >>> 6);

  }

  /**
   * Get font name.
   * 
   * @return the name of the font.
   */
	@Override
  public String getFontFace() {

    return vc.fontFace;

  }

  /**
   * Get font style.
   * 
   * @return font style, 1 for bold, 2 for italics, 4 for underline, 8 for
   *         strikethrough
   */
	@Override
  public int getFontStyle() {

    return vc.fontAttrib;

  }

  /**
   * Gets font color.
   * 
   * @return font color number
   * @see lotus.domino.View
   *      <P>
   */
	@Override
  public int getFontColor() {

    return vc.fontColor;

  }

  /**
   * Gets font point size.
   * 
   * @return font size ranges from 0 to 255.
   */
	@Override
  public int getFontPointSize() {

    return vc.fontPointSize;

  }

  /**
   * Get number of digits to the right of the decimal point.
   * 
   * @return number of digits 0 for Whole number 1..15 number
   * @see lotus.domino.View
   */
	@Override
  public int getNumberDigits() {

    return vc.numDigits;

  }

  /**
   * Get number format.
   * 
   * @return number format FMT_GENERAL(0), FMT_FIXED(1), FMT_SCIENTIFIC(2),
   *         FMT_CURRENCY(3)
   */
	@Override
  public int getNumberFormat() {

    return vc.numFormat;

  }

  /**
   * Get number attributes.
   * 
   * @return number attributes which may be one or more of ATTR_PUNCTUATED(1),
   *         ATTR_PARENS(2) or ATTR_PCNT(4)
   */
	@Override
  public int getNumberAttrib() {

    return vc.numAttrib;

  }

  /**
   * Get date format.
   * 
   * @return SHOW_DAY = (1), date format as day SHOW_MONTH = (2), date format as
   *         month SHOW_YEAR = (4), date format as year
   */
	@Override
  public int getDateFmt() {

    return vc.tDate;

  }

  /**
   * Get time format.
   * 
   * @return TIME_24HOUR = (1), time is displayed in 24 hour clock format
   */
	@Override
  public int getTimeFmt() {

    return vc.tTime;

  }

  /**
   * Get time zone format.
   * 
   * @return SHOW_ZONE = (1), show timezone
   */
	@Override
  public int getTimeZoneFmt() {

    return vc.tZone;

  }

  /**
   * Get timedate format.
   * 
   * @return DT_DATE = (1), date only DT_TIME = (2), time only DT_DATETIME = (3),
   *         date and time DT_CALC = (4), varies depending on value
   */
	@Override
  public int getTimeDateFmt() {

    return vc.tStruct;

  }

  /**
   * Tests if column is sorted.
   * 
   * @return true = sorted, false = not sorted.
   */
	@Override
  public boolean isSorted() {

    // flags1 bit map as read here: 0x1 sorted, 0x2 category, 0x4 descending, 0x8 hidden, 0x10
    // response, 0x20 hide detail, 0x40 icon, 0x80 fixed width, 0x100 resort ascending, 0x200
    // resort descending, 0x400 twistie, 0x800 resort to view, 0x1000 secondary resort, 0x2000
    // secondary resort descending.
    return ((vc.flags1 & 1) != 0);

  }

  /**
   * Tests if column is used for categorization.
   * 
   * @return true = column is used for categorization, false = column is not used
   *         for categorization.
   */
	@Override
  public boolean isCategory() {

    return ((vc.flags1 & 2) != 0);

  }

  /**
   * Tests if the column is hidden.
   * 
   * @return true = column is hidden, false = column is not hidden.
   */
	@Override
  public boolean isHidden() {

    return ((vc.flags1 & 8) != 0);

  }

  /**
   * Tests if column contains respond-type items.
   * 
   * @return true = column contains respond-type items, false = column does not
   *         contain respond-type items.
   */
	@Override
  public boolean isResponse() {

    return ((vc.flags1 & 0x10) != 0);

  }

  /**
   * Tests if column is sorted in descending order.
   * 
   * @return true = column is sorted in descending order, false = column is not
   *         sorted in descending order.
   */
	@Override
  public boolean isSortDescending() {

    return ((vc.flags1 & 4) != 0);

  }

  /**
   * Get 'Hide When Column Type Is Simple Function' property setting
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isHideDetail() {

    return ((vc.flags1 & 0x20) != 0);

  }

  /**
   * Get 'Display values as icons' property setting
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isIcon() {

    return ((vc.flags1 & 0x40) != 0);

  }

  /**
   * Get resize property
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isResize() {

    // This bit is inverted: 0x80 set means the column cannot be resized, so a clear bit returns
    // true. setResize stores !value to match.
    return ((vc.flags1 & 0x80) == 0);

  }

  /**
   * Is ascending resort property used?
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isResortAscending() {

    return ((vc.flags1 & 0x100) != 0);

  }

  /**
   * Is descending resort property used?
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isResortDescending() {

    return ((vc.flags1 & 0x200) != 0);

  }

  /**
   * Is twistie property used?
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isShowTwistie() {

    return ((vc.flags1 & 0x400) != 0);

  }

  /**
   * Is resort to view property used?
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isResortToView() {

    return ((vc.flags1 & 0x800) != 0);

  }

  /**
   * Is column part of secondary resort
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isSecondaryResort() {

    return ((vc.flags1 & 0x1000) != 0);

  }

  /**
   * Is descending part of a secondary resort
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isSecondaryResortDescending() {

    return ((vc.flags1 & 0x2000) != 0);

  }

  /**
   * Is case-sensitive sorting used?
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isCaseSensitiveSort() {

    return (vc.isCaseSen);

  }

  /**
   * Is accent-sensitive sorting used?
   * 
   * @return true = yes; false = no
   */
	@Override
  public boolean isAccentSensitiveSort() {

    return (vc.isAccentSen);

  }

  /**
   * Returns a number identifying the header font color
   * <p>
   * 
   * @return Font color.
   * <p>
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public int getHeaderFontColor() throws NotesException {

    // Every 1.10-only getter follows the same order. It validates first, so a removed column
    // reports deletion before an unsupported protocol, and only then reads vc110. vc110 is only
    // set by the 1.10 constructor.
    synchronized (this) {
      validate();
      // Getters throw on an older protocol, but the setters below skip the call silently instead.
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return vc110.headerFontColor;
    }
  }

  /**
   * Returns a string identifying the header font to be applied to this
   * ViewColumn.
   * 
   * @return Font face name.
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public String getHeaderFontFace() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return vc110.headerFontFace;
    }
  }

  /**
   * Returns an integer for the point size of the header font used in this
   * ViewColumn.
   * 
   * @return Point size.
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public int getHeaderFontPointSize() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return vc110.headerFontPointSize;
    }
  }

  /**
   * Returns an integer which is a bitmap representing the header font styles
   * associated with this ViewColumn.
   * 
   * @return Font style. Possible values are as follows: STYLE_BOLD (1), STYLE_ITALIC
   *         (2), STYLE_UNDERLINE (4), STYLE_STRIKETHROUGH (8).
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public int getHeaderFontStyle() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return vc110.headerFontAttrib;
    }
  }

  /**
   * Gets the index of the column designated as the new secondary
   * sort column.
   * <p>
   * 
   * @return index of the column
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public int getSecondaryResortColumnIndex() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return vc110.secondaryResortColumnIndex;
    }
  }

  /**
   * Is the column font style bold?
   * 
   * @return true if font style of column is bold, false otherwise
   */
	@Override
  public boolean isFontBold() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      // fontAttrib bits: 1 bold, 2 italic, 4 underline, 8 strikethrough. For example, 5 means bold
      // and underline.
      return ((vc.fontAttrib & 1) != 0);
    }
  }

  /**
   * Is the column font style italic?
   * 
   * @return true if font style of column is italic, false otherwise
   */
	@Override
  public boolean isFontItalic() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return ((vc.fontAttrib & 2) != 0);
    }
  }

  /**
   * Is the column font style underline?
   * 
   * @return true if font style of column is underline, false otherwise
   */
	@Override
  public boolean isFontUnderline() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return ((vc.fontAttrib & 4) != 0);
    }
  }

  /**
   * Is the column font style strikethrough?
   * 
   * @return true if font style of column is strikethrough, false otherwise
   */
	@Override
  public boolean isFontStrikethrough() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return ((vc.fontAttrib & 8) != 0);
    }
  }

  /**
   * Returns true is the column header font associated with this ViewColumn is
   * bold
   * 
   * @return Boolean true if column header is set to bold, Boolean false if
   *         column header is not set to bold.
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public boolean isHeaderFontBold() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      // headerFontAttrib uses the same bit layout as fontAttrib: 1 bold, 2 italic, 4 underline, 8
      // strikethrough.
      return ((vc110.headerFontAttrib & 1) != 0);
    }
  }

  /**
   * Returns true is the column header font associated with this ViewColumn is
   * italic
   * 
   * @return Boolean true if column header is set to italic, Boolean false if
   *         column header is not set to italic.
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public boolean isHeaderFontItalic() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return ((vc110.headerFontAttrib & 2) != 0);
    }
  }

  /**
   * Returns true is the column header font associated with this ViewColumn is
   * underlined
   * 
   * @return Boolean true if column header is set to underline, Boolean false if
   *         column header is not set to underline.
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public boolean isHeaderFontUnderline() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return ((vc110.headerFontAttrib & 4) != 0);
    }
  }

  /**
   * Returns true is the column header font associated with this ViewColumn is
   * struck through
   * 
   * @return Boolean true if column header is set to struck through, Boolean false
   *         if column header is not set to struck through.
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public boolean isHeaderFontStrikethrough() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return ((vc110.headerFontAttrib & 8) != 0);
    }
  }

  /**
   * Tests if number is surrounded by parentheses.
   * 
   * @return true if number is surrounded by parentheses, false otherwise
   */
	@Override
  public boolean isNumberAttribParens() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      // numAttrib bits: 1 punctuated, 2 parentheses, 4 percent. For example, 3 means punctuated
      // with parentheses.
      return ((vc.numAttrib & 2) != 0);
    }
  }

  /**
   * Tests if commas used in number.
   * 
   * @return true if commas used in number, false otherwise
   */
	@Override
  public boolean isNumberAttribPunctuated() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return ((vc.numAttrib & 1) != 0);
    }
  }

  /**
   * Tests if the number is displayed as a percentage.
   * 
   * @return true if the number is displayed as a percentage, false otherwise
   */
	@Override
  public boolean isNumberAttribPercent() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return ((vc.numAttrib & 4) != 0);
    }
  }

  /**
   * Returns the name of the view designated as the new resort view.
   * <p>
   * 
   * @return The name of the resort view.
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid, or the
   *              protocol version is below 1.10
   */
	@Override
  public String getResortToViewName() throws NotesException {

    synchronized (this) {
      validate();
      if (!parent.isProtocolVersionAtLeast(1, 10)) {
        throw notSupported();
      }
      return vc110.resortToViewName;
    }
  }

  /**
   * Transient, like the other per-session fields, so none of them survive Java serialization and
   * all read as null after it.
   */
  transient View parent;


  /**
   * Sets horizontal alignment.
   * 
   * @param alignment
   *          quad ALIGNMENT_LEFT(0), ALIGNMENT_CENTER(1), ALIGNMENT_RIGHT(2)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setAlignment(int alignment) throws NotesException {

    synchronized (this) {
      validate();
      // Below protocol 1.10 the whole setter is a silent no-op. No remote call is made, the cache
      // is not touched, and no exception is thrown.
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        // The remote call comes before the cache update, so if it throws, the cached value keeps
        // its old state.
        rViewColumn.setAlignment(alignment);
        // Clears only the two alignment bits so the header alignment in bits 6 and 7 survives.
        vc.flags2 &= ~3;
        // Masking with 3 keeps an out-of-range value out of the other bits. For example, 6 is
        // stored as 2.
        vc.flags2 |= (3 & alignment);
      }
    }
  }

  /**
   * Sets the date format.
   * 
   * @param dateFmt
   *          Possible values are as follows: SHOW_DAY(1) SHOW_MONTH(2)
   *          SHOW_YEAR(4)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setDateFmt(int dateFmt) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setDateFmt(dateFmt);
        // The cast keeps only the low 8 bits of the value. For example, 257 would be cached as 1
        // while the remote side received 257.
        vc.tDate = (byte) dateFmt;
      }
    }
  }

  /**
   * Sets font color
   * <p>
   * 
   * @param fontColor
   *          font color number
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setFontColor(int fontColor) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setFontColor(fontColor);
        // Narrowed to a byte like the other numeric style fields. For example, a color number of
        // 300 is cached as 44.
        vc.fontColor = (byte) fontColor;
      }
    }
  }

  /**
   * Sets font face.
   * <p>
   * 
   * @param fontName
   *          available font name
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setFontFace(String fontName) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setFontFace(fontName);
        vc.fontFace = fontName;
      }
    }
  }

  /**
   * Sets font point size.
   * <p>
   * 
   * @param fontPointSize
   *          ranges from 0 to 255.
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setFontPointSize(int fontPointSize) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setFontPointSize(fontPointSize);
        // Values above 127 wrap to negative in a byte. For example, 200 is cached as -56, and
        // getFontPointSize then returns that cached value.
        vc.fontPointSize = (byte) fontPointSize;
      }
    }
  }

  /**
   * Sets font style.
   * <p>
   * 
   * @param fontStyle
   *          Possible values are as follows: STYLE_BOLD(1), STYLE_ITALIC(2),
   *          STYLE_UNDERLINE(4), STYLE_STRIKETHROUGH(8)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setFontStyle(int fontStyle) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setFontStyle(fontStyle);
        // Replaces every style bit at once. Use the individual setFontBold and related setters to
        // change one bit and keep the others.
        vc.fontAttrib = (byte) fontStyle;
      }
    }
  }

  /**
   * Sets formula.
   * <p>
   * 
   * @param formula
   *          valid formula for column
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setFormula(String formula) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setFormula(formula);
        vc.formula = formula;
      }
    }
  }

  /**
   * Sets the header alignment.
   * 
   * @param headerAlignment
   *          horizontal alignment: ALIGNMENT_LEFT(0), ALIGNMENT_CENTER(1),
   *          ALIGNMENT_RIGHT(2)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHeaderAlignment(int headerAlignment) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHeaderAlignment(headerAlignment);
        // Clears bits 6 and 7 only, leaving the column alignment bits intact.
        vc.flags2 &= ~0xc0;
        // Shifts the value into bits 6 and 7. For example, 2 << 6 = 0x80. The mask drops overflow:
        // 5 << 6 = 0x140, which masks to 0x40 (center).
        vc.flags2 |= (0xc0 & (headerAlignment << 6));
      }
    }
  }

  /**
   * Sets whether the column will be sorted with accent sensitivity
   * <p>
   * 
   * @param isAccentSen
   *          true=accent sensitive setting, false otherwise
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setAccentSensitiveSort(boolean isAccentSen) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setAccentSensitiveSort(isAccentSen);
        vc.isAccentSen = isAccentSen;
      }
    }
  }

  /**
   * Sets whether the column will be sorted in a case-sensitive manner.
   * <p>
   * 
   * @param isCaseSen
   *          true=case sensitive setting, false otherwise
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setCaseSensitiveSort(boolean isCaseSen) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setCaseSensitiveSort(isCaseSen);
        vc.isCaseSen = isCaseSen;
      }
    }
  }

  /**
   * Toggles whether the column is hidden.
   * 
   * @param value
   *          true = hidden, false = not hidden
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHidden(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHidden(value);
        // toggleFlag writes vc.flags1 itself; the first argument is only a copy of the current
        // value and is not written back.
        toggleFlag(vc.flags1, 8L, value);
      }
    }
  }

  /**
   * Toggles whether 'Hide when column type is simple function' property is used.
   * 
   * @param value
   *          true = hidden, false = not hidden
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHideDetail(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHideDetail(value);
        toggleFlag(vc.flags1, 32L, value);
      }
    }
  }

  /**
   * Toggles whether 'Allow interactive column resizing' property is used.
   * 
   * @param value
   *          true = resizeable, false = not resizeable
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setResize(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setResize(value);
        // The stored bit means fixed width, so it is set when resizing is turned off.
        toggleFlag(vc.flags1, 128L, !value);
      }
    }
  }

  /**
   * Toggles whether 'Re-sort' 'Ascending' property is used.
   * 
   * @param value
   *          true = re-sort ascending, false = not re-sort ascending
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setResortAscending(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setResortAscending(value);
        toggleFlag(vc.flags1, 256L, value);
      }
    }
  }

  /**
   * Toggles whether 'Re-sort' 'descending' property is used.
   * 
   * @param value
   *          true = re-sort descending, false = not re-sort descending
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setResortDescending(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setResortDescending(value);
        toggleFlag(vc.flags1, 512L, value);
      }
    }
  }

  /**
   * Toggles whether 'Re-sort to view' property is used.
   * 
   * @param value
   *          true = re-sort to 1 view, false = not re-sort to 1 view
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setResortToView(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setResortToView(value);
        toggleFlag(vc.flags1, 2048L, value);
      }
    }
  }

  /**
   * Toggles whether the property that this column is part of secondary resort is
   * used.
   * 
   * @param value
   *          true = use secondary resort, false = do not use secondary resort
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setSecondaryResort(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setSecondaryResort(value);
        toggleFlag(vc.flags1, 4096L, value);
      }
    }
  }

  /**
   * Toggles whether the property that column is descending secondary resort is
   * used.
   * 
   * @param value
   *          true = use descending secondary resort, false = do not use
   *          descending secondary resort
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setSecondaryResortDescending(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setSecondaryResortDescending(value);
        toggleFlag(vc.flags1, 8192L, value);
      }
    }
  }

  /**
   * Toggles the property that this column is part of us 'Show twistie when row
   * is expandable'.
   * 
   * @param value
   *          true = show twistie, false = do not show twistie
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setShowTwistie(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setShowTwistie(value);
        toggleFlag(vc.flags1, 1024L, value);
      }
    }
  }

  /**
   * Toggles whether column should be sorted in descending order.
   * 
   * @param value
   *          true = sort descending, false = sort ascending
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setSortDescending(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setSortDescending(value);
        toggleFlag(vc.flags1, 4L, value);
      }
    }
  }

  /**
   * Toggles whether the column should be sorted.
   * 
   * @param value
   *          whether or not the column should be sorted.
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setSorted(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setSorted(value);
        toggleFlag(vc.flags1, 1L, value);
      }
    }
  }

  /**
   * Sets list separator.
   * 
   * @param listSep
   *          Possible values are as follows: lIST_SEP_SPACE(0)lIST_SEP_COMMA(1)
   *          lIST_SEP_SEMICOLON(2)lIST_SEP_NEWLINE(3)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setListSep(int listSep) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setListSep(listSep);
        // Stored as an int without narrowing, unlike the byte-sized style fields.
        vc.listSep = listSep;
      }
    }
  }

  /**
   * Sets number attributes.
   * <p>
   * 
   * @param numberAttrib
   *          number attributes which may be one or more of ATTR_PUNCTUATED(1),
   *          ATTR_PARENS(2) or ATTR_PCNT(4)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setNumberAttrib(int numberAttrib) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setNumberAttrib(numberAttrib);
        // Overwrites all number attribute bits. The setNumberAttrib* setters change a single bit
        // instead.
        vc.numAttrib = (byte) numberAttrib;
      }
    }
  }

  /**
   * Sets number of digits to the right of the decimal point.
   * <p>
   * 
   * @param numberDigits
   *          number of digits 0 for Whole number 1..15 number
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setNumberDigits(int numberDigits) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setNumberDigits(numberDigits);
        vc.numDigits = (byte) numberDigits;
      }
    }
  }

  /**
   * Sets number format.
   * <p>
   * 
   * @param numberFormat
   *          Possible values are as follows: FMT_GENERAL(0), FMT_FIXED(1),
   *          FMT_SCIENTIFIC(2), FMT_CURRENCY(3)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setNumberFormat(int numberFormat) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setNumberFormat(numberFormat);
        vc.numFormat = (byte) numberFormat;
      }
    }
  }

  /**
   * Sets the position of the column in the View
   * <p>
   * 
   * @param position
   *          the position of the column in the View
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setPosition(int position) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setPosition(position);
        vc.position = position;
      }
    }
  }

  /**
   * Sets timedate format.
   * <p>
   * 
   * @param timeDateFmt
   *          Possible values are as follows: DT_DATE(1), DT_TIME(2),
   *          DT_DATETIME(3), DT_CALC(4)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setTimeDateFmt(int timeDateFmt) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setTimeDateFmt(timeDateFmt);
        vc.tStruct = (byte) timeDateFmt;
      }
    }
  }

  /**
   * Sets time format.
   * <p>
   * 
   * @param timeFmt
   *          TIME_24HOUR(1)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setTimeFmt(int timeFmt) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setTimeFmt(timeFmt);
        vc.tTime = (byte) timeFmt;
      }
    }
  }

  /**
   * Sets the time zone format.
   * <p>
   * 
   * @param timeZoneFmt
   *          SHOW_ZONE(1)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setTimeZoneFmt(int timeZoneFmt) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setTimeZoneFmt(timeZoneFmt);
        vc.tZone = (byte) timeZoneFmt;
      }
    }
  }

  /**
   * Sets column title.
   * <p>
   * 
   * @param title
   *          column title
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setTitle(String title) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setTitle(title);
        vc.title = title;
      }
    }
  }

  /**
   * Sets column width.
   * <p>
   * 
   * @param width
   *          column width
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setWidth(int width) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setWidth(width);
        vc.width = width;
      }
    }
  }

  /**
   * Set the header font color
   * <p>
   * 
   * @param headerFontColor
   *          color constant
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHeaderFontColor(int headerFontColor) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHeaderFontColor(headerFontColor);
        vc110.headerFontColor = headerFontColor;
      }
    }
  }

  /**
   * Set the header font face
   * <p>
   * 
   * @param headerFontFace
   *          name of font
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHeaderFontFace(String headerFontFace) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHeaderFontFace(headerFontFace);
        vc110.headerFontFace = headerFontFace;
      }
    }
  }

  /**
   * Set the header font point size
   * <p>
   * 
   * @param headerFontPointSize
   *          point size (0-255)
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHeaderFontPointSize(int headerFontPointSize)
      throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHeaderFontPointSize(headerFontPointSize);
        // Narrowed to a byte, so only 0 to 127 read back unchanged from the cache.
        vc110.headerFontPointSize = (byte) headerFontPointSize;
      }
    }
  }

  /**
   * Set the header font style (bitmask). If this setting is used, note that all
   * flags (bitmasks) will be reset, removing any flags that had been previously
   * set.
   * <p>
   * 
   * @param headerFontStyle
   *          font style to apply to the font
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHeaderFontStyle(int headerFontStyle) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHeaderFontStyle(headerFontStyle);
        // Replaces all header style bits at once, as this method's own documentation warns.
        vc110.headerFontAttrib = (byte) headerFontStyle;
      }
    }
  }

  /**
   * Sets the secondary resort column by its index in the view.
   * <p>
   * 
   * @param secondaryResortColumnIndex
   *          columnIndex
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setSecondaryResortColumnIndex(int secondaryResortColumnIndex)
      throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setSecondaryResortColumnIndex(secondaryResortColumnIndex);
        vc110.secondaryResortColumnIndex = secondaryResortColumnIndex;
      }
    }
  }

  /**
   * Set font bold
   * 
   * @param value
   *          whether or not the font should be bold.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setFontBold(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setFontBold(value);
        // Sets or clears only bit 1, keeping the other styles. For example, 5 becomes 4 when bold
        // is cleared.
        if (value)
          vc.fontAttrib |= 1;
        else
          vc.fontAttrib &= ~1;
      }
    }
  }

  /**
   * Set font italic
   * 
   * @param value
   *          whether or not the font should be italic.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setFontItalic(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setFontItalic(value);
        // Bit 2 only. For example, fontAttrib 1 becomes 3 when italic is set.
        if (value)
          vc.fontAttrib |= 2;
        else
          vc.fontAttrib &= ~2;
      }
    }
  }

  /**
   * Set font underline
   * 
   * @param value
   *          whether or not the font should be underlined.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setFontUnderline(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setFontUnderline(value);
        // Bit 4 only; the other style bits are kept.
        if (value)
          vc.fontAttrib |= 4;
        else
          vc.fontAttrib &= ~4;
      }
    }
  }

  /**
   * Set font strikethrough
   * 
   * @param value
   *          whether or not the font should be struck through.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setFontStrikethrough(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setFontStrikethrough(value);
        // Bit 8 only; the other style bits are kept.
        if (value)
          vc.fontAttrib |= 8;
        else
          vc.fontAttrib &= ~8;
      }
    }
  }

  /**
   * Set the header font bold.
   * <p>
   * 
   * @param value
   *          whether or not the header font should use bold style.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHeaderFontBold(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHeaderFontBold(value);
        // Bit 1 of the header style; the other header style bits are kept.
        if (value)
          vc110.headerFontAttrib |= 1;
        else
          vc110.headerFontAttrib &= ~1;
      }
    }
  }

  /**
   * Set the header font italics.
   * <p>
   * 
   * @param value
   *          whether or not the header font should use italics.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHeaderFontItalic(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHeaderFontItalic(value);
        // Bit 2 of the header style. For example, 8 becomes 10 when italic is set.
        if (value)
          vc110.headerFontAttrib |= 2;
        else
          vc110.headerFontAttrib &= ~2;
      }
    }
  }

  /**
   * Set the header font underline.
   * <p>
   * 
   * @param value
   *          whether or not the header font should be underlined.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHeaderFontUnderline(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHeaderFontUnderline(value);
        // Bit 4 of the header style; the other bits are kept.
        if (value)
          vc110.headerFontAttrib |= 4;
        else
          vc110.headerFontAttrib &= ~4;
      }
    }
  }

  /**
   * Set the header font style to strikethrough.
   * 
   * @param value
   *          whether or not the header font should be struck through.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setHeaderFontStrikethrough(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setHeaderFontStrikethrough(value);
        // Caches bit 8 of the header style; the other bits are kept.
        if (value)
          vc110.headerFontAttrib |= 8;
        else
          vc110.headerFontAttrib &= ~8;
      }
    }
  }

  /**
   * Set whether number is surrounded by parentheses.
   * 
   * @param value
   *          whether or not numbers should be shown in parentheses.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setNumberAttribParens(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setNumberAttribParens(value);
        // Bit 2 of numAttrib. For example, 5 becomes 7 when parentheses are turned on.
        if (value)
          vc.numAttrib |= 2;
        else
          vc.numAttrib &= ~2;
      }
    }
  }

  /**
   * Set whether commas are used in numbers.
   * <p>
   * 
   * @param value
   *          whether or not numbers should have commas displayed when viewed.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setNumberAttribPunctuated(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setNumberAttribPunctuated(value);
        // Bit 1 of numAttrib; the parentheses and percent bits are kept.
        if (value)
          vc.numAttrib |= 1;
        else
          vc.numAttrib &= ~1;
      }
    }
  }

  /**
   * Set whether the number is a percentage.
   * <p>
   * 
   * @param value
   *          whether or not the number is a percentage.
   * @throws NotesException
   *           if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setNumberAttribPercent(boolean value) throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setNumberAttribPercent(value);
        // Bit 4 of numAttrib. For example, 7 becomes 3 when percent is turned off.
        if (value)
          vc.numAttrib |= 4;
        else
          vc.numAttrib &= ~4;
      }
    }
  }

  /**
   * Sets the view as the new resort view by its name.
   * <p>
   * 
   * @param resortToViewName
   *          view name
   * @exception NotesException
   *              if this ViewColumn has been removed or is invalid
   */
	@Override
  public void setResortToViewName(String resortToViewName)
      throws NotesException {

    synchronized (this) {
      validate();
      if (parent.isProtocolVersionAtLeast(1, 10)) {
        rViewColumn.setResortToViewName(resortToViewName);
        vc110.resortToViewName = resortToViewName;
      }
    }
  }

  /**
   * Pre-1.10 form. vc110 and rViewColumn stay null, which is why every vc110 access and remote
   * call sits behind a 1.10 protocol check.
   */
  ViewColumn(View parent, ViewColumnData vc) {
    this.parent = parent;
    this.vc = vc;
  }

  /**
   * 1.10 form. The older data block is reached through prev, so vc and vc110 describe the same
   * column. The remote column handle is taken from the 1.10 data.
   */
  ViewColumn(View parent, ViewColumnDataV1_10 vc110) {
    this.parent = parent;
    this.vc = vc110.prev;
    this.vc110 = vc110;
    this.rViewColumn = vc110.viewColumnObject;
  }

  /**
   * Drops the parent link before the base class marks the object invalid, all under the same lock
   * that the getters and setters use.
   */
  void markInvalid() throws NotesException {
    synchronized (this) {
      parent = null;
      super.markInvalid();
    }
  }


  transient ViewColumnData vc;

  transient ViewColumnDataV1_10 vc110;

  transient IViewColumn rViewColumn = null;



/**
 * Set only by remove and never cleared, so a removed column stays removed.
 */
private transient  boolean deleted = false;


  /**
   * Fails if the ViewColumn has been removed or is no longer valid.
   * 
   * @exception NotesException
   *              if the ViewColumn has been removed or is invalid
   */
  private void validate() throws NotesException {
    // The deleted check runs before checkValid, so a removed column reports error 4376 (object
    // deleted) rather than the base class's invalid-object failure.
    if (deleted) {
      throw new NotesException(4376, JavaString.getString("object_deleted"));
    }
    checkValid();
  }

  /**
   * Gets the remote reference to the ViewColumn.
   * 
   * @return IViewColumn
   */
  IViewColumn getRViewColumn() {
    // Null when the column was built from pre-1.10 data.
    return rViewColumn;
  }

  /**
   * Sets or clears a bit in vc.flags1.
   * 
   * @param flags
   *          current flags; not used, vc.flags1 is updated directly
   * @param flag
   *          bit to set or clear
   * @param value
   *          set or unset
   */
  private void toggleFlag(long flags, long flag, boolean value) {
    // Works on vc.flags1 directly, so the caller's copy passed as flags is never read.
    if (value) {
      vc.flags1 |= flag;
    } else {
      vc.flags1 &= ~flag;
    }
  }

	/**
	 * Always throws; the lock has no effect beyond ordering this call with other calls on the
	 * column.
	 */
	@Override
  public boolean isHideFormula() throws NotesException {
    synchronized(this) {
      throw notImplemented();
    }
  }

	/**
	 * Always throws; nothing is stored.
	 */
	@Override
  public void setHideFormula(boolean value) throws NotesException {
    synchronized(this) {
      throw notImplemented();
    }
  }

	/**
	 * Always throws.
	 */
	@Override
  public boolean isConstant() throws NotesException {
    synchronized(this) {
      throw notImplemented();
    }
  }


	/**
	 * Always throws.
	 */
	@Override
  public int getColumnValuesIndex() throws NotesException {
    synchronized(this) {
      throw notImplemented();
    }
  }
}
