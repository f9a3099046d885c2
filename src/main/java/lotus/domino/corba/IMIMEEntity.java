/*
 * A remote MIME entity type with no operations beyond those of IBase.
 */
package lotus.domino.corba;

public interface IMIMEEntity extends IBase
{
}
