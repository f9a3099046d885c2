/*
 * Extended collection data that wraps DCData in prev and adds no fields.
 */
package lotus.domino.corba;

public final class DCDataV1_12 implements org.omg.CORBA.portable.IDLEntity
{
	public DCData prev;

	public DCDataV1_12() {
	}
}
