package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivoza.srilankacalendar.R;

import app.model.CalendarDay;

import java.util.Calendar;
import java.util.List;

/**
 * Adapter for displaying a list of CalendarDay events in a ListView.
 * Shows the event details including date, title, type, and styling based on event type.
 */
public class EventListAdapter extends BaseAdapter {

    /**
     * Copied into each holder when a row is inflated, so it must be set before rows are created.
     */
    public EventActionListener listener;
    public Context context;
    public List<CalendarDay> days;

    /**
     * Constructor for EventListAdapter.
     *
     * @param ctx    Context used for inflating and loading resources.
     * @param days   List of CalendarDay objects to be displayed.
     */
    public EventListAdapter(Context ctx, List<CalendarDay> days) {

        this.context = ctx;
        this.days = days;
    }

    @Override
    public int getCount() {
        // days must be non-null; the list is shared by reference with the caller.
        return days.size(); // Return number of events
    }

    @Override
    public Object getItem(int location) {
        return days.get(location); // Return item at given position
    }

    @Override
    public long getItemId(int position) {
        return position; // Return position as ID
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CalendarDay day = days.get(position);
        EventViewHolder holder;

        // Inflate view if not already created
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the row root's layout parameters from XML are not
            // applied.
            convertView = mInflater.inflate(R.layout.event_list_layout, null);
            holder = new EventViewHolder();
            holder.dayText = convertView.findViewById(R.id.tvDay);
            holder.dayName = convertView.findViewById(R.id.tvDayName);
            holder.titleText = convertView.findViewById(R.id.tvEventTitle);
            holder.typeText = convertView.findViewById(R.id.tvEventType);
            holder.flagImage = convertView.findViewById(R.id.ivFlag);
            holder.eventLayout = convertView.findViewById(R.id.eventDescBackgroundLayout);

            // Load drawables for different event types
            holder.poyaBackground = ContextCompat.getDrawable(context, R.drawable.poya_list_background);
            holder.otherLeaveBackground = ContextCompat.getDrawable(context, R.drawable.other_leave_list_background);
            holder.normalBackground = ContextCompat.getDrawable(context, R.drawable.normal_leave_list_background);
            holder.googleBackground = ContextCompat.getDrawable(context, R.drawable.google_event_list_background);

            // Event listener used on long click
            holder.listener = listener;

            convertView.setTag(holder); // Attach ViewHolder to view
        } else {
            holder = (EventViewHolder) convertView.getTag();
        }

        // Set day number
        holder.dayText.setText(day.day + "");

        // Set short day name (MON, TUE, etc.)
        TextView dayName = holder.dayName;
        // Only the date fields are set; month must be 0-based for the weekday to come out right.
        Calendar dayObj = Calendar.getInstance();
        dayObj.set(day.year, day.month, day.day);
        int weekDay = dayObj.get(Calendar.DAY_OF_WEEK);

        switch (weekDay) {
            case Calendar.SUNDAY:
                dayName.setText("SUN");
                break;
            case Calendar.MONDAY:
                dayName.setText("MON");
                break;
            case Calendar.TUESDAY:
                dayName.setText("TUE");
                break;
            case Calendar.WEDNESDAY:
                dayName.setText("WED");
                break;
            case Calendar.THURSDAY:
                dayName.setText("THU");
                break;
            case Calendar.FRIDAY:
                dayName.setText("FRI");
                break;
            case Calendar.SATURDAY:
                dayName.setText("SAT");
                break;
            default:
                dayName.setText("DAY");
                break;
        }

        // Set event title and subtitle text
        holder.titleText.setText(day.title);
        holder.typeText.setText(day.subtitle);

        // Set background and icon based on event type
        holder.eventLayout.setOnLongClickListener(null);
        if (day.eventType == CalendarDay.EventType.POYA) {
            holder.eventLayout.setBackgroundDrawable(holder.poyaBackground);
        } else if (day.eventType == CalendarDay.EventType.OTHER_LEAVE) {
            holder.eventLayout.setBackgroundDrawable(holder.otherLeaveBackground);
        } else if (day.eventType == CalendarDay.EventType.GOOGLE_EVENT) {
            holder.eventLayout.setBackgroundDrawable(holder.googleBackground);
            // A new listener bound to this row's day replaces any listener the recycled view
            // already had.
            holder.eventLayout.setOnLongClickListener(new EventLongClickListener(holder, day));
            holder.flagImage.setImageResource(R.drawable.ic_google_plus);
            // No fallback flag for Google events
            return convertView;
        } else {
            holder.eventLayout.setBackgroundDrawable(holder.normalBackground);
        }

        // Default fallback image for non-Google events
        holder.flagImage.setImageResource(R.drawable.ic_calendar_small);

        return convertView; // Return fully configured view
    }

    /**
     * ViewHolder for efficient rendering in a ListView.
     * Holds references to UI components for each row.
     */
    public static class EventViewHolder {
        public TextView dayText;
        public TextView dayName;
        public TextView titleText;
        public TextView typeText;
        public ImageView flagImage;
        public RelativeLayout eventLayout;
        public EventActionListener listener;
        public Drawable poyaBackground;
        public Drawable otherLeaveBackground;
        public Drawable normalBackground;
        public Drawable googleBackground;
    }

    /**
     * Marker interface for handling user interactions with an event card.
     */
    public interface EventActionListener {
    }
}
