/*
 * Proxy for a server newsletter, which Session.createNewsletter builds from a document
 * collection's remote collection.
 */
package lotus.domino.cso;

import lotus.domino.corba.INewsletter;

public class Newsletter extends Base implements lotus.domino.Newsletter
{
	private transient INewsletter rNewsletter;

	Newsletter(Session session, INewsletter rNewsletter) {
		super(rNewsletter, session);
		this.rNewsletter = rNewsletter;
	}
}
