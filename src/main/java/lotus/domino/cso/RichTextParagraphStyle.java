/*
 * Holds the paragraph style data that createRichTextParagraphStyle returns, and passes no remote
 * reference to Base.
 */
package lotus.domino.cso;

import lotus.domino.corba.RichTextParagraphStyleData;

public class RichTextParagraphStyle extends Base implements lotus.domino.RichTextParagraphStyle
{
	private transient RichTextParagraphStyleData data;

	RichTextParagraphStyle(Session session, RichTextParagraphStyleData data) {
		super(null, session);
		this.data = data;
	}
}
