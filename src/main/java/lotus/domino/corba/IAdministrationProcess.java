/*
 * Remote administration process with no operations beyond IBase.
 */
package lotus.domino.corba;

public interface IAdministrationProcess extends IBase
{
}
