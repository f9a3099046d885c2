package lotus.domino.corba;

/**
 * A user or server name in its forms and parts; parts a name does not have are "".
 */
public final class NameData implements org.omg.CORBA.portable.IDLEntity
{
	public String canonical;
	public String abbreviated;
	public String common;
	public String orgUnit;
	public String organization;
	public String country;
	public String language;
	public boolean isHierarchical;

	/**
	 * The String fields start null, not "", until they are filled.
	 */
	public NameData() {
	}
}
