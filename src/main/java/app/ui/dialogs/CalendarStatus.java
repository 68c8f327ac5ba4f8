/*
 * Result codes for calendar actions, passed to AppUtils.showStatus for display.
 */
package app.ui.dialogs;

public enum CalendarStatus {

    INTERNET_ERROR,
    UNABLE_TO_READ_CALENDAR,
    UNABLE_TO_WRITE_CALENDAR,
    EVENT_NAME_EMPTY,
    EVENT_CREATED;
}
