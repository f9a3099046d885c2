/*
 * Naming data of a database: file name, file path and replica ID.
 */
package lotus.domino.corba;

public final class DbInfo implements org.omg.CORBA.portable.IDLEntity
{
	public String fileName;
	public String filePath;
	public String replicaID;

	public DbInfo() {
	}
}
