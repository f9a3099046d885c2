/*
 * Transfer struct that carries only a reference to the remote ACL object.
 */
package lotus.domino.corba;

public final class ACLData implements org.omg.CORBA.portable.IDLEntity
{
	public IACL ACLObject;

	public ACLData() {
	}
}
