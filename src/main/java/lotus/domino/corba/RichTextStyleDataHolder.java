/*
 * Mutable box around one RichTextStyleData, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class RichTextStyleDataHolder
{
	public RichTextStyleData value;

	public RichTextStyleDataHolder() {
	}

	public RichTextStyleDataHolder(RichTextStyleData initialValue) {
		value = initialValue;
	}
}
