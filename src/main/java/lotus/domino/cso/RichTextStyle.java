/*
 * Holds the style data that createRichTextStyle returns, and passes no remote reference to Base.
 */
package lotus.domino.cso;

import lotus.domino.corba.RichTextStyleData;

public class RichTextStyle extends Base implements lotus.domino.RichTextStyle
{
	private transient RichTextStyleData data;

	RichTextStyle(Session session, RichTextStyleData data) {
		super(null, session);
		this.data = data;
	}
}
