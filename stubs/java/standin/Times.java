/*
 * Server stand-in: conversions between java.time and the date/time struct. A struct holds the GMT
 * date and time, the zone as whole hours west of GMT, and 1 in dst when daylight saving applies;
 * -1 in year/month/day or hour/minute/second marks a wildcard ("any") date or time.
 */
package standin;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import lotus.domino.corba.DateTime;

final class Times
{
	static DateTime struct(Instant t, ZoneId zone) {
		ZonedDateTime g = t.atZone(ZoneOffset.UTC);
		DateTime d = new DateTime();
		d.year = g.getYear();
		d.month = g.getMonthValue();
		d.day = g.getDayOfMonth();
		d.hour = g.getHour();
		d.minute = g.getMinute();
		d.second = g.getSecond();
		d.hundredth = g.getNano() / 10000000;
		boolean dst = zone.getRules().isDaylightSavings(t);
		int standard = zone.getRules().getStandardOffset(t).getTotalSeconds();
		d.zone = (short) -(standard / 3600);
		d.dst = dst ? 1 : 0;
		return d;
	}

	/** Now, at the struct's precision (hundredths of a second), so a struct sent out names the kept instant. */
	static Instant now() {
		return Instant.ofEpochMilli(Math.floorDiv(System.currentTimeMillis(), 10) * 10);
	}

	static DateTime now(ZoneId zone) {
		return struct(now(), zone);
	}

	/** The instant a struct with a date and a time names, or null for a wildcard date or time. */
	static Instant instant(DateTime d) {
		if (d == null || d.year < 0 || d.hour < 0) return null;
		return ZonedDateTime.of(d.year, d.month, d.day, d.hour, d.minute, d.second, Math.max(d.hundredth, 0) * 10000000, ZoneOffset.UTC).toInstant();
	}
}
