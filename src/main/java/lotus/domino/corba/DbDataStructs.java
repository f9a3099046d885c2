/*
 * Union-style wrapper around a DbCacheV1_10. The V1_10 setter sets the discriminator and the value
 * together; until then the discriminator is 0 and V1_10() returns null.
 */
package lotus.domino.corba;

public final class DbDataStructs implements org.omg.CORBA.portable.IDLEntity
{
	private int __discriminator;
	private Object __value;

	public DbDataStructs() {
	}

	public int discriminator() {
		return __discriminator;
	}

	public DbCacheV1_10 V1_10() {
		return (DbCacheV1_10) __value;
	}

	public void V1_10(DbCacheV1_10 value) {
		__discriminator = 1048586;
		__value = value;
	}
}
