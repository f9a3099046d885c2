/*
 * Test helper in the server stand-in's package: design notes that no client job can create.
 */
package standin;

import lotus.domino.corba.ItemValue;

public final class TestDesign
{
	/** Saves a form in the database at path whose $Required item lists the fields it requires. */
	public static void form(Server server, String path, String name, String... required) {
		Db db = server.database(path);
		Note form = db.createNote(Note.FORM);
		form.set("$TITLE", name);
		ItemValue fields = new ItemValue();
		fields.StrArray(required);
		form.set("$Required", fields);
		db.save(form);
	}
}
