package app.model;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Represents a calendar note with title, label, notes, and start/end dates.
 */
public class CalendarNote {

    // Event title
    public String title;

    // Event label
    public String label;

    // Start date of the note
    public Date date;

    // End date of the note
    public Date endDate;

    // Additional notes or details
    public String notes;

    /**
     * Returns a string representation of the note, in the form:
     * label|
     */
    @Override
    public String toString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (date != null) {
            format.format(date);
        }

        StringBuilder builder = new StringBuilder();
        // Produces the label followed by a single "|"; a null label appends the four characters
        // "null".
        builder.append(label).append("|").append("");

        return builder.toString();
    }
}
