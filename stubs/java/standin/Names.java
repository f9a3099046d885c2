/*
 * Server stand-in: hierarchical names ("CN=Ann Lee/OU=Sales/O=Acme/C=US", abbreviated
 * "Ann Lee/Sales/Acme/US", or flat "Ann Lee") taken apart into their parts.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import lotus.domino.corba.NameData;

final class Names
{
	static NameData parse(String name, String language) {
		NameData n = new NameData();
		n.orgUnit = n.organization = n.country = "";
		n.language = language == null ? "" : language;
		String[] parts = name.trim().split("/");
		n.isHierarchical = parts.length > 1 || name.contains("=");
		if (!n.isHierarchical) {
			n.canonical = n.abbreviated = n.common = name.trim();
			return n;
		}
		List<String> units = new ArrayList<>();
		boolean hasCountry = parts.length > 2 && parts[parts.length - 1].trim().length() == 2;
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i].trim();
			int eq = p.indexOf('=');
			String key, value = eq > 0 ? p.substring(eq + 1).trim() : p;
			if (eq > 0) key = p.substring(0, eq).trim().toUpperCase();
			else if (i == 0) key = "CN";
			else if (i == parts.length - 1) key = hasCountry ? "C" : "O";
			else key = (hasCountry && i == parts.length - 2) ? "O" : "OU";
			switch (key) {
				case "CN": n.common = value; break;
				case "OU": units.add(value); break;
				case "O": n.organization = value; break;
				case "C": n.country = value; break;
			}
		}
		if (n.common == null) n.common = "";
		if (!units.isEmpty()) n.orgUnit = units.get(0);
		StringBuilder canonical = new StringBuilder("CN=" + n.common), abbreviated = new StringBuilder(n.common);
		for (String u : units) { canonical.append("/OU=").append(u); abbreviated.append('/').append(u); }
		if (!n.organization.isEmpty()) { canonical.append("/O=").append(n.organization); abbreviated.append('/').append(n.organization); }
		if (!n.country.isEmpty()) { canonical.append("/C=").append(n.country); abbreviated.append('/').append(n.country); }
		n.canonical = canonical.toString();
		n.abbreviated = abbreviated.toString();
		return n;
	}

	static String canonical(String name) {
		return parse(name, "").canonical;
	}

	static String common(String name) {
		return parse(name, "").common;
	}

	/** Whether two names, in any of their forms, name the same entity. */
	static boolean same(String a, String b) {
		return canonical(a).equalsIgnoreCase(canonical(b));
	}
}
