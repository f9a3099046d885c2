/*
 * Checks DateTime behaviour against a server whose default zone is set to New York before it
 * starts and restored afterwards. Local text therefore reads GMT-5 in winter and GMT-4 after the
 * March switch. The tests cover conversion from Java dates and calendars, month, day and hour
 * adjustment, parsing and formatting of text forms, zone conversion and time differences.
 */
package lotus.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Server;

public class DateTimeTest
{
	/**
	 * 17:30:15 GMT, which is 12:30:15 PM in New York in winter.
	 */
	private static final Date JAN31 = Date.from(Instant.parse("2024-01-31T17:30:15Z"));
	private TimeZone defaultZone;
	private Server server;
	private Session session;

	@Before
	public void open() throws NotesException {
		// The server computes in its zone, the JVM's default at its start.
		defaultZone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		server = new Server("localhost:63148", "Server1/Acme").addUser("Ann Lee/Acme", "secret").start();
		session = NotesFactory.createSession("localhost:63148", "Ann Lee/Acme", "secret");
	}

	@After
	public void close() {
		server.stop();
		TimeZone.setDefault(defaultZone);
	}

	@Test
	public void fromJavaDate() throws NotesException {
		DateTime dt = session.createDateTime(JAN31);
		assertEquals(JAN31, dt.toJavaDate());
		assertEquals("01/31/2024 12:30:15 PM GMT-5", dt.getLocalTime());
		assertEquals("01/31/2024 05:30:15 PM GMT", dt.getGMTTime());
		assertEquals(5, dt.getTimeZone());
		assertFalse(dt.isDST());
	}

	@Test
	public void adjustsAcrossMonthEndAndDaylightSaving() throws NotesException {
		DateTime dt = session.createDateTime(JAN31);
		dt.adjustMonth(1);
		// Adding a month to January 31 clamps to February 29, the last day of the leap-year month.
		assertEquals("02/29/2024 12:30:15 PM GMT-5", dt.getLocalTime());
		dt.adjustDay(10);
		// Ten days on lands on the switch day: the wall time stays 12:30:15 but the offset becomes
		// GMT-4, so the instant is 16:30:15 GMT.
		assertEquals("03/10/2024 12:30:15 PM GMT-4", dt.getLocalTime());
		assertTrue(dt.isDST());
		assertEquals(Date.from(Instant.parse("2024-03-10T16:30:15Z")), dt.toJavaDate());
		// hours are elapsed time: eleven hours back crosses the switch
		dt.adjustHour(-11);
		assertEquals("03/10/2024 12:30:15 AM GMT-5", dt.getLocalTime());
	}

	@Test
	public void textForms() throws NotesException {
		DateTime dt = session.createDateTime("03/15/2024 09:00:00 AM");
		assertEquals(Date.from(Instant.parse("2024-03-15T13:00:00Z")), dt.toJavaDate());
		// An explicit GMT+1 overrides the server zone, so 09:00 at GMT+1 is 08:00 GMT.
		assertEquals(Date.from(Instant.parse("2024-03-15T08:00:00Z")), session.createDateTime("03/15/2024 09:00:00 AM GMT+1").toJavaDate());
		assertEquals(dt.toJavaDate(), session.createDateTime(dt.getGMTTime()).toJavaDate());
		// A date-only value adjusts as a date and has no time part; the time-only value below has
		// no date part.
		dt.setLocalTime("03/15/2024");
		dt.adjustDay(1);
		assertEquals("03/16/2024", dt.getLocalTime());
		assertEquals("", dt.getTimeOnly());
		dt.setLocalTime("09:00:00 AM");
		assertEquals("09:00:00 AM", dt.getLocalTime());
		assertEquals("", dt.getDateOnly());
		// a wildcard time keeps the local date, not the GMT one
		dt = session.createDateTime(Date.from(Instant.parse("2024-01-31T03:00:00Z")));
		dt.setAnyTime();
		// 03:00 GMT on the 31st is 22:00 on the 30th in New York, so the date kept is the 30th.
		assertEquals("01/30/2024", dt.getLocalTime());
		// Each text fails with 4045: a day past the month's end, a word, and an hour above 12 with
		// PM.
		for (String text : new String[] {"02/30/2024", "tomorrow", "13:00:00 PM"})
			try {
				session.createDateTime(text);
				fail(text);
			}
			catch (NotesException e) {
				assertEquals(4045, e.id);
			}
	}

	@Test
	public void convertsToZone() throws NotesException {
		DateTime dt = session.createDateTime(JAN31);
		// Zone numbers run opposite to GMT offsets: -1 is GMT+1, as 5 was GMT-5. Converting
		// changes the zone text but not the instant or the local text.
		dt.convertToZone(-1, false);
		assertEquals("01/31/2024 06:30:15 PM GMT+1", dt.getZoneTime());
		assertEquals("01/31/2024 12:30:15 PM GMT-5", dt.getLocalTime());
		assertEquals(JAN31, dt.toJavaDate());
		// Adjusting keeps the converted zone.
		dt.adjustHour(1);
		assertEquals(-1, dt.getTimeZone());
		assertEquals("01/31/2024 07:30:15 PM GMT+1", dt.getZoneTime());
		// a calendar brings its own zone
		Calendar tokyo = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
		tokyo.setTime(JAN31);
		// Tokyo gives zone -9, and 17:30 GMT becomes 02:30 the next day there.
		dt = session.createDateTime(tokyo);
		assertEquals(-9, dt.getTimeZone());
		assertEquals("02/01/2024 02:30:15 AM GMT+9", dt.getZoneTime());
		assertEquals(JAN31, dt.toJavaDate());
	}

	@Test
	public void timeDifference() throws NotesException {
		DateTime a = session.createDateTime(JAN31);
		DateTime b = session.createDateTime("01/31/2024 02:00:15 PM");
		// The result is this time minus the argument in seconds: 17:30:15 less 19:00:15 GMT gives
		// -5400.
		assertEquals(-5400, a.timeDifference(b));
		assertEquals(5400, b.timeDifference(a));
		// Adding fifty hundredths to b makes the double difference -5400.5.
		b.setLocalTime(14, 0, 15, 50);
		assertEquals(-5400.5, a.timeDifferenceDouble(b), 1e-9);
	}
}
