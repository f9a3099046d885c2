/*
 * Stand-in for the ORB's operation descriptor: what a stub tells the ORB about one operation.
 */
package lotus.priv.CORBA.portable;

public class OperationDescriptor
{
	/** The operation name, the method called on the target. */
	public final String name;
	/** One code per entry, result first: the CORBA TCKind in the low bits, the direction (0 result, 1 in, 2 out, 3 inout) in the top two. */
	public final int[] retIdx;
	/** Per entry: the holder class a struct, union or sequence travels in, else null. */
	public final Class[] argTypes;
	public final String[] excRepIds;
	public final Class[] excHolderClasses;
	public final boolean oneway;

	public OperationDescriptor(String name, int[] retIdx, Class[] argTypes, String[] excRepIds, Class[] excHolderClasses, boolean oneway) {
		this.name = name;
		this.retIdx = retIdx;
		this.argTypes = argTypes;
		this.excRepIds = excRepIds;
		this.excHolderClasses = excHolderClasses;
		this.oneway = oneway;
	}

	public OperationDescriptor(String name, int[] retIdx, Class[] argTypes) {
		this(name, retIdx, argTypes, null, null, false);
	}
}
