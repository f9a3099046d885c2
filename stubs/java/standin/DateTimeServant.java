/*
 * Server stand-in: a date/time object. It keeps an instant (or wildcard date or time parts) and a
 * display zone, computes in the server's zone with java.time, and hands back the struct form.
 * A value with both a date and a time holds GMT fields; a wildcard value holds its other part as
 * local wall-clock fields. The text form is "MM/dd/yyyy hh:mm:ss AM GMT+1" (the date or the time
 * alone when the other is a wildcard); text without a zone label is local time.
 */
package standin;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.util.Locale;

import lotus.domino.NotesException;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.DateTimeHolder;
import lotus.domino.corba.IDateTime;

final class DateTimeServant extends Servant implements IDateTime
{
	private static final String DATE = "MM/dd/uuuu", TIME = "hh:mm:ss a";
	private static final DateTimeFormatter PARSER = DateTimeFormatter.ofPattern("[" + DATE + "][ ][" + TIME + "][ O]", Locale.US).withResolverStyle(ResolverStyle.STRICT);
	private static final ChronoUnit[] UNITS = {ChronoUnit.YEARS, ChronoUnit.MONTHS, ChronoUnit.DAYS, ChronoUnit.HOURS, ChronoUnit.MINUTES, ChronoUnit.SECONDS};

	final Server server;
	/** The current value, as the client caches it. */
	DateTime value;
	/** True when the value keeps its own zone and dst (a Java calendar's, or convertToZone's) instead of the server's. */
	private boolean fixed;

	DateTimeServant(Server server, DateTime seed) {
		this.server = server;
		adopt(copy(seed));
	}

	/** Parses the server's own text forms (date and time, date only, time only); anything else is 4045. */
	static DateTime parse(Server server, String text) throws NotesException {
		DateTimeHolder h = new DateTimeHolder();
		new DateTimeServant(server, Times.now(server.zone)).setLocalTimeString(text, h);
		return h.value;
	}

	/** The text form for a selector: 0 local date and time, 1 GMT, 2 date only, 3 time only. */
	static String format(Server server, DateTime value, int selector) {
		return new DateTimeServant(server, value).getDateTime(selector);
	}

	/** Takes d as the value; it keeps the server's zone unless its zone or dst differ from the server's at its instant. */
	private DateTime adopt(DateTime d) {
		value = d;
		DateTime s;
		try {
			Instant t = Times.instant(d);
			s = t == null ? d : Times.struct(t, server.zone);
		}
		catch (DateTimeException e) {
			s = d;
		}
		fixed = s.zone != d.zone || s.dst != d.dst;
		return d;
	}

	private ZoneId zone() {
		return fixed ? ZoneOffset.ofHours(value.dst - value.zone) : server.zone;
	}

	/** A struct in zone z; a wildcard part reads as 1/1/2000 or midnight, and fields no date holds as that too. */
	private static ZonedDateTime local(DateTime d, ZoneId z) {
		try {
			Instant t = Times.instant(d);
			return t != null ? t.atZone(z) : LocalDateTime.of(d.year < 0 ? 2000 : d.year, Math.max(d.month, 1), Math.max(d.day, 1), Math.max(d.hour, 0), Math.max(d.minute, 0), Math.max(d.second, 0), d.hour < 0 ? 0 : d.hundredth * 10000000).atZone(z);
		}
		catch (DateTimeException e) {
			return LocalDate.of(2000, 1, 1).atStartOfDay(z);
		}
	}

	/** Makes z the value, with a wildcard date or time where date or time is false, and hands it back. */
	private void store(ZonedDateTime z, boolean date, boolean time, DateTimeHolder result) {
		DateTime d = Times.struct(date && time ? z.toInstant() : z.toLocalDateTime().toInstant(ZoneOffset.UTC), server.zone);
		if (fixed) {
			d.zone = value.zone;
			d.dst = value.dst;
		}
		if (!date) d.year = d.month = d.day = -1;
		if (!time) {
			d.hour = d.minute = d.second = -1;
			d.hundredth = 0;
		}
		result.value = value = d;
	}

	private static NotesException invalid(Object text) {
		return error(4045, "Invalid date or time: " + text);
	}

	private String text(ZoneId z, boolean date, boolean time) {
		date &= value.year >= 0;
		time &= value.hour >= 0;
		String f = date && time ? DATE + " " + TIME + " O" : date ? DATE : time ? TIME : "";
		return DateTimeFormatter.ofPattern(f, Locale.US).format(local(value, z));
	}

	/**
	 * The flag is ignored in this stub, unlike lotus.domino.DateTime, where it is
	 * preserveLocalTime and keeps the local time when an adjustment crosses a daylight-saving
	 * change.
	 */
	public void adjust(int part, int amount, boolean flag, DateTimeHolder result) {
		store(local(value, zone()).plus(amount, UNITS[part]), value.year >= 0, value.hour >= 0, result);
	}

	public String getDateTime(int selector) {
		return text(selector == 1 ? ZoneOffset.UTC : server.zone, selector != 3, selector != 2);
	}

	public String getZoneTime() {
		return text(zone(), true, true);
	}

	public void setLocalTimeString(String text, DateTimeHolder result) throws NotesException {
		try {
			TemporalAccessor p = PARSER.parse(text.trim());
			LocalDate date = p.query(TemporalQueries.localDate());
			LocalTime time = p.query(TemporalQueries.localTime());
			ZoneOffset offset = p.query(TemporalQueries.offset());
			if (date != null || time != null) {
				LocalDateTime l = LocalDateTime.of(date == null ? LocalDate.of(2000, 1, 1) : date, time == null ? LocalTime.MIDNIGHT : time);
				store(l.atZone(offset == null ? zone() : offset).withZoneSameInstant(zone()), date != null, time != null, result);
				return;
			}
		}
		catch (DateTimeException e) {
		}
		throw invalid(text);
	}

	public void setDateTimeFromJava(DateTimeHolder dateTime) {
		dateTime.value = adopt(Times.struct(Times.instant(dateTime.value), server.zone));
	}

	/**
	 * The holder brings local wall-clock fields with their zone and dst. Read in the server's zone
	 * when that gives the same zone and dst (whole hours lose a half-hour zone's part), else they
	 * stay the value's own zone.
	 */
	public void setZoneDateTimeFromJava(DateTimeHolder dateTime) {
		DateTime in = dateTime.value;
		ZonedDateTime l = local(in, ZoneOffset.UTC);
		DateTime d = Times.struct(l.withZoneSameLocal(server.zone).toInstant(), server.zone);
		if (d.zone != in.zone || d.dst != in.dst) {
			d = Times.struct(l.withZoneSameLocal(ZoneOffset.ofHours(in.dst - in.zone)).toInstant(), server.zone);
			d.zone = in.zone;
			d.dst = in.dst;
		}
		dateTime.value = adopt(d);
	}

	/**
	 * The flag is ignored in this stub, unlike lotus.domino.DateTime.setLocalDate, where it is
	 * preserveLocalTime.
	 */
	public void setLocalDate(int year, int month, int day, boolean flag, DateTimeHolder result) throws NotesException {
		try {
			store(local(value, zone()).with(LocalDate.of(year, month, day)), true, value.hour >= 0, result);
		}
		catch (DateTimeException e) {
			throw invalid(month + "/" + day + "/" + year);
		}
	}

	public void setLocalTime(int hour, int minute, int second, int hundredth, DateTimeHolder result) throws NotesException {
		try {
			store(local(value, zone()).with(LocalTime.of(hour, minute, second, hundredth * 10000000)), value.year >= 0, true, result);
		}
		catch (DateTimeException e) {
			throw invalid(hour + ":" + minute + ":" + second + "." + hundredth);
		}
	}

	public void setAnyDate(DateTimeHolder result) {
		store(local(value, zone()), false, value.hour >= 0, result);
	}

	public void setAnyTime(DateTimeHolder result) {
		store(local(value, zone()), value.year >= 0, false, result);
	}

	public void setNow(DateTimeHolder result) {
		result.value = adopt(Times.now(server.zone));
	}

	/** Shows the value in another zone from now on; the instant stays. */
	public void convertToZone(int zone, boolean isDST) {
		DateTime d = copy(value);
		d.zone = (short) zone;
		d.dst = isDST ? 1 : 0;
		adopt(d);
	}

	/** This value less the other, in whole seconds. */
	public int timeDifferenceStruct(DateTime other) {
		return (int) timeDifferenceStructDbl(other);
	}

	public int timeDifference(IDateTime other) {
		return timeDifferenceStruct(((DateTimeServant) other).value);
	}

	public double timeDifferenceStructDbl(DateTime other) {
		return Duration.between(local(other, ZoneOffset.UTC).toInstant(), local(value, ZoneOffset.UTC).toInstant()).toNanos() / 1e9;
	}

	public double timeDifferenceDbl(IDateTime other) {
		return timeDifferenceStructDbl(((DateTimeServant) other).value);
	}
}
