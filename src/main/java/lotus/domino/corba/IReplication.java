/*
 * A remote replication type with no operations beyond those of IBase.
 */
package lotus.domino.corba;

public interface IReplication extends IBase
{
}
