/*
 * Rich text style with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface RichTextStyle extends Base
{
}
