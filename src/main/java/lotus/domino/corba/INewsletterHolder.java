/*
 * Mutable box around one INewsletter value, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class INewsletterHolder
{
	public INewsletter value;

	public INewsletterHolder() {
	}

	public INewsletterHolder(INewsletter initialValue) {
		value = initialValue;
	}
}
