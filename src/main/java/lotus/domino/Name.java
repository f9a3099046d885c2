/*
 * A name with canonical and abbreviated forms and separate parts: common name, first org unit,
 * organization, country and language. isHierarchical reports whether the name is hierarchical.
 */
package lotus.domino;

public interface Name extends Base
{
	String getCanonical() throws NotesException;
	String getAbbreviated() throws NotesException;
	String getCommon() throws NotesException;
	String getOrgUnit1() throws NotesException;
	String getOrganization() throws NotesException;
	String getCountry() throws NotesException;
	String getLanguage() throws NotesException;
	boolean isHierarchical() throws NotesException;
}
