/*
 * Supplies the day markers that a month or year view draws, and links the app to the Android
 * calendar provider. getMonthHolidays merges two sources into one list. The first is rows read
 * from the device calendar by getDeviceEvents, used only when the sync setting parses as true. The
 * second is a fixed table of holidays for 2016 to 2021, coded inline or in getHolidays2019,
 * getHolidays2020 and getHolidays2021. getDeviceEvents hides rows whose ids appear in a
 * Base64-encoded serialized list that getDeletedIds decodes; getYearHolidays calls
 * getMonthHolidays once per month, addEvent inserts one note into the provider, and
 * canReadCalendar probes whether a query succeeds. The class has no fields, so every call reads
 * the settings and the provider afresh and nothing is shared between calls.
 */
package app.calendar;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import android.util.Base64;
import android.util.Log;

import com.brivoza.srilankacalendar.R;

import app.model.CalendarDay;
import app.model.CalendarNote;

import common.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Holds only static methods, so callers use it without an instance; each method takes a Context,
 * which gives it the content resolver, the string resources and the settings read through
 * AppUtils.
 */
public class EventLoader {
	/**
	 * Inserts the note as a timed event into the provider. DTSTART comes from event.date and DTEND
	 * from event.endDate, both as epoch milliseconds, so both dates must be set. The row is
	 * flagged as not all-day, with an alarm and confirmed status, in the device's default time
	 * zone. Without calendar write permission the provider throws SecurityException, and the
	 * method passes it on to the caller as declared.
	 */
	public static void addEvent(Context context, CalendarNote event) throws SecurityException {

		// The Calendar only turns the Date into milliseconds; getTimeInMillis gives the same
		// instant the Date holds, so a note starting at 10:00 local time is stored as that instant
		// and displayed using EVENT_TIMEZONE.
		Calendar cal = Calendar.getInstance();
		cal.setTime(event.date);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(event.endDate);

		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		// The provider needs a start time, a time zone and an end or duration for a one-off event;
		// this method supplies DTSTART, EVENT_TIMEZONE and DTEND, and no DURATION.
		values.put(Events.DTSTART, cal.getTimeInMillis());
		values.put(Events.TITLE, event.label);
		// The row always goes into the calendar whose _id is 1; this value is fixed here and is
		// not looked up from the device's list of calendars.
		values.put(Events.CALENDAR_ID, 1);
		values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		// The note's free text goes into the location column; the event gets no description value
		// from this method.
		values.put(Events.EVENT_LOCATION, event.notes);
		values.put(Events.ALL_DAY, 0);
		values.put(Events.HAS_ALARM, 1);
		values.put(Events.DTEND, cal2.getTimeInMillis());
		values.put(Events.STATUS, Events.STATUS_CONFIRMED);
		// insert returns the URI of the new row, whose last path segment is the new event id. The
		// URI is only logged, so callers can't get the new id from this method.
		Uri uri = cr.insert(Events.CONTENT_URI, values);

		Log.i("CalendarControl", "" + uri);
	}

	/**
	 * Builds the markers for one month. month is zero-based as in java.util.Calendar (JANUARY is
	 * 0). year picks a hard-coded table: 2016 to 2018 are written inline, 2019 to 2021 come from
	 * helper methods, and any other year yields device events only. Device events come first, then
	 * holidays in the order the code lists them, not sorted by day. Example: (2016, Calendar.MAY)
	 * with sync off returns five entries, for the 1st, 2nd, 21st, 22nd and 23rd.
	 */
	public static List<CalendarDay> getMonthHolidays(final Context context, final int year, final int month) {
		// Short locals used by the 2017 and 2018 tables; the 2016 table names the enum constants
		// in full, which has the same effect.
		final CalendarDay.EventType poya = CalendarDay.EventType.POYA;
		final CalendarDay.EventType otherLeave = CalendarDay.EventType.OTHER_LEAVE;

		List<CalendarDay> monthEvents = new ArrayList<CalendarDay>();

		// Boolean.parseBoolean is true only for the text "true" in any letter case, so a missing
		// or malformed setting turns device events off instead of failing.
		if (Boolean.parseBoolean(AppUtils.getString(context, "sync_google_calendar"))) {

			// Only SecurityException is caught, which the provider throws when calendar read
			// permission is missing; the month then shows holidays alone and the error is logged.
			// Other exceptions from the query reach the caller.
			try {
				List<CalendarNote> deviceEvents = getDeviceEvents(context);

				// One Calendar is reused for every note; setTime replaces its date fields on each
				// pass, so no year, month or day carries over from one note to the next.
				Calendar cal = Calendar.getInstance();
				cal.setFirstDayOfWeek(Calendar.MONDAY);

				for (CalendarNote note : deviceEvents) {
					// Notes without a start date are skipped instead of being placed on a day;
					// getDeviceEvents sets a date on every note it returns.
					if (note.date != null) {
						cal.setTime(note.date);
						// Year and month are read in the device's default time zone. An event
						// stored at an instant close to midnight at a month boundary can therefore
						// land in a different month on devices in other zones. Example: an event
						// on 21 May 2016 local time has YEAR 2016 and MONTH 4, so it matches a
						// call with (2016, Calendar.MAY).
						if (cal.get(Calendar.YEAR) == (year) && cal.get(Calendar.MONTH) == (month)) {
							CalendarDay cd = new CalendarDay();
							cd.year = cal.get(Calendar.YEAR);
							cd.month = cal.get(Calendar.MONTH);
							cd.day = cal.get(Calendar.DAY_OF_MONTH);
							// Device entries are built field by field rather than with the
							// three-argument constructor, so inMonth, hasEvent and the type are
							// all set explicitly here.
							cd.inMonth = true;
							cd.hasEvent = true;
							// Every device row gets this type whatever calendar it came from;
							// getDeviceEvents reads calendar_id but does not carry it into the
							// note.
							cd.eventType = CalendarDay.EventType.GOOGLE_EVENT;
							cd.title = note.label;
							// note.title holds the provider row _id as text, set by
							// getDeviceEvents, so eventId points back to the device event; the
							// visible title comes from note.label.
							cd.eventId = note.title;
							monthEvents.add(cd);
						}
					}
				}
			} catch (SecurityException e) {
				Log.e("CalendarControl", "Can't read data from calendar: " + e);
			}
		}
		// The whole switch body is one scope. So list, declared under case 2016, is visible in the
		// later cases, which assign it again instead of declaring it; each must assign before use,
		// because the initializer runs only on the 2016 path. The same holds for event1, event2
		// and other locals first declared in an earlier month case and only assigned in later
		// ones.
		switch (year) {

		case 2016:

			List<CalendarDay> list = new ArrayList<>();

			// A month value outside 0 to 11 matches no case and leaves list empty, so the month
			// returns device events only.
			switch (month) {

			// Every month case builds entries the same way. It creates a CalendarDay for the year,
			// zero-based month and day, sets hasEvent, picks POYA, OTHER_LEAVE or NORMAL_EVENT as
			// the type, and reads title and subtitle from the current string resources when the
			// call runs.
			case Calendar.JANUARY:
				//15
				CalendarDay event1 = new CalendarDay(2016, Calendar.JANUARY, 15);
				// event1 and event2 are declared in this case and only assigned in later month
				// cases, so moving or deleting this case stops those cases from compiling.
				event1.hasEvent = true;
				event1.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event1.title = context.getResources().getString(R.string.thai_pongal_title);
				event1.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event1);

				//23
				CalendarDay event2 = new CalendarDay(2016, Calendar.JANUARY, 23);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.title = context.getResources().getString(R.string.duruthu_poya_title);
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event2);
				break;
			// February 2016 has two entries, 4 and 22, both with the public, mercantile and bank
			// holiday subtitle.
			case Calendar.FEBRUARY:
				//4
				event1 = new CalendarDay(2016, Calendar.FEBRUARY, 4);
				event1.hasEvent = true;
				event1.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event1.title = context.getResources().getString(R.string.national_day_title);
				event1.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event1);

				//22
				event2 = new CalendarDay(2016, Calendar.FEBRUARY, 22);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.title = context.getResources().getString(R.string.navam_poya_title);
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event2);
				break;
			// March 2016 has four entries. Mahasivarathri on the 7th and Good Friday on the 25th
			// carry the narrower public bank holiday subtitle, and Easter Sunday on the 27th is a
			// NORMAL_EVENT with the generic event subtitle, so it is marked as an ordinary event,
			// not a leave day.
			case Calendar.MARCH:
				//7
				CalendarDay event3 = new CalendarDay(2016, Calendar.MARCH, 7);
				event3.hasEvent = true;
				event3.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event3.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event3.title = context.getResources().getString(R.string.mahasivarathri_title);
				list.add(event3);

				//22
				event2 = new CalendarDay(2016, Calendar.MARCH, 22);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.madin_poya_title);
				list.add(event2);
				//25
				event3 = new CalendarDay(2016, Calendar.MARCH, 25);
				event3.hasEvent = true;
				event3.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event3.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event3.title = context.getResources().getString(R.string.good_fiday_title);
				list.add(event3);

				//27
				CalendarDay event4 = new CalendarDay(2016, Calendar.MARCH, 27);
				event4.hasEvent = true;
				event4.eventType = CalendarDay.EventType.NORMAL_EVENT;
				event4.subtitle = context.getResources().getString(R.string.event);
				event4.title = context.getResources().getString(R.string.easter_sunday_title);
				list.add(event4);
				break;
			// Here event3 is assigned twice in a row. list.add keeps a reference to the first
			// object and the next line creates a new object, so the 13th and 14th stay separate
			// entries; changing fields on the old variable without new would overwrite an entry
			// already in the list.
			case Calendar.APRIL:
				//13
				event3 = new CalendarDay(2016, Calendar.APRIL, 13);
				event3.hasEvent = true;
				event3.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event3.title = context.getResources().getString(R.string.sinhala_tamil_new_year_before_day_title);
				list.add(event3);

				//14
				event3 = new CalendarDay(2016, Calendar.APRIL, 14);
				event3.hasEvent = true;
				event3.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event3.title = context.getResources().getString(R.string.sinhala_tamil_new_year_title);
				list.add(event3);

				//21
				event2 = new CalendarDay(2016, Calendar.APRIL, 21);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.bak_poya_title);
				list.add(event2);
				break;
			// May 2016 has five entries, the most of any 2016 month. The 2nd and 23rd use the
			// special bank holiday subtitle, and the 23rd uses that same string as its title.
			case Calendar.MAY:
				//1
				event1 = new CalendarDay(2016, Calendar.MAY, 1);
				event1.hasEvent = true;
				event1.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event1.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event1.title = context.getResources().getString(R.string.may_day_title);
				list.add(event1);

				//2
				event2 = new CalendarDay(2016, Calendar.MAY, 2);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event2.subtitle = context.getResources().getString(R.string.special_bank_holiday);
				event2.title = context.getResources().getString(R.string.day_following_may_day_title);
				list.add(event2);

				//21
				event3 = new CalendarDay(2016, Calendar.MAY, 21);
				event3.hasEvent = true;
				event3.eventType = CalendarDay.EventType.POYA;
				event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event3.title = context.getResources().getString(R.string.wesak_poya_title);
				list.add(event3);

				//22
				event4 = new CalendarDay(2016, Calendar.MAY, 22);
				event4.hasEvent = true;
				event4.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event4.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event4.title = context.getResources().getString(R.string.day_following_wesak_poya_title);
				list.add(event4);

				//23
				CalendarDay event5 = new CalendarDay(2016, Calendar.MAY, 23);
				event5.hasEvent = true;
				event5.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event5.subtitle = context.getResources().getString(R.string.special_bank_holiday);
				event5.title = context.getResources().getString(R.string.special_bank_holiday);
				list.add(event5);
				break;
			// June 2016 has a single POYA entry on the 19th.
			case Calendar.JUNE:
				//19
				event2 = new CalendarDay(2016, Calendar.JUNE, 19);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.poson_poya_title);
				list.add(event2);

				break;
			// July 2016 lists the Ramazan day on the 6th with the public bank holiday subtitle,
			// then the POYA entry on the 19th.
			case Calendar.JULY:
				//6
				event1 = new CalendarDay(2016, Calendar.JULY, 6);
				event1.hasEvent = true;
				event1.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event1.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event1.title = context.getResources().getString(R.string.ramazan_title);
				list.add(event1);

				//19
				event2 = new CalendarDay(2016, Calendar.JULY, 19);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.esala_poya_title);
				list.add(event2);
				break;
			case Calendar.AUGUST:
				//17
				event2 = new CalendarDay(2016, Calendar.AUGUST, 17);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.nikini_poya_title);
				list.add(event2);
				break;
			// September 2016 has two entries, 12 and 16; Hadji uses the public bank holiday
			// subtitle like the other leave days of that kind.
			case Calendar.SEPTEMBER:
				//12
				event1 = new CalendarDay(2016, Calendar.SEPTEMBER, 12);
				event1.hasEvent = true;
				event1.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event1.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event1.title = context.getResources().getString(R.string.hadji_title);
				list.add(event1);

				//16
				event2 = new CalendarDay(2016, Calendar.SEPTEMBER, 16);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.binara_poya_title);
				list.add(event2);
				break;
			case Calendar.OCTOBER:
				//15
				event2 = new CalendarDay(2016, Calendar.OCTOBER, 15);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.vap_poya_title);
				list.add(event2);

				//29
				event3 = new CalendarDay(2016, Calendar.OCTOBER, 29);
				event3.hasEvent = true;
				event3.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event3.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event3.title = context.getResources().getString(R.string.depavali_title);
				list.add(event3);
				break;
			case Calendar.NOVEMBER:
				//14
				event2 = new CalendarDay(2016, Calendar.NOVEMBER, 14);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.il_poya_title);
				list.add(event2);
				break;
			// December 2016 has four entries: 12, 13, 25 and 26. Only the 26th uses the special
			// bank holiday subtitle, and the 13th is the month's POYA entry.
			case Calendar.DECEMBER:
				//12
				event1 = new CalendarDay(2016, Calendar.DECEMBER, 12);
				event1.hasEvent = true;
				event1.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event1.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event1.title = context.getResources().getString(R.string.milad_un_nabi_title);
				list.add(event1);

				//13
				event2 = new CalendarDay(2016, Calendar.DECEMBER, 13);
				event2.hasEvent = true;
				event2.eventType = CalendarDay.EventType.POYA;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.uduvap_poya_title);
				list.add(event2);

				//25
				event3 = new CalendarDay(2016, Calendar.DECEMBER, 25);
				event3.hasEvent = true;
				event3.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event3.title = context.getResources().getString(R.string.christmas_title);
				list.add(event3);
				//26
				event4 = new CalendarDay(2016, Calendar.DECEMBER, 26);
				event4.hasEvent = true;
				event4.eventType = CalendarDay.EventType.OTHER_LEAVE;
				event4.subtitle = context.getResources().getString(R.string.special_bank_holiday);
				event4.title = context.getResources().getString(R.string.day_following_christmas_title);
				list.add(event4);

				break;
			}
			// Holiday entries go after any device events already in monthEvents, and addAll keeps
			// their listed order.
			monthEvents.addAll(list);
			break;
		// The 2017 to 2018 tables use the short locals poya and otherLeave; the CalendarDay values
		// they build are the same as with the full enum names.
		case 2017:
			list = new ArrayList<>();

			switch (month) {
			// event2 and event3 are declared here for 2017 and reused by assignment in the later
			// months of this year.
			case Calendar.JANUARY:
				//12
				CalendarDay event2 = new CalendarDay(2017, Calendar.JANUARY, 12);
				event2.hasEvent = true;
				event2.eventType = poya;
				event2.title = context.getResources().getString(R.string.duruthu_poya_title);
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event2);

				//14
				CalendarDay event3 = new CalendarDay(2017, Calendar.JANUARY, 14);
				event3.hasEvent = true;
				event3.eventType = otherLeave;
				event3.title = context.getResources().getString(R.string.thai_pongal_title);
				event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event3);
				break;
			// February 2017 has three entries, 4, 10 and 24; event4 is declared here and
			// Mahasivarathri gets the public bank holiday subtitle.
			case Calendar.FEBRUARY:
				//4
				event3 = new CalendarDay(2017, Calendar.FEBRUARY, 4);
				event3.hasEvent = true;
				event3.eventType = otherLeave;
				event3.title = context.getResources().getString(R.string.national_day_title);
				event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event3);
				//10
				event2 = new CalendarDay(2017, Calendar.FEBRUARY, 10);
				event2.hasEvent = true;
				event2.eventType = poya;
				event2.title = context.getResources().getString(R.string.navam_poya_title);
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event2);
				//24
				CalendarDay event4 = new CalendarDay(2017, Calendar.FEBRUARY, 24);
				event4.hasEvent = true;
				event4.eventType = otherLeave;
				event4.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event4.title = context.getResources().getString(R.string.mahasivarathri_title);
				list.add(event4);
				break;
			// March 2017 has a single POYA entry, the 12th. event12 is declared here and reused in
			// April, May and July, so this case must stay before them.
			case Calendar.MARCH:
				//12
				CalendarDay event12 = new CalendarDay(2017, Calendar.MARCH, 12);
				event12.hasEvent = true;
				event12.eventType = poya;
				event12.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event12.title = context.getResources().getString(R.string.madin_poya_title);
				list.add(event12);
				break;
			// April 2017 has five entries, two of them on the 14th: one with the new year title
			// and one with the Good Friday title, both OTHER_LEAVE. A lookup that expects one
			// entry per day sees two for that date.
			case Calendar.APRIL:
				//10
				event12 = new CalendarDay(2017, Calendar.APRIL, 10);
				event12.hasEvent = true;
				event12.eventType = poya;
				event12.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event12.title = context.getResources().getString(R.string.bak_poya_title);
				list.add(event12);

				//13
				CalendarDay event11 = new CalendarDay(2017, Calendar.APRIL, 13);
				event11.hasEvent = true;
				event11.eventType = otherLeave;
				event11.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event11.title = context.getResources().getString(R.string.sinhala_tamil_new_year_before_day_title);
				list.add(event11);
				//14
				CalendarDay event13 = new CalendarDay(2017, Calendar.APRIL, 14);
				event13.hasEvent = true;
				event13.eventType = otherLeave;
				event13.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event13.title = context.getResources().getString(R.string.sinhala_tamil_new_year_title);
				list.add(event13);

				//14
				CalendarDay event14 = new CalendarDay(2017, Calendar.APRIL, 14);
				// The second entry for the 14th carries the public bank holiday subtitle, while
				// the first one carries the mercantile subtitle, so the two markers for that day
				// differ in subtitle as well as title.
				event14.hasEvent = true;
				event14.eventType = otherLeave;
				event14.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event14.title = context.getResources().getString(R.string.good_fiday_title);
				list.add(event14);

				//16
				CalendarDay event15 = new CalendarDay(2017, Calendar.APRIL, 16);
				event15.hasEvent = true;
				// Easter Sunday on the 16th is a NORMAL_EVENT, not a leave type, as in the other
				// years of this table.
				event15.eventType = CalendarDay.EventType.NORMAL_EVENT;
				event15.subtitle = context.getResources().getString(R.string.event);
				event15.title = context.getResources().getString(R.string.easter_sunday_title);
				list.add(event15);
				break;
			// May 2017 has three entries: 1, 10 and 11. Wesak is POYA and the day following it is
			// OTHER_LEAVE.
			case Calendar.MAY:

				//1
				event11 = new CalendarDay(2017, Calendar.MAY, 1);
				event11.hasEvent = true;
				event11.eventType = otherLeave;
				event11.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event11.title = context.getResources().getString(R.string.may_day_title);
				list.add(event11);

				//10
				event12 = new CalendarDay(2017, Calendar.MAY, 10);
				event12.hasEvent = true;
				event12.eventType = poya;
				event12.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event12.title = context.getResources().getString(R.string.wesak_poya_title);
				list.add(event12);

				//11
				event14 = new CalendarDay(2017, Calendar.MAY, 11);
				event14.hasEvent = true;
				event14.eventType = otherLeave;
				event14.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event14.title = context.getResources().getString(R.string.day_following_wesak_poya_title);
				list.add(event14);

				break;
			// June 2017 reuses event2 for two entries, the 8th POYA and the 26th Ramazan, each a
			// new object added separately.
			case Calendar.JUNE:
				//8
				event2 = new CalendarDay(2017, Calendar.JUNE, 8);
				event2.hasEvent = true;
				event2.eventType = poya;
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event2.title = context.getResources().getString(R.string.poson_poya_title);
				list.add(event2);

				//26
				event2 = new CalendarDay(2017, Calendar.JUNE, 26);
				event2.hasEvent = true;
				event2.eventType = otherLeave;
				event2.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event2.title = context.getResources().getString(R.string.ramazan_title);
				list.add(event2);
				break;
			case Calendar.JULY:

				//8
				event12 = new CalendarDay(2017, Calendar.JULY, 8);
				event12.hasEvent = true;
				event12.eventType = poya;
				event12.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event12.title = context.getResources().getString(R.string.esala_poya_title);
				list.add(event12);

				break;
			// August 2017 has one POYA entry on the 7th; event22 is declared here and reassigned
			// in December.
			case Calendar.AUGUST:

				//7
				CalendarDay event22 = new CalendarDay(2017, Calendar.AUGUST, 7);
				event22.hasEvent = true;
				event22.eventType = poya;
				event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event22.title = context.getResources().getString(R.string.nikini_poya_title);
				list.add(event22);
				break;
			// event1 and event are declared in this case; November reuses event by assignment, so
			// this case must come before it.
			case Calendar.SEPTEMBER:
				//1
				CalendarDay event1 = new CalendarDay(2017, Calendar.SEPTEMBER, 1);
				event1.hasEvent = true;
				event1.eventType = otherLeave;
				event1.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event1.title = context.getResources().getString(R.string.hadji_title);
				list.add(event1);

				//5
				CalendarDay event = new CalendarDay(2017, Calendar.SEPTEMBER, 5);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.binara_poya_title);
				list.add(event);

				break;
			// October 2017 has two entries, the 5th POYA and the 18th OTHER_LEAVE, both built
			// through event3.
			case Calendar.OCTOBER:

				//5
				event3 = new CalendarDay(2017, Calendar.OCTOBER, 5);
				event3.hasEvent = true;
				event3.eventType = poya;
				event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event3.title = context.getResources().getString(R.string.vap_poya_title);
				list.add(event3);

				//18
				event3 = new CalendarDay(2017, Calendar.OCTOBER, 18);
				event3.hasEvent = true;
				event3.eventType = otherLeave;
				event3.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event3.title = context.getResources().getString(R.string.depavali_title);
				list.add(event3);
				break;
			case Calendar.NOVEMBER:
				//3
				event = new CalendarDay(2017, Calendar.NOVEMBER, 3);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.il_poya_title);
				list.add(event);

				break;
			// December 2017 has three entries, 1, 3 and 25, in day order.
			case Calendar.DECEMBER:
				//1
				event22 = new CalendarDay(2017, Calendar.DECEMBER, 1);
				event22.hasEvent = true;
				event22.eventType = otherLeave;
				event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event22.title = context.getResources().getString(R.string.milad_un_nabi_title);
				list.add(event22);

				//3
				CalendarDay event23 = new CalendarDay(2017, Calendar.DECEMBER, 3);
				event23.hasEvent = true;
				event23.eventType = poya;
				event23.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event23.title = context.getResources().getString(R.string.uduvap_poya_title);
				list.add(event23);

				//25
				CalendarDay event24 = new CalendarDay(2017, Calendar.DECEMBER, 25);
				event24.hasEvent = true;
				event24.eventType = otherLeave;
				event24.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event24.title = context.getResources().getString(R.string.christmas_title);
				list.add(event24);

				break;
			}
			// As with 2016, the month's holiday list is appended after the device events.
			monthEvents.addAll(list);
			break;
		case 2018:
			list = new ArrayList<>();

			switch (month) {
			// January 2018 has four entries, including two POYA days, the 1st and the 31st. The
			// Navam title therefore falls in January, and February 2018 has no POYA entry.
			case Calendar.JANUARY:
				//1
				CalendarDay event1 = new CalendarDay(2018, Calendar.JANUARY, 1);
				event1.hasEvent = true;
				event1.eventType = poya;
				event1.title = context.getResources().getString(R.string.duruthu_poya_title);
				event1.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event1);

				//14
				CalendarDay event2 = new CalendarDay(2018, Calendar.JANUARY, 14);
				event2.hasEvent = true;
				event2.eventType = otherLeave;
				event2.title = context.getResources().getString(R.string.thai_pongal_title);
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event2);

				//15
				CalendarDay event23 = new CalendarDay(2018, Calendar.JANUARY, 15);
				event23.hasEvent = true;
				event23.eventType = otherLeave;
				event23.subtitle = context.getResources().getString(R.string.special_bank_holiday);
				event23.title = context.getResources().getString(R.string.special_bank_holiday);
				list.add(event23);

				//31
				CalendarDay event = new CalendarDay(2018, Calendar.JANUARY, 31);
				event.hasEvent = true;
				event.eventType = poya;
				event.title = context.getResources().getString(R.string.navam_poya_title);
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event);
				break;
			// February 2018 has three entries: 4, 5 and 13. The 5th uses the special bank holiday
			// string as both title and subtitle.
			case Calendar.FEBRUARY:
				//04
				event2 = new CalendarDay(2018, Calendar.FEBRUARY, 4);
				event2.hasEvent = true;
				event2.eventType = otherLeave;
				event2.title = context.getResources().getString(R.string.national_day_title);
				event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				list.add(event2);

				//05
				event23 = new CalendarDay(2018, Calendar.FEBRUARY, 5);
				event23.hasEvent = true;
				event23.eventType = otherLeave;
				event23.subtitle = context.getResources().getString(R.string.special_bank_holiday);
				event23.title = context.getResources().getString(R.string.special_bank_holiday);
				list.add(event23);

				//13
				event = new CalendarDay(2018, Calendar.FEBRUARY, 13);
				event.hasEvent = true;
				event.eventType = otherLeave;
				event.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event.title = context.getResources().getString(R.string.mahasivarathri_title);
				list.add(event);
				break;
			// March 2018 has two POYA entries, the 1st and the 31st, with Good Friday on the 30th
			// between them.
			case Calendar.MARCH:
				//01
				event1 = new CalendarDay(2018, Calendar.MARCH, 1);
				event1.hasEvent = true;
				event1.eventType = poya;
				event1.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event1.title = context.getResources().getString(R.string.madin_poya_title);
				list.add(event1);

				//30
				event2 = new CalendarDay(2018, Calendar.MARCH, 30);
				event2.hasEvent = true;
				event2.eventType = otherLeave;
				event2.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event2.title = context.getResources().getString(R.string.good_fiday_title);
				list.add(event2);

				//31
				event = new CalendarDay(2018, Calendar.MARCH, 31);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.bak_poya_title);
				list.add(event);
				break;
			// April 2018 has six entries, all built through event21. It starts with Easter Sunday
			// as NORMAL_EVENT, and the 20th uses the half-day special bank holiday string as both
			// title and subtitle.
			case Calendar.APRIL:
				//01
				CalendarDay event21 = new CalendarDay(2018, Calendar.APRIL, 1);
				event21.hasEvent = true;
				event21.eventType = CalendarDay.EventType.NORMAL_EVENT;
				event21.subtitle = context.getResources().getString(R.string.event);
				event21.title = context.getResources().getString(R.string.easter_sunday_title);
				list.add(event21);

				//13
				event21 = new CalendarDay(2018, Calendar.APRIL, 13);
				event21.hasEvent = true;
				event21.eventType = otherLeave;
				event21.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event21.title = context.getResources().getString(R.string.sinhala_tamil_new_year_before_day_title);
				list.add(event21);

				//14
				event21 = new CalendarDay(2018, Calendar.APRIL, 14);
				event21.hasEvent = true;
				event21.eventType = otherLeave;
				event21.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event21.title = context.getResources().getString(R.string.sinhala_tamil_new_year_title);
				list.add(event21);

				//20
				event21 = new CalendarDay(2018, Calendar.APRIL, 20);
				event21.hasEvent = true;
				event21.eventType = otherLeave;
				event21.subtitle = context.getResources().getString(R.string.half_day_special_bank_holiday);
				event21.title = context.getResources().getString(R.string.half_day_special_bank_holiday);
				list.add(event21);

				//29
				event21 = new CalendarDay(2018, Calendar.APRIL, 29);
				event21.hasEvent = true;
				event21.eventType = poya;
				event21.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event21.title = context.getResources().getString(R.string.wesak_poya_title);
				list.add(event21);

				//30
				event21 = new CalendarDay(2018, Calendar.APRIL, 30);
				event21.hasEvent = true;
				event21.eventType = otherLeave;
				event21.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event21.title = context.getResources().getString(R.string.day_following_wesak_poya_title);
				list.add(event21);
				break;
			// May 2018 has two entries. The POYA on the 29th uses the adi poson title string, a
			// separate resource from the June poson title.
			case Calendar.MAY:

				//01
				event1 = new CalendarDay(2018, Calendar.MAY, 1);
				event1.hasEvent = true;
				event1.eventType = otherLeave;
				event1.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event1.title = context.getResources().getString(R.string.may_day_title);
				list.add(event1);

				//29
				event = new CalendarDay(2018, Calendar.MAY, 29);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.adi_poson_poya_title);
				list.add(event);

				break;
			// June 2018 lists Ramazan on the 15th and the POYA entry on the 27th.
			case Calendar.JUNE:
				//15
				CalendarDay event3 = new CalendarDay(2018, Calendar.JUNE, 15);
				event3.hasEvent = true;
				event3.eventType = otherLeave;
				event3.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event3.title = context.getResources().getString(R.string.ramazan_title);
				list.add(event3);

				//27
				event = new CalendarDay(2018, Calendar.JUNE, 27);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.poson_poya_title);
				list.add(event);
				break;
			case Calendar.JULY:
				//27
				event = new CalendarDay(2018, Calendar.JULY, 27);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.esala_poya_title);
				list.add(event);
				break;
			// August 2018 has two entries, 22 and 25. event1 and event were declared in earlier
			// cases of this year and are only assigned here.
			case Calendar.AUGUST:
				//22
				event1 = new CalendarDay(2018, Calendar.AUGUST, 22);
				event1.hasEvent = true;
				event1.eventType = otherLeave;
				event1.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event1.title = context.getResources().getString(R.string.hadji_title);
				list.add(event1);

				//25
				event = new CalendarDay(2018, Calendar.AUGUST, 25);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.nikini_poya_title);
				list.add(event);
				break;
			case Calendar.SEPTEMBER:
				//24
				event = new CalendarDay(2018, Calendar.SEPTEMBER, 24);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.binara_poya_title);
				list.add(event);
				break;
			case Calendar.OCTOBER:
				//24
				event = new CalendarDay(2018, Calendar.OCTOBER, 24);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.vap_poya_title);
				list.add(event);
				break;
			// November 2018 has three entries, 6, 20 and 22; the local event is reassigned twice,
			// and each object is added before the next is created.
			case Calendar.NOVEMBER:
				//06
				event1 = new CalendarDay(2018, Calendar.NOVEMBER, 6);
				event1.hasEvent = true;
				event1.eventType = otherLeave;
				event1.subtitle = context.getResources().getString(R.string.public_bank_holiday);
				event1.title = context.getResources().getString(R.string.depavali_title);
				list.add(event1);

				//20
				event = new CalendarDay(2018, Calendar.NOVEMBER, 20);
				event.hasEvent = true;
				event.eventType = otherLeave;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.milad_un_nabi_title);
				list.add(event);

				//22
				event = new CalendarDay(2018, Calendar.NOVEMBER, 22);
				event.hasEvent = true;
				event.eventType = poya;
				event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event.title = context.getResources().getString(R.string.il_poya_title);
				list.add(event);
				break;
			// December 2018 reuses event21, declared in April, and declares event24 for the 25th.
			case Calendar.DECEMBER:
				//22
				event21 = new CalendarDay(2018, Calendar.DECEMBER, 22);
				event21.hasEvent = true;
				event21.eventType = poya;
				event21.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event21.title = context.getResources().getString(R.string.uduvap_poya_title);
				list.add(event21);

				//25
				CalendarDay event24 = new CalendarDay(2018, Calendar.DECEMBER, 25);
				event24.hasEvent = true;
				event24.eventType = otherLeave;
				event24.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
				event24.title = context.getResources().getString(R.string.christmas_title);
				list.add(event24);

				break;
			}
			monthEvents.addAll(list);
			break;
		// From 2019 on, each year is a separate method that returns a new list; list only holds
		// that result before it is appended.
		case 2019:
			list = getHolidays2019(context, month);
			monthEvents.addAll(list);
			break;
		case 2020:
			list = getHolidays2020(context, month);
			monthEvents.addAll(list);
			break;
		case 2021:
			list = getHolidays2021(context, month);
			monthEvents.addAll(list);
			break;

		}
		return monthEvents;
	}

	/**
	 * Returns the 2019 table for one zero-based month as a new list, with the year fixed in each
	 * CalendarDay. It adds no device events, and a month outside 0 to 11 returns an empty list.
	 */
	public static List<CalendarDay> getHolidays2019(final Context context, final int month) {
		// Locals named like constants; they are plain method-scoped aliases for the enum values.
		final CalendarDay.EventType OTHER_LEAVE = CalendarDay.EventType.OTHER_LEAVE;
		final CalendarDay.EventType POYA = CalendarDay.EventType.POYA;
		List<CalendarDay> list = new ArrayList<>();
		switch (month) {

		// Entries here are not in day order: the 20th is added before the 15th, so a consumer that
		// needs sorted days has to sort them itself.
		case Calendar.JANUARY:
			//20.01.2019
			CalendarDay event = new CalendarDay(2019, Calendar.JANUARY, 20);
			event.hasEvent = true;
			event.eventType = POYA;
			event.title = context.getResources().getString(R.string.duruthu_poya_title);
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event);

			//15.01.2019
			event = new CalendarDay(2019, Calendar.JANUARY, 15);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.title = context.getResources().getString(R.string.thai_pongal_title);
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event);
			break;
		// February 2019 has two entries, the 4th and the 19th, both with the public, mercantile
		// and bank holiday subtitle.
		case Calendar.FEBRUARY:
			//4.02.2019
			event = new CalendarDay(2019, Calendar.FEBRUARY, 4);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.title = context.getResources().getString(R.string.national_day_title);
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event);

			//19.02.2019
			event = new CalendarDay(2019, Calendar.FEBRUARY, 19);
			event.hasEvent = true;
			event.eventType = POYA;
			event.title = context.getResources().getString(R.string.navam_poya_title);
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event);

			break;
		// March 2019 has two entries, the 4th and the 20th; the 4th carries the public bank
		// holiday subtitle.
		case Calendar.MARCH:
			//4.03.2019
			event = new CalendarDay(2019, Calendar.MARCH, 4);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event.title = context.getResources().getString(R.string.mahasivarathri_title);
			list.add(event);

			//20.03.2019
			event = new CalendarDay(2019, Calendar.MARCH, 20);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.madin_poya_title);
			list.add(event);
			break;
		// April 2019 has six entries, two of them on the 19th: one POYA with the Bak title and one
		// OTHER_LEAVE with the Good Friday title. The 12th uses the half-day string as both title
		// and subtitle.
		case Calendar.APRIL:
			//12.04.2019
			CalendarDay event21 = new CalendarDay(2019, Calendar.APRIL, 12);
			event21.hasEvent = true;
			event21.eventType = OTHER_LEAVE;
			event21.subtitle = context.getResources().getString(R.string.half_day_special_bank_holiday);
			event21.title = context.getResources().getString(R.string.half_day_special_bank_holiday);
			list.add(event21);

			//13.04.2019
			event21 = new CalendarDay(2019, Calendar.APRIL, 13);
			event21.hasEvent = true;
			event21.eventType = OTHER_LEAVE;
			event21.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event21.title = context.getResources().getString(R.string.sinhala_tamil_new_year_before_day_title);
			list.add(event21);

			//14.04.2019
			event21 = new CalendarDay(2019, Calendar.APRIL, 14);
			event21.hasEvent = true;
			event21.eventType = OTHER_LEAVE;
			event21.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event21.title = context.getResources().getString(R.string.sinhala_tamil_new_year_title);
			list.add(event21);

			//15.04.2019
			event21 = new CalendarDay(2019, Calendar.APRIL, 15);
			event21.hasEvent = true;
			event21.eventType = OTHER_LEAVE;
			event21.subtitle = context.getResources().getString(R.string.special_bank_holiday);
			event21.title = context.getResources().getString(R.string.special_bank_holiday);
			list.add(event21);

			//19.04.2019
			event21 = new CalendarDay(2019, Calendar.APRIL, 19);
			event21.hasEvent = true;
			event21.eventType = POYA;
			event21.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event21.title = context.getResources().getString(R.string.bak_poya_title);
			list.add(event21);

			//19.04.2019
			event21 = new CalendarDay(2019, Calendar.APRIL, 19);
			event21.hasEvent = true;
			event21.eventType = OTHER_LEAVE;
			event21.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event21.title = context.getResources().getString(R.string.good_fiday_title);
			list.add(event21);
			break;
		// May 2019 has four consecutive-purpose entries, 1, 18, 19 and 20, all through event3; the
		// 20th uses the special bank holiday string for both texts.
		case Calendar.MAY:

			//01.05.2019
			CalendarDay event3 = new CalendarDay(2019, Calendar.MAY, 1);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event3.title = context.getResources().getString(R.string.may_day_title);
			list.add(event3);
			//18.05.2019
			event3 = new CalendarDay(2019, Calendar.MAY, 18);
			event3.hasEvent = true;
			event3.eventType = POYA;
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event3.title = context.getResources().getString(R.string.wesak_poya_title);
			list.add(event3);
			//19.05.2019
			event3 = new CalendarDay(2019, Calendar.MAY, 19);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event3.title = context.getResources().getString(R.string.day_following_wesak_poya_title);
			list.add(event3);
			//20.05.2019
			event3 = new CalendarDay(2019, Calendar.MAY, 20);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.subtitle = context.getResources().getString(R.string.special_bank_holiday);
			event3.title = context.getResources().getString(R.string.special_bank_holiday);
			list.add(event3);
			break;
		// June 2019 lists Ramazan on the 5th and the POYA entry on the 16th; event3 and event were
		// declared in earlier cases.
		case Calendar.JUNE:
			//05.06.2019
			event3 = new CalendarDay(2019, Calendar.JUNE, 5);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event3.title = context.getResources().getString(R.string.ramazan_title);
			list.add(event3);

			//16.06.2019
			event = new CalendarDay(2019, Calendar.JUNE, 16);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.poson_poya_title);
			list.add(event);
			break;
		case Calendar.JULY:
			//16.07.2019
			event = new CalendarDay(2019, Calendar.JULY, 16);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.esala_poya_title);
			list.add(event);
			break;
		// August 2019 has two entries, 12 and 14, in day order.
		case Calendar.AUGUST:

			//12.08.2019
			event3 = new CalendarDay(2019, Calendar.AUGUST, 12);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event3.title = context.getResources().getString(R.string.hadji_title);
			list.add(event3);

			//14.08.2019
			event = new CalendarDay(2019, Calendar.AUGUST, 14);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.nikini_poya_title);
			list.add(event);
			break;
		case Calendar.SEPTEMBER:
			//13.09.2019
			event = new CalendarDay(2019, Calendar.SEPTEMBER, 13);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.binara_poya_title);
			list.add(event);
			break;
		// October 2019 has two entries, the 13th POYA and the 27th OTHER_LEAVE.
		case Calendar.OCTOBER:
			//13.10.2019
			event = new CalendarDay(2019, Calendar.OCTOBER, 13);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.vap_poya_title);
			list.add(event);

			//27.10.2019
			event = new CalendarDay(2019, Calendar.OCTOBER, 27);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event.title = context.getResources().getString(R.string.depavali_title);
			list.add(event);
			break;
		// November 2019 has three consecutive days, 10, 11 and 12. The 11th uses the special bank
		// holiday string as both title and subtitle, and event1 and event2 are declared here.
		case Calendar.NOVEMBER:
			//10.11.2019
			CalendarDay event1 = new CalendarDay(2019, Calendar.NOVEMBER, 10);
			event1.hasEvent = true;
			event1.eventType = OTHER_LEAVE;
			event1.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event1.title = context.getResources().getString(R.string.milad_un_nabi_title);
			list.add(event1);

			//11.11.2019
			event3 = new CalendarDay(2019, Calendar.NOVEMBER, 11);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.subtitle = context.getResources().getString(R.string.special_bank_holiday);
			event3.title = context.getResources().getString(R.string.special_bank_holiday);
			list.add(event3);

			//12.11.2019
			CalendarDay event2 = new CalendarDay(2019, Calendar.NOVEMBER, 12);
			event2.hasEvent = true;
			event2.eventType = POYA;
			event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event2.title = context.getResources().getString(R.string.il_poya_title);
			list.add(event2);

			break;
		// December 2019 has two entries, the 11th POYA and the 25th OTHER_LEAVE; event2 is reused
		// from November by assignment.
		case Calendar.DECEMBER:
			//11.12.2019
			CalendarDay event22 = new CalendarDay(2019, Calendar.DECEMBER, 11);
			event22.hasEvent = true;
			event22.eventType = POYA;
			event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event22.title = context.getResources().getString(R.string.uduvap_poya_title);
			list.add(event22);

			//25.12.2019
			event2 = new CalendarDay(2019, Calendar.DECEMBER, 25);
			event2.hasEvent = true;
			event2.eventType = OTHER_LEAVE;
			event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event2.title = context.getResources().getString(R.string.christmas_title);
			list.add(event2);
			break;
		}
		return list;
	}

	/**
	 * Returns the 2020 table for one zero-based month as a new list; it works like
	 * getHolidays2019, with the same empty result for an unmatched month.
	 */
	public static List<CalendarDay> getHolidays2020(final Context context, final int month) {
		final CalendarDay.EventType OTHER_LEAVE = CalendarDay.EventType.OTHER_LEAVE;
		final CalendarDay.EventType POYA = CalendarDay.EventType.POYA;
		List<CalendarDay> list = new ArrayList<>();
		switch (month) {

		case Calendar.JANUARY:
			//10.01.2020
			CalendarDay event = new CalendarDay(2020, Calendar.JANUARY, 10);
			event.hasEvent = true;
			event.eventType = POYA;
			event.title = context.getResources().getString(R.string.duruthu_poya_title);
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event);

			//15.01.2020
			event = new CalendarDay(2020, Calendar.JANUARY, 15);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.title = context.getResources().getString(R.string.thai_pongal_title);
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event);

			break;
		// February 2020 has three entries: 4, 8 and 21.
		case Calendar.FEBRUARY:
			//4.02.2020
			event = new CalendarDay(2020, Calendar.FEBRUARY, 4);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.title = context.getResources().getString(R.string.national_day_title);
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event);

			//08.02.2020
			event = new CalendarDay(2020, Calendar.FEBRUARY, 8);
			event.hasEvent = true;
			event.eventType = POYA;
			event.title = context.getResources().getString(R.string.navam_poya_title);
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event);

			//21.02.2020
			event = new CalendarDay(2020, Calendar.FEBRUARY, 21);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event.title = context.getResources().getString(R.string.mahasivarathri_title);
			list.add(event);

			break;
		case Calendar.MARCH:
			//9.03.2020
			CalendarDay event0 = new CalendarDay(2020, Calendar.MARCH, 9);
			event0.hasEvent = true;
			event0.eventType = POYA;
			event0.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event0.title = context.getResources().getString(R.string.madin_poya_title);
			list.add(event0);

			break;
		// April 2020 has five entries, 7, 10, 12, 13 and 14, all built through event. The 14th
		// uses the special bank holiday string as both title and subtitle.
		case Calendar.APRIL:
			//7.04.2020
			event = new CalendarDay(2020, Calendar.APRIL, 7);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.bak_poya_title);
			list.add(event);

			//10.04.2020
			event = new CalendarDay(2020, Calendar.APRIL, 10);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event.title = context.getResources().getString(R.string.good_fiday_title);
			list.add(event);

			//12.04.2020
			event = new CalendarDay(2020, Calendar.APRIL, 12);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.sinhala_tamil_new_year_before_day_title);
			list.add(event);

			//13.04.2020
			event = new CalendarDay(2020, Calendar.APRIL, 13);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.sinhala_tamil_new_year_title);
			list.add(event);

			//14.04.2020
			event = new CalendarDay(2020, Calendar.APRIL, 14);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.subtitle = context.getResources().getString(R.string.special_bank_holiday);
			event.title = context.getResources().getString(R.string.special_bank_holiday);
			list.add(event);

			break;
		// May 2020 has four entries, 1, 7, 8 and 25, each in its own local; event1, event2,
		// event22 and event3 are declared here and reused in later months.
		case Calendar.MAY:
			//1.05.2020
			CalendarDay event1 = new CalendarDay(2020, Calendar.MAY, 1);
			event1.hasEvent = true;
			event1.eventType = OTHER_LEAVE;
			event1.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event1.title = context.getResources().getString(R.string.may_day_title);
			list.add(event1);
			//07.05.2020
			CalendarDay event2 = new CalendarDay(2020, Calendar.MAY, 7);
			event2.hasEvent = true;
			event2.eventType = POYA;
			event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event2.title = context.getResources().getString(R.string.wesak_poya_title);
			list.add(event2);
			//08.05.2020
			CalendarDay event22 = new CalendarDay(2020, Calendar.MAY, 8);
			event22.hasEvent = true;
			event22.eventType = OTHER_LEAVE;
			event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event22.title = context.getResources().getString(R.string.day_following_wesak_poya_title);
			list.add(event22);
			//25.05.2020
			CalendarDay event3 = new CalendarDay(2020, Calendar.MAY, 25);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event3.title = context.getResources().getString(R.string.ramazan_title);
			list.add(event3);
			break;
		case Calendar.JUNE:
			//5.06.2020
			event = new CalendarDay(2020, Calendar.JUNE, 5);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.poson_poya_title);
			list.add(event);
			break;
		case Calendar.JULY:
			//4.07.2020
			event = new CalendarDay(2020, Calendar.JULY, 4);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.esala_poya_title);
			list.add(event);
			break;
		// August 2020 has two entries, 1 and 3; event3 comes from the May case.
		case Calendar.AUGUST:
			//1.08.2020
			event3 = new CalendarDay(2020, Calendar.AUGUST, 1);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event3.title = context.getResources().getString(R.string.hadji_title);
			list.add(event3);
			//03.08.2020
			event = new CalendarDay(2020, Calendar.AUGUST, 3);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.nikini_poya_title);
			list.add(event);
			break;
		case Calendar.SEPTEMBER:
			//1.09.2020
			event = new CalendarDay(2020, Calendar.SEPTEMBER, 1);
			event.hasEvent = true;
			event.eventType = POYA;
			event.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event.title = context.getResources().getString(R.string.binara_poya_title);
			list.add(event);
			break;
		// October 2020 has three entries. The 1st uses the adi vap POYA title, and the 30th
		// appears twice: once as POYA with the vap title and once as OTHER_LEAVE with the
		// Milad-un-Nabi title.
		case Calendar.OCTOBER:
			//1.10.2020
			CalendarDay event01 = new CalendarDay(2020, Calendar.OCTOBER, 1);
			event01.hasEvent = true;
			event01.eventType = POYA;
			event01.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event01.title = context.getResources().getString(R.string.adi_vap_poya_title);
			list.add(event01);
			//30.10.2020
			event3 = new CalendarDay(2020, Calendar.OCTOBER, 30);
			event3.hasEvent = true;
			event3.eventType = POYA;
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event3.title = context.getResources().getString(R.string.vap_poya_title);
			list.add(event3);
			//30.10.2020
			event22 = new CalendarDay(2020, Calendar.OCTOBER, 30);
			event22.hasEvent = true;
			event22.eventType = OTHER_LEAVE;
			event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event22.title = context.getResources().getString(R.string.milad_un_nabi_title);
			list.add(event22);

			break;
		// November 2020 has two entries, the 14th OTHER_LEAVE and the 29th POYA.
		case Calendar.NOVEMBER:
			//14.11.2020
			event = new CalendarDay(2020, Calendar.NOVEMBER, 14);
			event.hasEvent = true;
			event.eventType = OTHER_LEAVE;
			event.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event.title = context.getResources().getString(R.string.depavali_title);
			list.add(event);
			//29.11.2020
			event2 = new CalendarDay(2020, Calendar.NOVEMBER, 29);
			event2.hasEvent = true;
			event2.eventType = POYA;
			event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event2.title = context.getResources().getString(R.string.il_poya_title);
			list.add(event2);

			break;
		// December 2020 lists the 25th before the 29th; both event2 and event22 are reassigned
		// here, not declared.
		case Calendar.DECEMBER:
			//25.12.2020
			event2 = new CalendarDay(2020, Calendar.DECEMBER, 25);
			event2.hasEvent = true;
			event2.eventType = OTHER_LEAVE;
			event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event2.title = context.getResources().getString(R.string.christmas_title);
			list.add(event2);
			//29.12.2020
			event22 = new CalendarDay(2020, Calendar.DECEMBER, 29);
			event22.hasEvent = true;
			event22.eventType = POYA;
			event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event22.title = context.getResources().getString(R.string.uduvap_poya_title);
			list.add(event22);
			break;
		}
		return list;
	}

	/**
	 * Returns the 2021 table for one zero-based month as a new list, built in the same way as the
	 * 2019 and 2020 helpers.
	 */
	public static List<CalendarDay> getHolidays2021(final Context context, final int month) {
		final CalendarDay.EventType OTHER_LEAVE = CalendarDay.EventType.OTHER_LEAVE;
		final CalendarDay.EventType POYA = CalendarDay.EventType.POYA;
		List<CalendarDay> list = new ArrayList<>();
		switch (month) {

		// January 2021 has two entries, 14 and 28, both through event3, which later months of this
		// year reuse.
		case Calendar.JANUARY:
			//14.01.2021
			CalendarDay event3 = new CalendarDay(2021, Calendar.JANUARY, 14);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.title = context.getResources().getString(R.string.thai_pongal_title);
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event3);
			//28.01.2021
			event3 = new CalendarDay(2021, Calendar.JANUARY, 28);
			event3.hasEvent = true;
			event3.eventType = POYA;
			event3.title = context.getResources().getString(R.string.duruthu_poya_title);
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event3);

			break;
		case Calendar.FEBRUARY:
			//4.02.2021
			event3 = new CalendarDay(2021, Calendar.FEBRUARY, 4);
			event3.hasEvent = true;
			event3.eventType = OTHER_LEAVE;
			event3.title = context.getResources().getString(R.string.national_day_title);
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event3);
			//26.02.2021
			event3 = new CalendarDay(2021, Calendar.FEBRUARY, 26);
			event3.hasEvent = true;
			event3.eventType = POYA;
			event3.title = context.getResources().getString(R.string.navam_poya_title);
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			list.add(event3);

			break;
		// March 2021 has two entries, the 11th and the 28th; event02 is declared here for the 11th
		// only.
		case Calendar.MARCH:
			//11.03.2021
			CalendarDay event02 = new CalendarDay(2021, Calendar.MARCH, 11);
			event02.hasEvent = true;
			event02.eventType = OTHER_LEAVE;
			event02.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event02.title = context.getResources().getString(R.string.mahasivarathri_title);
			list.add(event02);

			//28.03.2021
			event3 = new CalendarDay(2021, Calendar.MARCH, 28);
			event3.hasEvent = true;
			event3.eventType = POYA;
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event3.title = context.getResources().getString(R.string.madin_poya_title);
			list.add(event3);

			break;
		// April 2021 has five entries: 2, 13, 14, 26 and 30. Unlike the 2018 and 2019 half-day
		// entries, the 30th uses the special bank holiday string as title and the half-day string
		// as subtitle.
		case Calendar.APRIL:
			//2.04.2021
			CalendarDay event4 = new CalendarDay(2021, Calendar.APRIL, 2);
			event4.hasEvent = true;
			event4.eventType = OTHER_LEAVE;
			event4.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event4.title = context.getResources().getString(R.string.good_fiday_title);
			list.add(event4);
			//13.04.2021
			event4 = new CalendarDay(2021, Calendar.APRIL, 13);
			event4.hasEvent = true;
			event4.eventType = OTHER_LEAVE;
			event4.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event4.title = context.getResources().getString(R.string.sinhala_tamil_new_year_before_day_title);
			list.add(event4);
			//14.04.2021
			event4 = new CalendarDay(2021, Calendar.APRIL, 14);
			event4.hasEvent = true;
			event4.eventType = OTHER_LEAVE;
			event4.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event4.title = context.getResources().getString(R.string.sinhala_tamil_new_year_title);
			list.add(event4);
			//26.04.2021
			event4 = new CalendarDay(2021, Calendar.APRIL, 26);
			event4.hasEvent = true;
			event4.eventType = POYA;
			event4.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event4.title = context.getResources().getString(R.string.bak_poya_title);
			list.add(event4);
			//30.04.2021
			event4 = new CalendarDay(2021, Calendar.APRIL, 30);
			event4.hasEvent = true;
			event4.eventType = OTHER_LEAVE;
			event4.subtitle = context.getResources().getString(R.string.half_day_special_bank_holiday);
			event4.title = context.getResources().getString(R.string.special_bank_holiday);
			list.add(event4);
			break;
		// May 2021 has four entries, 1, 14, 26 and 27, reusing event4 from April.
		case Calendar.MAY:
			//1.05.2021
			event4 = new CalendarDay(2021, Calendar.MAY, 1);
			event4.hasEvent = true;
			event4.eventType = OTHER_LEAVE;
			event4.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event4.title = context.getResources().getString(R.string.may_day_title);
			list.add(event4);
			//14.05.2021
			event4 = new CalendarDay(2021, Calendar.MAY, 14);
			event4.hasEvent = true;
			event4.eventType = OTHER_LEAVE;
			event4.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event4.title = context.getResources().getString(R.string.ramazan_title);
			list.add(event4);
			//26.05.2021
			event4 = new CalendarDay(2021, Calendar.MAY, 26);
			event4.hasEvent = true;
			event4.eventType = POYA;
			event4.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event4.title = context.getResources().getString(R.string.wesak_poya_title);
			list.add(event4);
			//27.05.2021
			event4 = new CalendarDay(2021, Calendar.MAY, 27);
			event4.hasEvent = true;
			event4.eventType = OTHER_LEAVE;
			event4.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event4.title = context.getResources().getString(R.string.day_following_wesak_poya_title);
			list.add(event4);
			break;
		case Calendar.JUNE:
			//24.06.2021
			event3 = new CalendarDay(2021, Calendar.JUNE, 24);
			event3.hasEvent = true;
			event3.eventType = POYA;
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event3.title = context.getResources().getString(R.string.poson_poya_title);
			list.add(event3);
			break;
		// July 2021 has two entries, 21 and 23; event2 is declared here and reused in November.
		case Calendar.JULY:
			//21.07.2021
			CalendarDay event2 = new CalendarDay(2021, Calendar.JULY, 21);
			event2.hasEvent = true;
			event2.eventType = OTHER_LEAVE;
			event2.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event2.title = context.getResources().getString(R.string.hadji_title);
			list.add(event2);
			//23.07.2021
			event2 = new CalendarDay(2021, Calendar.JULY, 23);
			event2.hasEvent = true;
			event2.eventType = POYA;
			event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event2.title = context.getResources().getString(R.string.esala_poya_title);
			list.add(event2);

			break;
		case Calendar.AUGUST:
			//22.08.2021
			event3 = new CalendarDay(2021, Calendar.AUGUST, 22);
			event3.hasEvent = true;
			event3.eventType = POYA;
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event3.title = context.getResources().getString(R.string.nikini_poya_title);
			list.add(event3);
			break;
		case Calendar.SEPTEMBER:
			//20.09.2021
			event3 = new CalendarDay(2021, Calendar.SEPTEMBER, 20);
			event3.hasEvent = true;
			event3.eventType = POYA;
			event3.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event3.title = context.getResources().getString(R.string.binara_poya_title);
			list.add(event3);

			break;
		// October 2021 has two entries, 19 and 20; event22 is declared here and reused in
		// December.
		case Calendar.OCTOBER:
			//19.10.2021
			CalendarDay event22 = new CalendarDay(2021, Calendar.OCTOBER, 19);
			event22.hasEvent = true;
			event22.eventType = OTHER_LEAVE;
			event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event22.title = context.getResources().getString(R.string.milad_un_nabi_title);
			list.add(event22);
			//20.10.2021
			event22 = new CalendarDay(2021, Calendar.OCTOBER, 20);
			event22.hasEvent = true;
			event22.eventType = POYA;
			event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event22.title = context.getResources().getString(R.string.vap_poya_title);
			list.add(event22);
			break;
		case Calendar.NOVEMBER:
			//4.11.2021
			event2 = new CalendarDay(2021, Calendar.NOVEMBER, 4);
			event2.hasEvent = true;
			event2.eventType = OTHER_LEAVE;
			event2.subtitle = context.getResources().getString(R.string.public_bank_holiday);
			event2.title = context.getResources().getString(R.string.depavali_title);
			list.add(event2);
			//18.11.2021
			event2 = new CalendarDay(2021, Calendar.NOVEMBER, 18);
			event2.hasEvent = true;
			event2.eventType = POYA;
			event2.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event2.title = context.getResources().getString(R.string.il_poya_title);
			list.add(event2);

			break;
		// December 2021 has three entries, 18, 24 and 25; the 24th pairs the special title with
		// the half-day subtitle, as in April.
		case Calendar.DECEMBER:
			//18.12.2021
			event22 = new CalendarDay(2021, Calendar.DECEMBER, 18);
			event22.hasEvent = true;
			event22.eventType = POYA;
			event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event22.title = context.getResources().getString(R.string.uduvap_poya_title);
			list.add(event22);
			//24.12.2021
			event22 = new CalendarDay(2021, Calendar.DECEMBER, 24);
			event22.hasEvent = true;
			event22.eventType = OTHER_LEAVE;
			event22.subtitle = context.getResources().getString(R.string.half_day_special_bank_holiday);
			event22.title = context.getResources().getString(R.string.special_bank_holiday);
			list.add(event22);
			//25.12.2021
			event22 = new CalendarDay(2021, Calendar.DECEMBER, 25);
			event22.hasEvent = true;
			event22.eventType = OTHER_LEAVE;
			event22.subtitle = context.getResources().getString(R.string.public_mercantle_bank_holiday);
			event22.title = context.getResources().getString(R.string.christmas_title);
			list.add(event22);
			break;
		}
		return list;
	}

	/**
	 * Reads every row of the provider's events table, with no selection and no sort order, so rows
	 * from all calendars come back in the provider's order. Rows whose _id is in the deleted list
	 * are left out. Every returned note has its label, date, notes and title set; calendar_id and
	 * eventLocation are requested but not copied into the note.
	 */
	public static List<CalendarNote> getDeviceEvents(Context context) throws SecurityException {
		List<CalendarNote> noteList = new ArrayList<>();


		// This URI is the same events table that addEvent writes through Events.CONTENT_URI. The
		// projection order fixes the column positions read below: 1 is title, 2 is dtstart and 4
		// is _id.
		Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/events"),
				new String[]{"calendar_id", "title", "dtstart", "eventLocation", "_id"}, null,
				null, null);
		// moveToFirst puts the cursor on the first row. The loop then reads exactly getCount rows
		// and calls moveToNext at the end of every pass, skipped rows included, so each index
		// stays in step with the cursor position.
		cursor.moveToFirst();
		String[] titles = new String[cursor.getCount()];
		int i = 0;
		// The deleted ids are loaded once before the loop. If the setting can't be read, the list
		// is empty and no row is skipped.
		List<Integer> deletedIds = getDeletedIds(context);
		for (i = 0; i < titles.length; i++) {
			// events the user removed in the app are skipped
			boolean skip = false;
			try {
				// _id is read as an int and compared with each stored Integer. == between an
				// Integer and an int unboxes, so values are compared, not references. Example: a
				// stored 42 hides the row whose _id is 42.
				int rowId = cursor.getInt(4);
				for (Integer deletedId : deletedIds) {
					if (deletedId == rowId) {
						skip = true;
						break;
					}
				}
			} catch (NumberFormatException e) {

			}
			// Only kept rows become notes; a skipped row adds nothing to noteList and leaves its
			// slot in titles null.
			if (!skip) {
				CalendarNote note = new CalendarNote();
				note.label = cursor.getString(1);
				// dtstart arrives as text and is parsed as epoch milliseconds. Example:
				// 1463788800000 is midnight UTC on 21 May 2016; on a device whose zone is behind
				// UTC, getMonthHolidays then files it under 20 May.
				long dstart = Long.parseLong(cursor.getString(2));
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(dstart);
				note.date = cal.getTime();
				// notes is filled from the same title column as label, not from eventLocation.
				note.notes = cursor.getString(1);
				// title carries the row _id as text; getMonthHolidays copies it into eventId so an
				// entry can be traced back to its provider row.
				note.title = cursor.getString(4);
				noteList.add(note);

				// titles records the title at the cursor position of each kept row.
				titles[i] = cursor.getString(1);
			}
			cursor.moveToNext();

		}
		// The cursor is closed before the list is returned; the notes hold copied values and do
		// not depend on the cursor.
		cursor.close();
		return noteList;
	}

	/**
	 * Decodes the ids of events hidden in the app. The "delete_list" setting holds Base64 text
	 * that decodes to a Java-serialized List of Integer. Any failure is logged and gives an empty
	 * list: a missing setting, bad Base64, or a stream that isn't a serialized object.
	 */
	public static List<Integer> getDeletedIds(Context context) {
		List<Integer> deletedList = new ArrayList<>();
		try {
			String deleteListStr = AppUtils.getString(context, "delete_list");
			// Base64.DEFAULT accepts the standard alphabet with line breaks, so the stored text
			// must be encoded that way for the bytes to come back intact.
			ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(deleteListStr, Base64.DEFAULT));
			ObjectInputStream ois = new ObjectInputStream(bais);
			// Because of generic erasure the cast only checks that the object is a List; its
			// elements are not checked here, and their type matters only when getDeviceEvents
			// unboxes them.
			deletedList = (List<Integer>) ois.readObject();
			// Closing the ObjectInputStream also closes the byte stream it wraps.
			ois.close();
		} catch (Exception e) {
			Log.e("CalendarControl", "Unable to deserializeList");
		}
		return deletedList;
	}

	/**
	 * Collects a whole year by calling getMonthHolidays for Calendar.JANUARY through
	 * Calendar.DECEMBER in order, so entries come grouped by month. With sync on, each call
	 * queries the device again, so the provider is read twelve times; each device event still
	 * appears only under the month of its start date.
	 */
	public static List<CalendarDay> getYearHolidays(final Context context, final int year) {
		List<CalendarDay> yearEvents = new ArrayList<>();
		int currentMonth = 0;
		// The array holds the month constants 0 to 11 in calendar order, so months[currentMonth]
		// is the month at that index.
		int[] months = {Calendar.JANUARY, Calendar.FEBRUARY, Calendar.MARCH,
				Calendar.APRIL,
				Calendar.MAY, Calendar.JUNE, Calendar.JULY, Calendar.AUGUST,
				Calendar.SEPTEMBER, Calendar.OCTOBER, Calendar.NOVEMBER,
				Calendar.DECEMBER};
		// The bound 12 matches the array length; a larger bound would index past the end of
		// months.
		while (currentMonth < 12) {
			for (CalendarDay calendarDay : EventLoader.getMonthHolidays(context, year, months[currentMonth])) {
				yearEvents.add(calendarDay);
			}
			currentMonth++;
		}


		return yearEvents;

	}

	/**
	 * Reports whether a query on the events table succeeds, requesting only calendar_id. Any
	 * exception makes it return false, whether a SecurityException from missing read permission or
	 * a NullPointerException from a null cursor. An empty table still returns true.
	 */
	public static boolean canReadCalendar(Context context) {
		Uri content = Uri.parse("content://com.android.calendar/events");
		String[] projection = new String[]{"calendar_id"};
		try {
			Cursor cursor = context.getContentResolver().query(content, projection,
					null, null, null);
			cursor.moveToFirst();
			// The cursor is closed before returning, and its contents are never read; only the
			// success of the query matters.
			cursor.close();

			return true;
		} catch (Exception e) {

			return false;
		}
	}
}
