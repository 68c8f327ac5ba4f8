package app.model;

import java.util.Calendar;
import java.util.Date;

/**
 * Represents a single day in the calendar, including metadata for events and UI state.
 * Implements {@link Comparable} to allow sorting by date.
 */
public class CalendarDay implements Comparable {

    // Year of this day
    public int year;

    // Month index (0-based, as used by Calendar)
    public int month;

    // Day of the month
    public int day;

    // Indicates if this day belongs to the displayed month
    public boolean inMonth = false;

    // Indicates if this day is marked as the current day
    public boolean isToday = false;

    // Indicates if this day is currently selected
    public boolean isSelected = false;

    // Indicates if this day has an associated event
    public boolean hasEvent = false;

    // Type of event assigned to the day (if any)
    public EventType eventType;

    // Title of the event
    public String title;

    // Subtitle with extra info
    public String subtitle;

    // Event id; parsed as an integer for Google events
    public String eventId;

    /**
     * Compares this day with another based on actual date.
     */
    @Override
    public int compareTo(Object o) {
        // The argument must be a non-null CalendarDay; anything else throws ClassCastException or
        // NullPointerException.
        CalendarDay other = (CalendarDay) o;
        return this.toDate().compareTo(other.toDate());
    }

    /**
     * Converts this CalendarDay to a Date object.
     *
     * @return The date equivalent of this CalendarDay
     */
    public Date toDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // The fields are cleared first, so the returned Date is the start of that day.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * Returns true if another CalendarDay object refers to the same date.
     */
    @Override
    public boolean equals(Object anotherDay) {
        // A non-CalendarDay argument throws ClassCastException and null throws
        // NullPointerException.
        CalendarDay other = (CalendarDay) anotherDay;
        return toKey().equals(other.toKey());
    }

    /**
     * Generates a simple string key based on year, month, and day.
     */
    public String toKey() {
        // month stays 0-based and nothing is padded: 15 March 2024 gives "2024-2-15".
        return year + "-" + month + "-" + day;
    }

    /**
     * Returns a human-readable description of this CalendarDay.
     */
    @Override
    public String toString() {
        String dayEvent = "Event";

        // A null eventType and NORMAL_EVENT both print as "Event".
        if (eventType == EventType.GOOGLE_EVENT)
            dayEvent = "Google Event";
        else if (eventType == EventType.OTHER_LEAVE)
            dayEvent = "Other Leave";
        else if (eventType == EventType.POYA)
            dayEvent = "Poya Leave";

        return "Day{" +
                "day=" + day +
                ", month=" + month +
                ", year=" + year +
                ", eventType=" + dayEvent +
                '}';
    }

    /**
     * Returns true if the date falls on a Saturday or Sunday.
     */
    public boolean isWeekend() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK does not depend on the first day of the week, so the Saturday and Sunday
        // test holds in any locale.
        calendar.set(year, month, day);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * Default constructor for empty instantiation.
     */
    public CalendarDay() {}

    /**
     * Constructor that initializes year, month, and day.
     */
    public CalendarDay(int year, int month, int day) {
        // month is 0-based, as in Calendar: January is 0 and December is 11.
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Enum representing the different types of events that can be assigned to a CalendarDay.
     */
    public enum EventType {
        POYA,
        OTHER_LEAVE,
        NORMAL_EVENT,
        GOOGLE_EVENT
    }
}
