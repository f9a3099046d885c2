/*
 * The result of session resolve and an entry in bulk recycling: a name plus slots for database,
 * agent, form, view, embedded object and document references.
 */
package lotus.domino.corba;

public final class NameAndObject implements org.omg.CORBA.portable.IDLEntity
{
	public String name;
	public IDatabase databaseObject;
	public IAgent agentObject;
	public IForm formObject;
	public IView viewObject;
	public IEmbeddedObject embedObject;
	public IDocument documentObject;

	public NameAndObject() {
	}
}
