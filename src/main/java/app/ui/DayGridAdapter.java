package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivoza.srilankacalendar.R;

import app.model.CalendarDay;

import java.util.List;

/**
 * Adapter for displaying day items in a grid layout.
 * Handles displaying each day's date, applying visual styles based on whether the date
 * is today, selected, a weekend, and applying event backgrounds based on {@link CalendarDay.EventType}.
 */
public class DayGridAdapter extends BaseAdapter {

    public Context context;
    public List<CalendarDay> days;

    // Constructor to initialize the context and list of days
    public DayGridAdapter(Context ctx, List<CalendarDay> days) {
        this.context = ctx;
        this.days = days;
    }

    @Override
    public int getCount() {
        // days must be non-null; the list is kept by reference, so changes to it show after the
        // adapter is notified.
        return days.size(); // Return total number of days to display
    }

    @Override
    public Object getItem(int location) {
        return days.get(location); // Return the CalendarDay at specified index
    }

    @Override
    public long getItemId(int position) {
        return position; // Use position as item ID
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalendarDay day = days.get(position);
        DayViewHolder holder;

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the day layout and initialize ViewHolder pattern
            convertView = mInflater.inflate(R.layout.layout_day, null);
            holder = new DayViewHolder();
            holder.dayText = convertView.findViewById(R.id.tvDay);
            holder.eventLayout = convertView.findViewById(R.id.layout_event);

            // Initialize background drawables
            holder.currentBackground = ContextCompat.getDrawable(context, R.drawable.current_date_background);

            holder.selectedBackground = ContextCompat.getDrawable(context, R.drawable.selected_date_background);

            // Colors are resolved once per inflated view and cached in the holder for
            // applyTextColor.
            holder.whiteColor = ContextCompat.getColor(context, R.color.white);
            holder.grayColor = ContextCompat.getColor(context, R.color.text_gray);
            holder.weekendColor = ContextCompat.getColor(context, R.color.text_weekend_color);


            holder.poyaBackground = ContextCompat.getDrawable(context, R.drawable.poya_day_background);
            holder.otherLeaveBackground = ContextCompat.getDrawable(context, R.drawable.other_leave_background);
            holder.normalBackground = ContextCompat.getDrawable(context, R.drawable.normal_event_background);
            holder.googleBackground = ContextCompat.getDrawable(context, R.drawable.google_event_background);
            convertView.setTag(holder);
        } else {
            holder = (DayViewHolder) convertView.getTag();
        }

        // The event mark shows only where the branch below sets it, so a reused cell loses its
        // old one.
        holder.eventLayout.setVisibility(View.INVISIBLE);
        if (!day.inMonth) {
            // Hide the day if it's not part of the current month view
            holder.dayText.setVisibility(View.GONE);
        } else {
            holder.dayText.setVisibility(View.VISIBLE);
            holder.dayText.setText(String.valueOf(day.day)); // Set the day number
            // Show and style event layout if there's an event
            if (day.hasEvent) {
                holder.eventLayout.setVisibility(View.VISIBLE);

                // Same mapping from EventType to drawable as the widget's WidgetDayFactory uses.
                if (day.eventType == CalendarDay.EventType.POYA) {
                    holder.eventLayout.setBackgroundDrawable(holder.poyaBackground);
                } else if (day.eventType == CalendarDay.EventType.OTHER_LEAVE) {
                    holder.eventLayout.setBackgroundDrawable(holder.otherLeaveBackground);
                } else if (day.eventType == CalendarDay.EventType.NORMAL_EVENT) {
                    holder.eventLayout.setBackgroundDrawable(holder.normalBackground);
                } else if (day.eventType == CalendarDay.EventType.GOOGLE_EVENT) {
                    holder.eventLayout.setBackgroundDrawable(holder.googleBackground);
                }
            }

            // Highlight selected or current day
            holder.dayText.setBackgroundDrawable(day.isSelected ? holder.selectedBackground : day.isToday ? holder.currentBackground : null);

            // Set the day text color
            holder.applyTextColor(day);
        }

        return convertView;
    }

    /**
     * ViewHolder for holding day view components and resources.
     */
    public static class DayViewHolder {

        /**
         * Holds resources resolved once per inflated view, so reused rows do no drawable or color
         * lookups.
         */
        public TextView dayText;
        public LinearLayout eventLayout;
        public Drawable poyaBackground;
        public Drawable otherLeaveBackground;
        public Drawable normalBackground;
        public Drawable googleBackground;
        public Drawable currentBackground;
        public Drawable selectedBackground;

        public int whiteColor;
        public int grayColor;
        public int weekendColor;

        // Applies text color based on whether the day is selected, a weekend, or a normal day
        public final void applyTextColor(CalendarDay day) {
            // Selection is checked first, so a selected weekend day is white rather than the
            // weekend color.
            if (day.isSelected) {
                dayText.setTextColor(whiteColor);
            } else if(day.isWeekend()){
                dayText.setTextColor(weekendColor);
            } else {
                dayText.setTextColor(grayColor);
            }
        }
    }
}
