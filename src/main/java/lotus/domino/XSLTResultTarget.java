package lotus.domino;

import javax.xml.transform.Result;

/**
 * Where Document.generateXML(Object, XSLTResultTarget) writes the transformed document.
 */
public class XSLTResultTarget
{
	/**
	 * Set only in the constructor, so getResult always returns the same Result, null included.
	 */
	private final Result result;

	public XSLTResultTarget(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return result;
	}
}
