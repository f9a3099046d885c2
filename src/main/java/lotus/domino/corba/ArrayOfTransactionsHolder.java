/*
 * Out-parameter box for an array of Transaction structs; it is null until assigned, and IDocument
 * save, computeWithForm and doUpdates take it.
 */
package lotus.domino.corba;

public final class ArrayOfTransactionsHolder
{
	public Transaction[] value;

	public ArrayOfTransactionsHolder() {
	}

	public ArrayOfTransactionsHolder(Transaction[] initialValue) {
		value = initialValue;
	}
}
