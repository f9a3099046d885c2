/*
 * A remote rich text item type with no operations beyond those of IBase.
 */
package lotus.domino.corba;

public interface IRichTextItem extends IBase
{
}
