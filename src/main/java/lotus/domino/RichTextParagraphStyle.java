/*
 * Rich text paragraph style with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface RichTextParagraphStyle extends Base
{
}
