/*
 * Proxy for an object embedded in a document, built either from the server's embedded data, with
 * no name known, or from a remote reference together with an already known name.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.EmbeddedData;
import lotus.domino.corba.IEmbeddedObject;

public class EmbeddedObject extends Base implements lotus.domino.EmbeddedObject
{
	private transient Document parent;
	private transient IEmbeddedObject rEmbeddedObject;
	private transient String name;

	EmbeddedObject(Document doc, EmbeddedData data) {
		this(doc, null, data.embedObject);
	}

	EmbeddedObject(Document doc, String name, IEmbeddedObject rEmbeddedObject) {
		super(rEmbeddedObject, doc);
		parent = doc;
		this.name = name;
		this.rEmbeddedObject = rEmbeddedObject;
	}

	public String getName() throws NotesException {
		checkValid();
		// A name given at construction is returned as is; otherwise every call asks the server,
		// because the answer is not stored.
		return name != null ? name : rEmbeddedObject.getName();
	}
}
