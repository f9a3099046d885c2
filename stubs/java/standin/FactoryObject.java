/*
 * Server stand-in: the objects of the session's factories that have no operations of their own
 * (log, DXL exporter and importer, newsletter, color object, administration process, stream).
 * Each keeps its kind and what it was created from.
 */
package standin;

import lotus.domino.corba.IAdministrationProcess;
import lotus.domino.corba.IColorObject;
import lotus.domino.corba.IDxlExporter;
import lotus.domino.corba.IDxlImporter;
import lotus.domino.corba.ILog;
import lotus.domino.corba.INewsletter;
import lotus.domino.corba.IStream;

final class FactoryObject extends Servant implements ILog, IDxlExporter, IDxlImporter, INewsletter, IColorObject, IAdministrationProcess, IStream
{
	final String kind;
	final Object source;

	FactoryObject(String kind, Object source) {
		this.kind = kind;
		this.source = source;
	}
}
