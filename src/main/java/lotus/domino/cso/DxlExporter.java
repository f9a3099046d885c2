/*
 * Proxy for a server-side DXL exporter, built by the session from the remote reference
 * createDxlExporter returns.
 */
package lotus.domino.cso;

import lotus.domino.corba.IDxlExporter;

public class DxlExporter extends Base implements lotus.domino.DxlExporter
{
	private transient IDxlExporter rDxlExporter;

	DxlExporter(Session session, IDxlExporter rDxlExporter) {
		super(rDxlExporter, session);
		this.rDxlExporter = rDxlExporter;
	}
}
