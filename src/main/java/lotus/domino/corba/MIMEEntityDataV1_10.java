/*
 * Version 1.10 MIME entity data, which wraps a MIMEEntityData in prev.
 */
package lotus.domino.corba;

public final class MIMEEntityDataV1_10 implements org.omg.CORBA.portable.IDLEntity
{
	public MIMEEntityData prev;

	public MIMEEntityDataV1_10() {
	}
}
