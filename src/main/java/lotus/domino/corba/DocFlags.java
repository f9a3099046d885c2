/*
 * Three send-time flags of a document: encrypt on send, save message on send and sign on send.
 */
package lotus.domino.corba;

public final class DocFlags implements org.omg.CORBA.portable.IDLEntity
{
	public boolean isEncryptOnSend;
	public boolean isSaveMessageOnSend;
	public boolean isSignOnSend;

	public DocFlags() {
	}
}
