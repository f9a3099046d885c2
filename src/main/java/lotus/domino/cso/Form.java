package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.FormData;
import lotus.domino.corba.IForm;

public class Form extends Base implements lotus.domino.Form
{
	private transient Database parent;
	private transient IForm rForm;
	private transient String name;

	Form(Database db, FormData data) {
		// List data carries no name, so the first getName fetches it.
		this(db, null, data.formObject);
	}

	Form(Database db, String name, IForm rForm) {
		super(rForm, db);
		parent = db;
		this.name = name;
		this.rForm = rForm;
	}

	/**
	 * A name the list came with is kept; otherwise the server is asked once.
	 */
	public String getName() throws NotesException {
		// The lock keeps two threads from both fetching the name.
		synchronized (this) {
			checkValid();
			if (name == null) name = rForm.getName();
			return name;
		}
	}
}
