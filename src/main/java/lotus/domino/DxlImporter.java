/*
 * DXL importer with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface DxlImporter extends Base
{
}
