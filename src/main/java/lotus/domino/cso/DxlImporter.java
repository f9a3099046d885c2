/*
 * Proxy for a server-side DXL importer, built by the session from the remote reference
 * createDxlImporter returns.
 */
package lotus.domino.cso;

import lotus.domino.corba.IDxlImporter;

public class DxlImporter extends Base implements lotus.domino.DxlImporter
{
	private transient IDxlImporter rDxlImporter;

	DxlImporter(Session session, IDxlImporter rDxlImporter) {
		super(rDxlImporter, session);
		this.rDxlImporter = rDxlImporter;
	}
}
