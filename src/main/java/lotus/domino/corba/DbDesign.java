/*
 * Database design strings: title, categories, template name and design template name.
 */
package lotus.domino.corba;

public final class DbDesign implements org.omg.CORBA.portable.IDLEntity
{
	public String title;
	public String categories;
	public String templateName;
	public String designTemplateName;

	public DbDesign() {
	}
}
