package lotus.domino.corba;

/**
 * A rich text style; 255 in a field means the style leaves that attribute unchanged.
 */
public final class RichTextStyleData implements org.omg.CORBA.portable.IDLEntity
{
	public int bold;
	public int italic;
	public int underline;
	public int strikethrough;
	public int effects;
	public int fontSize;
	public int color;
	public int font;

	/**
	 * Fields start at 0, not 255, so set 255 explicitly to leave an attribute unchanged.
	 */
	public RichTextStyleData() {
	}
}
