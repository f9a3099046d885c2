package lotus.domino.cso;

import lotus.domino.corba.IView;
import lotus.domino.corba.ViewData;

public class View extends Base implements lotus.domino.View
{
	private transient Database parent;
	private transient IView rView;
	private transient String name;

	View(Database db, ViewData data) {
		this(db, null, data.viewObject);
	}

	View(Database db, IView rView) {
		this(db, null, rView);
	}

	View(Database db, String name, IView rView) {
		super(rView, db);
		parent = db;
		this.name = name;
		this.rView = rView;
	}

	IView getRView() {
		return rView;
	}
}
