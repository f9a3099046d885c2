/*
 * Document collection data: the remote collection object plus arrays of note IDs and scores.
 */
package lotus.domino.corba;

public final class DCData implements org.omg.CORBA.portable.IDLEntity
{
	public IDocumentCollection dcObject;
	public int[] noteIDs;
	public int[] scores;

	public DCData() {
	}
}
