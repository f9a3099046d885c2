/*
 * Extended ACL data that wraps the earlier ACLData in prev and adds no fields.
 */
package lotus.domino.corba;

public final class ACLDataV1_10 implements org.omg.CORBA.portable.IDLEntity
{
	public ACLData prev;

	public ACLDataV1_10() {
	}
}
