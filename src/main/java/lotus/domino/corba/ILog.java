/*
 * Remote log object with no operations beyond IBase.
 */
package lotus.domino.corba;

public interface ILog extends IBase
{
}
