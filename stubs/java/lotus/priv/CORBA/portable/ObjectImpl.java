/*
 * Stand-in for the ORB's stub base class. _invoke delivers a call to the target object that the
 * stub's LocalDelegate holds, by the stub's calling convention: the descriptor lists the result
 * and then each parameter; int and boolean results and in-parameters travel in prims (ints
 * zero-extended), everything else in args (in-structs, unions and sequences wrapped in holders,
 * out and inout parameters as the caller's holders). It returns null on success, the descriptor's
 * exception holder for a user exception, and throws BAD_PARAM for any other failure.
 */
package lotus.priv.CORBA.portable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.UserException;

public abstract class ObjectImpl extends org.omg.CORBA.portable.ObjectImpl
{
	private static final int LONG = TCKind._tk_long, BOOLEAN = TCKind._tk_boolean, OBJREF = TCKind._tk_objref;

	public Object _invoke(OperationDescriptor op, long[] prims, Object[] args) {
		Object target = ((LocalDelegate) _get_delegate()).target;
		int[] codes = op.retIdx == null ? new int[0] : op.retIdx;
		boolean hasResult = codes.length > 0 && (codes[0] >>> 30) == 0;
		Object[] params = new Object[hasResult ? codes.length - 1 : codes.length];
		int p = 0, a = 0, resultSlot = -1;
		for (int i = 0; i < codes.length; i++) {
			int kind = codes[i] & 0xFF, dir = codes[i] >>> 30;
			boolean prim = (kind == LONG || kind == BOOLEAN) && dir <= 1;
			int slot = prim ? p++ : a++;
			if (dir == 0) { resultSlot = slot; continue; }
			Object value;
			if (prim) value = kind == LONG ? (Object) (int) prims[slot] : (Object) (prims[slot] != 0);
			else if (dir == 1 && op.argTypes != null && op.argTypes[i] != null) value = holderValue(args[slot]);
			else value = args[slot];
			params[i - (hasResult ? 1 : 0)] = value;
		}
		Object result;
		try {
			result = find(target, op.name, params.length).invoke(target, params);
		}
		catch (InvocationTargetException e) {
			return failure(op, e.getCause());
		}
		catch (IllegalAccessException e) {
			return failure(op, e);
		}
		if (resultSlot >= 0) {
			int kind = codes[0] & 0xFF;
			if (kind == LONG) prims[resultSlot] = ((Integer) result) & 0xFFFFFFFFL;
			else if (kind == BOOLEAN) prims[resultSlot] = ((Boolean) result) ? 1 : 0;
			else if (kind == OBJREF || op.argTypes == null || op.argTypes[0] == null) args[resultSlot] = result;
			else setHolderValue(args[resultSlot], result);
		}
		return null;
	}

	private static Method find(Object target, String name, int count) {
		for (Method m : target.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == count) return m;
		throw new BAD_OPERATION(name);
	}

	private static Object failure(OperationDescriptor op, Throwable cause) {
		if (cause instanceof UserException && op.excHolderClasses != null) {
			for (Class holderClass : op.excHolderClasses) {
				try {
					Object holder = holderClass.getConstructor().newInstance();
					Field value = holderClass.getField("value");
					if (value.getType().isInstance(cause)) {
						value.set(holder, cause);
						return holder;
					}
				}
				catch (ReflectiveOperationException e) {
					// not a usable holder; try the next one
				}
			}
		}
		BAD_PARAM bad = new BAD_PARAM(String.valueOf(cause));
		bad.initCause(cause);
		throw bad;
	}

	private static Object holderValue(Object holder) {
		try {
			return holder.getClass().getField("value").get(holder);
		}
		catch (ReflectiveOperationException e) {
			throw new BAD_PARAM(e.toString());
		}
	}

	private static void setHolderValue(Object holder, Object value) {
		try {
			holder.getClass().getField("value").set(holder, value);
		}
		catch (ReflectiveOperationException e) {
			throw new BAD_PARAM(e.toString());
		}
	}
}
