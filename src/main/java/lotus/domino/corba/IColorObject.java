/*
 * Remote color object with no operations beyond IBase.
 */
package lotus.domino.corba;

public interface IColorObject extends IBase
{
}
