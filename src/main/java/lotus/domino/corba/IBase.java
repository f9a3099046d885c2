/*
 * Root of the remote interfaces: a CORBA object that is also an IDL entity.
 */
package lotus.domino.corba;

public interface IBase extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
