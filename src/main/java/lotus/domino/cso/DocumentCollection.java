package lotus.domino.cso;

import lotus.domino.corba.DCData;
import lotus.domino.corba.DCDataStructs;
import lotus.domino.corba.IDocumentCollection;

public class DocumentCollection extends Base implements lotus.domino.DocumentCollection
{
	private transient Database parentDb;
	private transient IDocumentCollection rCollection;

	DocumentCollection(Database db, Base parent, DCDataStructs data) {
		this(db, parent, data.V1_12().prev);
	}

	DocumentCollection(Database db, Base parent, DCData data) {
		this(db, parent, data.dcObject);
	}

	DocumentCollection(Database db, Base parent, IDocumentCollection rCollection) {
		super(rCollection, db);
		parentDb = db;
		this.rCollection = rCollection;
	}

	IDocumentCollection getRCollection() {
		return rCollection;
	}
}
