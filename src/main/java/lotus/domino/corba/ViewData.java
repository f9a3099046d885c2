/*
 * A struct that wraps a reference to a remote view.
 */
package lotus.domino.corba;

public final class ViewData implements org.omg.CORBA.portable.IDLEntity
{
	public IView viewObject;

	public ViewData() {
	}
}
