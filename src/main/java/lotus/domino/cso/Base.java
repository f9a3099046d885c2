/*
 * Proxies link through parent up to a Session. The version checks walk that chain and compare
 * against the session's protocol numbers. recycle here only marks the proxy invalid and drops its
 * remote reference, after which checkValid throws error 4376.
 */
package lotus.domino.cso;

import java.util.Enumeration;
import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesException;

/**
 * Common base of the client-side proxies: the remote object, the parent proxy, validity, the
 * protocol checks against the session's protocol version, and the shared errors.
 */
public class Base implements lotus.domino.Base
{
	private transient org.omg.CORBA.Object rObject = null;
	private transient Base parent = null;
	/**
	 * Starts true; markInvalid is the only shown code that clears it, and nothing sets it back.
	 */
	private transient boolean valid = true;

	Base() {
	}

	Base(org.omg.CORBA.Object rObject, Base parent) {
		this.rObject = rObject;
		this.parent = parent;
	}

	void TRACE_MSG(String msg, Object... args) {
		lotus.domino.Trace.TRACE_MSG(getClass(), msg, args);
	}

	/**
	 * The session this object belongs to, found through the parents.
	 */
	private Session sessionOf() {
		Base b = this;
		while (b != null && !(b instanceof Session)) b = b.parent;
		// Casting null yields null, so a proxy with no Session ancestor gets null here, and
		// isProtocolVersionAtLeast then answers false.
		return (Session) b;
	}

	boolean isProtocolVersionAtLeast(int major, int minor) {
		Session s = sessionOf();
		if (s == null) return false;
		// Compares major first and then minor. With a session at 1.10, the pairs (1,9) and (0,20)
		// pass, while (1,11) and (2,0) fail.
		return s.protocolMajor > major || (s.protocolMajor == major && s.protocolMinor >= minor);
	}

	void validateVersion(int major, int minor) throws NotesException {
		// Raises the 4575 not-supported error when the session's version is lower than the one
		// asked for or when no session is found.
		if (!isProtocolVersionAtLeast(major, minor)) throw notSupported();
	}

	/**
	 * These factories only build the exception; callers must write throw notSupported()
	 * themselves.
	 */
	NotesException notSupported() {
		return new NotesException(4575, JavaString.getString("not_supported"));
	}

	NotesException notImplemented() {
		return new NotesException(4395, JavaString.getString("not_implemented"));
	}

	NotesException neverSupported() {
		return new NotesException(4576, JavaString.getString("never_supported"));
	}

	NotesException uninitializedRemoteObject() {
		return new NotesException(4577, JavaString.getString("uninitialized_remote_object"));
	}

	NotesException uninitializedStruct() {
		return new NotesException(4578, JavaString.getString("uninitialized_struct"));
	}

	/**
	 * Strings travel to the server as "" rather than null.
	 */
	static String STR(String s) {
		// For example, STR(null) sends "" while STR("x") sends "x".
		return (s == null) ? "" : s;
	}

	boolean validFlag() {
		return valid;
	}

	void checkValid() throws NotesException {
		// Once markInvalid has run, every later call that passes through here throws 4376.
		if (!valid) throw new NotesException(4376, JavaString.getString("object_deleted"));
	}

	void setRBase(org.omg.CORBA.Object rObject) {
		this.rObject = rObject;
	}

	org.omg.CORBA.Object getRBase() {
		return rObject;
	}

	void markInvalid() throws NotesException {
		// It locks this, the same lock that subclass synchronized blocks take, so it cannot
		// interleave with them. Remote references that subclasses copy into their own fields are
		// not cleared here.
		synchronized (this) {
			valid = false;
			rObject = null;
		}
	}

	public void recycle() throws NotesException {
		markInvalid();
	}

	public void recycle(Vector objects) throws NotesException {
		// A null vector is ignored, and elements that are not lotus.domino.Base are skipped. The
		// others are recycled in vector order, and an exception from one stops the rest.
		if (objects == null) return;
		for (Enumeration e = objects.elements(); e.hasMoreElements(); ) {
			Object o = e.nextElement();
			if (o instanceof lotus.domino.Base) ((lotus.domino.Base) o).recycle();
		}
	}
}
