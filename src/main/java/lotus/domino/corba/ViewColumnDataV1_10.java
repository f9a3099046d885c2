/*
 * Wraps a ViewColumnData in prev and adds the remote column reference, the header font settings,
 * the secondary resort index and the resort-to-view name.
 */
package lotus.domino.corba;

public final class ViewColumnDataV1_10 implements org.omg.CORBA.portable.IDLEntity
{
	public ViewColumnData prev;
	public IViewColumn viewColumnObject;
	public int headerFontColor;
	public String headerFontFace;
	public byte headerFontPointSize;
	public byte headerFontAttrib;
	public int secondaryResortColumnIndex;
	public String resortToViewName;

	public ViewColumnDataV1_10() {
	}
}
