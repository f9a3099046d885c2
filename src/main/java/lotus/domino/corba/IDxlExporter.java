/*
 * Remote DXL exporter with no operations beyond IBase.
 */
package lotus.domino.corba;

public interface IDxlExporter extends IBase
{
}
