/*
 * Remote DXL importer with no operations beyond IBase.
 */
package lotus.domino.corba;

public interface IDxlImporter extends IBase
{
}
