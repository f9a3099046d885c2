/*
 * Mutable box around one RichTextParagraphStyleData, in the form CORBA out and inout parameters
 * use.
 */
package lotus.domino.corba;

public final class RichTextParagraphStyleDataHolder
{
	public RichTextParagraphStyleData value;

	public RichTextParagraphStyleDataHolder() {
	}

	public RichTextParagraphStyleDataHolder(RichTextParagraphStyleData initialValue) {
		value = initialValue;
	}
}
