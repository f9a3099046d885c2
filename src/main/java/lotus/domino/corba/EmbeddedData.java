/*
 * Transfer struct that carries only a reference to the remote embedded object.
 */
package lotus.domino.corba;

public final class EmbeddedData implements org.omg.CORBA.portable.IDLEntity
{
	public IEmbeddedObject embedObject;

	public EmbeddedData() {
	}
}
