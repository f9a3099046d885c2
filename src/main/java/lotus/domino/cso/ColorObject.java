/*
 * A client proxy that holds a remote color object with the session as its parent.
 */
package lotus.domino.cso;

import lotus.domino.corba.IColorObject;

public class ColorObject extends Base implements lotus.domino.ColorObject
{
	private transient IColorObject rColorObject;

	ColorObject(Session session, IColorObject rColorObject) {
		super(rColorObject, session);
		this.rColorObject = rColorObject;
	}
}
