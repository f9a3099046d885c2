/*
 * Rich text item; it adds nothing to the methods of Item.
 */
package lotus.domino;

public interface RichTextItem extends Item
{
}
