/*
 * Mutable box around one ItemValue, in the form CORBA out and inout parameters use.
 */
package lotus.domino.corba;

public final class ItemValueHolder
{
	public ItemValue value;

	public ItemValueHolder() {
	}

	public ItemValueHolder(ItemValue initialValue) {
		value = initialValue;
	}
}
