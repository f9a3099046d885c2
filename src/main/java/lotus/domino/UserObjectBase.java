/*
 * An interface over a CORBA object that adds no methods of its own.
 */
package lotus.domino;

public interface UserObjectBase extends org.omg.CORBA.Object
{
}
