/*
 * Out-parameter box for DocData, which IDocument save and computeWithForm take; it is null until
 * assigned.
 */
package lotus.domino.corba;

public final class DocDataHolder
{
	public DocData value;

	public DocDataHolder() {
	}

	public DocDataHolder(DocData initialValue) {
		value = initialValue;
	}
}
