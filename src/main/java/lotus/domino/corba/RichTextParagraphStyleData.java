package lotus.domino.corba;

/**
 * A rich text paragraph style; margins in twips.
 */
public final class RichTextParagraphStyleData implements org.omg.CORBA.portable.IDLEntity
{
	public int alignment;
	/**
	 * 1440 twips make one inch, so a half-inch margin is 720.
	 */
	public int firstLineLeftMargin;
	public int leftMargin;
	public int rightMargin;
	public int interLineSpacing;
	public int spacingAbove;
	public int spacingBelow;
	public int pagination;

	public RichTextParagraphStyleData() {
	}
}
