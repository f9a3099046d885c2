/*
 * A remote newsletter type with no operations beyond those of IBase.
 */
package lotus.domino.corba;

public interface INewsletter extends IBase
{
}
