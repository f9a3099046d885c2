/*
 * A document's DocInfo together with its array of ItemData.
 */
package lotus.domino.corba;

public final class DocData implements org.omg.CORBA.portable.IDLEntity
{
	public DocInfo doc;
	public ItemData[] items;

	public DocData() {
	}
}
