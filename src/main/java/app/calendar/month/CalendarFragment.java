/*
 * Hosts the month calendar screen: a toolbar with a menu, a title showing month and year, previous
 * and next arrows, and a ViewPager fed by DatePagerAdapter over a list of one Date per month.
 * onCreateView builds that list, wires the arrows, title and menu to their listener classes, and
 * opens either on the month of CalendarWidgetProvider.selectedDate or on the current month. Page
 * changes, startup and child day clicks arriving through onDateSelected all report a date to the
 * CalendarHost captured in onAttach.
 */
package app.calendar.month;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivoza.srilankacalendar.MainActivity;
import com.brivoza.srilankacalendar.widget.CalendarWidgetProvider;

import app.callback.DateSelectionListener;
import app.ui.DatePagerAdapter;
import app.ui.host.CalendarHost;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Pages through 300 months centred on the current month. onCreateView calls listener.setDate
 * unconditionally, so onAttach must have set listener first.
 */
public class CalendarFragment extends Fragment implements DateSelectionListener {
    public enum ViewMode {
        YEAR_VIEW, MONTH_VIEW, DAY_VIEW
    }

    public View view;
    public Toolbar toolbar;
    public TextView titleView;
    public ImageView leftArrow, rightArrow;
    public ViewPager pager;
    /**
     * Filled in onCreateView with 300 dates, one per month and oldest first; index 150 is the
     * current month, and pages and titles are read from it by index.
     */
    public List<Date> dates;
    /**
     * Month-level format, used to match dates while ignoring the day and the time of day.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    public Context context;
    public ViewMode viewMode = ViewMode.DAY_VIEW; // Default
    public DatePagerAdapter pagerAdapter;
    /**
     * The attached context when it is a CalendarHost, and null after onDetach; every date change
     * in this file passes through it.
     */
    public CalendarHost listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(com.brivoza.srilankacalendar.R.layout.fragment_calender_container, container, false);
        context = view.getContext();

        toolbar = view.findViewById(com.brivoza.srilankacalendar.R.id.toolBar);
        titleView = view.findViewById(com.brivoza.srilankacalendar.R.id.tvTitle);
        leftArrow = view.findViewById(com.brivoza.srilankacalendar.R.id.iv_left);
        rightArrow = view.findViewById(com.brivoza.srilankacalendar.R.id.iv_right);

        TextView mon = view.findViewById(com.brivoza.srilankacalendar.R.id.tv_mon);
        TextView tue = view.findViewById(com.brivoza.srilankacalendar.R.id.tv_tue);
        TextView wed = view.findViewById(com.brivoza.srilankacalendar.R.id.tv_wed);
        TextView thur = view.findViewById(com.brivoza.srilankacalendar.R.id.tv_thur);
        TextView fri = view.findViewById(com.brivoza.srilankacalendar.R.id.tv_fri);
        TextView sat = view.findViewById(com.brivoza.srilankacalendar.R.id.tv_sat);
        TextView sun = view.findViewById(com.brivoza.srilankacalendar.R.id.tv_sun);

        // Setup toolbar
        toolbar.inflateMenu(com.brivoza.srilankacalendar.R.menu.menu_main);
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        // Set white colour for overflow icon in toolbar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = ContextCompat.getColor(context, com.brivoza.srilankacalendar.R.color.white);
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                // mutate() gives this icon its own state, so the white tint does not reach other
                // users of the same drawable.
                DrawableCompat.setTint(drawable.mutate(), color);
                toolbar.setOverflowIcon(drawable);
            }
        }

        leftArrow.setOnClickListener(new PrevClickListener(this));

        rightArrow.setOnClickListener(new NextClickListener(this));

        titleView.setOnClickListener(new TitleClickListener(this));

        dates = new ArrayList<>();
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(Calendar.MONTH, -150);
        // Today's day of month, for example 31; each page's date tries to keep this day.
        int currDate = now.getDate();
        // Start 150 months before and go forward 150 months
        for (int i = 0; i < 300; i++) {
            // getTime returns a separate Date, so the setDate calls below change only the stored
            // page and not cal.
            Date date = cal.getTime();
            // Handle last day of month problem
            if (cal.getActualMaximum(Calendar.DATE) >= currDate) {
                // Example: today is the 31st. A 31-day month keeps the 31st, and cal is reset to
                // it, undoing any clamping done by add. A 30-day month takes the else branch, so
                // that page is pinned to the 1st.
                date.setDate(currDate);
                cal.set(Calendar.DAY_OF_MONTH, currDate);
            }
            else date.setDate(1);
            dates.add(date);
            cal.add(Calendar.MONTH, 1);
        }
        pager = view.findViewById(com.brivoza.srilankacalendar.R.id.pager);
        pagerAdapter = new DatePagerAdapter(getChildFragmentManager(), dates);

        // The pager gets the adapter only in DAY_VIEW, which is the default mode.
        if (viewMode == ViewMode.DAY_VIEW)
            pager.setAdapter(pagerAdapter);

        // Register the page change listener
        pager.addOnPageChangeListener(new PageChangeListener(this));

        // The page whose yyyy-MM equals the widget date's is chosen; each month has one page.
        if (MainActivity.openedFromWidget) {
            updateTitle(CalendarWidgetProvider.selectedDate);
            listener.setDate(CalendarWidgetProvider.selectedDate);
            String selectedDate = dateFormat.format(CalendarWidgetProvider.selectedDate);
            // The index counts every list entry, so it equals the page position; if no month
            // matches, setCurrentItem is never called.
            int selectedPage = 0;
            for(Date date : dates) {
                try {
                    if (selectedDate.equals(dateFormat.format(date))) {
                        pager.setCurrentItem(selectedPage);
                        break;
                    }
                } catch (Exception ignored){}
                selectedPage++;
            }
        }
        else {
            updateTitle(new Date());
            listener.setDate(new Date());
            // Index 150 is reached by adding back the 150 months taken off before the loop, so it
            // is the current month.
            pager.setCurrentItem(150);
        }

        return view;
    }

    @Override public void onDetach() {
        super.onDetach();
        // listener stays null until onAttach runs again with a CalendarHost.
        listener = null;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Any other context leaves listener null, and onCreateView then fails at listener.setDate.
        if (context instanceof CalendarHost)
            listener = (CalendarHost) context;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDateSelected(Date date) {
        // Receives day clicks from a child DaysFragment whose parent is this fragment, and passes
        // the chosen day straight to the host.
        listener.setDate(date);
    }

    /**
     * Needs context and titleView from onCreateView. Calendar.MONTH is 0-based, matching the index
     * into the months array: a date in March shows entry 2, then a space and the year.
     */
    public final void updateTitle(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH);
        String monthText = context.getResources().getStringArray(com.brivoza.srilankacalendar.R.array.months)[month] +
                " " + cal.get(Calendar.YEAR);
        titleView.setText(monthText);
    }
}
