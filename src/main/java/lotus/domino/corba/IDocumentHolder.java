/*
 * Out-parameter box for one IDocument reference; it is null until assigned.
 */
package lotus.domino.corba;

public final class IDocumentHolder
{
	public IDocument value;

	public IDocumentHolder() {
	}

	public IDocumentHolder(IDocument initialValue) {
		value = initialValue;
	}
}
