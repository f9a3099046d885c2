/*
 * Proxy for a MIME entity of a document, optionally nested under a parent entity, with its remote
 * reference taken from the data's V1_10().prev.MIMEObject.
 */
package lotus.domino.cso;

import lotus.domino.corba.IMIMEEntity;
import lotus.domino.corba.MIMEEntityDataStructs;

public class MIMEEntity extends Base implements lotus.domino.MIMEEntity
{
	private transient Document parentDoc;
	private transient MIMEEntity parentEntity;
	private transient IMIMEEntity rMIMEEntity;

	MIMEEntity(Document doc, MIMEEntity parent, MIMEEntityDataStructs data) {
		super(data.V1_10().prev.MIMEObject, doc);
		parentDoc = doc;
		parentEntity = parent;
		rMIMEEntity = data.V1_10().prev.MIMEObject;
	}
}
