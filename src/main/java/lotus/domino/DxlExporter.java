/*
 * DXL exporter with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface DxlExporter extends Base
{
}
