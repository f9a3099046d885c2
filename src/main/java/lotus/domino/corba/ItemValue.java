/*
 * A tagged union for an item value. Each setter stores its value in __value and records its tag in
 * __discriminator. Readers check discriminator() before calling the matching getter.
 */
package lotus.domino.corba;

/**
 * An item value. 0/3/4 are text (one string, a list, no value), 1/2 numbers, 5/7 date-times, 6/8 date ranges, 9 custom data bytes.
 */
public final class ItemValue implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Changed only by the setters. A fresh ItemValue has 0, the Str tag, with a null value.
	 */
	private int __discriminator;
	private Object __value;

	public ItemValue() {
	}

	public int discriminator() {
		return __discriminator;
	}

	public String Str() {
		return (String) __value;
	}

	public void Str(String value) {
		__discriminator = 0;
		__value = value;
	}

	/**
	 * Unboxes the stored Double, so after Num(2.5) this returns 2.5. If another variant is stored,
	 * the cast throws ClassCastException, and a null value throws NullPointerException.
	 */
	public double Num() {
		return (Double) __value;
	}

	public void Num(double value) {
		__discriminator = 1;
		__value = value;
	}

	public double[] NumArray() {
		return (double[]) __value;
	}

	/**
	 * Stores the array reference itself; the same holds for each array setter here.
	 */
	public void NumArray(double[] value) {
		__discriminator = 2;
		__value = value;
	}

	public String[] StrArray() {
		return (String[]) __value;
	}

	public void StrArray(String[] value) {
		__discriminator = 3;
		__value = value;
	}

	/**
	 * Unboxes a Boolean the same way Num does, so it is usable only after Empty(...) has set tag
	 * 4.
	 */
	public boolean Empty() {
		return (Boolean) __value;
	}

	public void Empty(boolean value) {
		__discriminator = 4;
		__value = value;
	}

	public DateTime Dt() {
		return (DateTime) __value;
	}

	public void Dt(DateTime value) {
		__discriminator = 5;
		__value = value;
	}

	public DateRange Dr() {
		return (DateRange) __value;
	}

	public void Dr(DateRange value) {
		__discriminator = 6;
		__value = value;
	}

	public DateTime[] DtArray() {
		return (DateTime[]) __value;
	}

	public void DtArray(DateTime[] value) {
		__discriminator = 7;
		__value = value;
	}

	public DateRange[] DrArray() {
		return (DateRange[]) __value;
	}

	public void DrArray(DateRange[] value) {
		__discriminator = 8;
		__value = value;
	}

	public byte[] OctetArray() {
		return (byte[]) __value;
	}

	public void OctetArray(byte[] value) {
		__discriminator = 9;
		__value = value;
	}
}
