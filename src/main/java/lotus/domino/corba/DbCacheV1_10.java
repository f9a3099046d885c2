/*
 * Extended database snapshot that keeps the base DbCache in prev. It adds full-text index
 * frequency, type, locking and service flags, file format, size warning, directory and
 * public-access flags, cluster replication, revision limits, catalog listing and undelete expiry.
 */
package lotus.domino.corba;

public final class DbCacheV1_10 implements org.omg.CORBA.portable.IDLEntity
{
	public DbCache prev;
	public int ftIndexFrequency;
	public int type;
	public boolean isInMultiDbIndexing;
	public boolean isLink;
	public boolean isDocumentLockingEnabled;
	public boolean isDesignLockingEnabled;
	public boolean isInService;
	public boolean isPendingDelete;
	public int fileFormat;
	public int sizeWarning;
	public boolean isDirectoryCatalog;
	public boolean isConfigurationDirectory;
	public boolean isCurrentAccessPublicReader;
	public boolean isCurrentAccessPublicWriter;
	public boolean isClusterReplication;
	/**
	 * limitRevisions and limitUpdatedBy are the only doubles here; the other numeric settings are
	 * ints.
	 */
	public double limitRevisions;
	public double limitUpdatedBy;
	public boolean isListInDbCatalog;
	public int undeleteExpireTime;

	public DbCacheV1_10() {
	}
}
