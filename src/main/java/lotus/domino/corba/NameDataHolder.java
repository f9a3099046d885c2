/*
 * Mutable box around one NameData, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class NameDataHolder
{
	public NameData value;

	public NameDataHolder() {
	}

	public NameDataHolder(NameData initialValue) {
		value = initialValue;
	}
}
