/*
 * A remote stream type with no operations beyond those of IBase, returned wrapped in StreamDataU.
 */
package lotus.domino.corba;

public interface IStream extends IBase
{
}
