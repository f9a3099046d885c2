/*
 * A struct that wraps a reference to a remote MIME entity.
 */
package lotus.domino.corba;

public final class MIMEEntityData implements org.omg.CORBA.portable.IDLEntity
{
	public IMIMEEntity MIMEObject;

	public MIMEEntityData() {
	}
}
