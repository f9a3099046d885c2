/*
 * A tagged union for a document change. Each setter stores its payload and writes its tag, and
 * each getter casts without checking the tag.
 */
package lotus.domino.corba;

/**
 * The change a Transaction carries; the discriminator is the transaction type.
 */
public final class UpdateDoc implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public UpdateDoc() {
	}

	public int discriminator() {
		return __discriminator;
	}

	/**
	 * Unboxes a Boolean. A fresh UpdateDoc has tag 0, which matches no setter, and its null value
	 * makes this throw NullPointerException.
	 */
	public boolean notUsed() {
		return (Boolean) __value;
	}

	public void notUsed(boolean value) {
		__discriminator = 6;
		__value = value;
	}

	public DocFlags docFlgs() {
		return (DocFlags) __value;
	}

	public void docFlgs(DocFlags value) {
		__discriminator = 1;
		__value = value;
	}

	/**
	 * All four ItemValue getters read the same field, so only discriminator() tells them apart: 3
	 * for newVal, 2 for repVal, 8 for repCustDataVal and 9 for newCustDataVal. For example, after
	 * repVal(v), newVal() still returns v.
	 */
	public ItemValue newVal() {
		return (ItemValue) __value;
	}

	public void newVal(ItemValue value) {
		__discriminator = 3;
		__value = value;
	}

	public ItemValue repVal() {
		return (ItemValue) __value;
	}

	public void repVal(ItemValue value) {
		__discriminator = 2;
		__value = value;
	}

	public ItemValue repCustDataVal() {
		return (ItemValue) __value;
	}

	public void repCustDataVal(ItemValue value) {
		__discriminator = 8;
		__value = value;
	}

	public ItemValue newCustDataVal() {
		return (ItemValue) __value;
	}

	public void newCustDataVal(ItemValue value) {
		__discriminator = 9;
		__value = value;
	}
}
