package lotus.domino.corba;

/**
 * One queued change to a document: its kind (type), the item it names or refers to, the client's
 * id for an item created in the same batch, and the value (update).
 */
public final class Transaction implements org.omg.CORBA.portable.IDLEntity
{
	public String name;
	public IItem item;
	public int type;
	public int clientId;
	public UpdateDoc update;

	/**
	 * There is no no-argument constructor, so all five fields are given here; keep update's
	 * discriminator equal to type.
	 */
	public Transaction(String name, IItem item, int type, int clientId, UpdateDoc update) {
		this.name = name;
		this.item = item;
		this.type = type;
		this.clientId = clientId;
		this.update = update;
	}
}
