/*
 * Stand-in for the ORB's delegate: it binds a stub to a target object in this JVM, with no
 * marshalling.
 */
package lotus.priv.CORBA.portable;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Request;
import org.omg.CORBA.portable.Delegate;

public class LocalDelegate extends Delegate
{
	final Object target;

	public LocalDelegate(Object target) {
		this.target = target;
	}

	public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self) {
		throw new NO_IMPLEMENT();
	}

	public org.omg.CORBA.Object duplicate(org.omg.CORBA.Object self) {
		return self;
	}

	public void release(org.omg.CORBA.Object self) {
	}

	public boolean is_a(org.omg.CORBA.Object self, String repositoryId) {
		for (String id : ((org.omg.CORBA.portable.ObjectImpl) self)._ids())
			if (id.equals(repositoryId)) return true;
		return false;
	}

	/**
	 * Always reports the object as existing with no call out, whereas a CORBA ORB's non_existent
	 * asks the object's server.
	 */
	public boolean non_existent(org.omg.CORBA.Object self) {
		return false;
	}

	public boolean is_equivalent(org.omg.CORBA.Object self, org.omg.CORBA.Object other) {
		return self == other;
	}

	public int hash(org.omg.CORBA.Object self, int max) {
		return System.identityHashCode(self) % (max + 1);
	}

	public Request request(org.omg.CORBA.Object self, String operation) {
		throw new NO_IMPLEMENT();
	}

	public Request create_request(org.omg.CORBA.Object self, Context ctx, String operation, NVList args, NamedValue result) {
		throw new NO_IMPLEMENT();
	}

	public Request create_request(org.omg.CORBA.Object self, Context ctx, String operation, NVList args, NamedValue result, ExceptionList exceptions, ContextList contexts) {
		throw new NO_IMPLEMENT();
	}
}
