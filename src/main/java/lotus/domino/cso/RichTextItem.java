/*
 * An Item whose data carries a rich-text remote object; Item.doCreate builds one whenever the
 * copied item's RTObject is non-null.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.IRichTextItem;
import lotus.domino.corba.ItemData;

public class RichTextItem extends Item implements lotus.domino.RichTextItem
{
	RichTextItem(Document doc, ItemData data) throws NotesException {
		super(doc, data);
	}

	IRichTextItem getRRichTextItem() {
		return data.RTObject;
	}
}
