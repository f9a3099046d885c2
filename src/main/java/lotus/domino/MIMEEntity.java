/*
 * MIME entity with no operations beyond the Base recycle methods.
 */
package lotus.domino;

public interface MIMEEntity extends Base
{
}
