/*
 * A plain struct for one document item: its name, type, flags and value, plus references to its
 * remote item and rich text object.
 */
package lotus.domino.corba;

public final class ItemData implements org.omg.CORBA.portable.IDLEntity
{
	public String name;
	public int type;
	public ItemFlags flags;
	public ItemValue values;
	public IItem remoteID;
	public IRichTextItem RTObject;

	public ItemData() {
	}
}
