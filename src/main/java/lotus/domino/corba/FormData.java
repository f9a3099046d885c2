/*
 * Transfer struct that carries only a reference to the remote form.
 */
package lotus.domino.corba;

public final class FormData implements org.omg.CORBA.portable.IDLEntity
{
	public IForm formObject;

	public FormData() {
	}
}
