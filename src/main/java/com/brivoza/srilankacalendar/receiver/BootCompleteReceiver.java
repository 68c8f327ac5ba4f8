/*
 * When its broadcast arrives, checks the local notification setting and works out next week from
 * Monday to Sunday. It then gathers the EventLoader holidays that fall inside that week. If any of
 * them has no stored flag, it schedules an AlarmReceiver broadcast one hour ahead. It also saves
 * the comma-separated holiday titles that AlarmReceiver shows, and flags every one of those
 * holidays "true". Because of those flags, a later run skips a week whose holidays were all
 * announced.
 */
package com.brivoza.srilankacalendar.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.util.AppUtils;

import app.calendar.EventLoader;
import app.model.CalendarDay;
import app.strings.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isLocalNotificationOn=false;
        String localNotificationStatus= AppUtils.getString(context,"local_notification");
        // An empty value is treated like "true"; any other value leaves notifications off.
        if(localNotificationStatus.equals("")||localNotificationStatus.equals("true")) isLocalNotificationOn=true;
        if(isLocalNotificationOn) {
                Calendar nextWeek = Calendar.getInstance();
               nextWeek.setFirstDayOfWeek(Calendar.MONDAY);
               nextWeek.setTime(new Date());
               nextWeek.add(Calendar.WEEK_OF_YEAR, 1);
               nextWeek.setFirstDayOfWeek(Calendar.MONDAY);
               // Because Monday is the first day of the week, these sets stay in next week. For
               // example, a Wednesday the 17th gives Monday the 15th and Sunday the 21st. Both
               // bounds keep the current time of day.
               nextWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
               Date startDateOfTheWeek = nextWeek.getTime();
               nextWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
               Date endDateOfTheWeek = nextWeek.getTime();

               ArrayList<CalendarDay> eventDates = new ArrayList<>();

               Calendar startDateCal = Calendar.getInstance();
               startDateCal.setTime(startDateOfTheWeek);
               int startYear = startDateCal.get(Calendar.YEAR);
               int startMonth = startDateCal.get(Calendar.MONTH);

               Calendar endDateCal = Calendar.getInstance();
               endDateCal.setTime(endDateOfTheWeek);
               int endYear = endDateCal.get(Calendar.YEAR);
               int endMonth = endDateCal.get(Calendar.MONTH);

               List<CalendarDay> monthEvents = new ArrayList<>();
               // A week such as Monday 29 Dec to Sunday 4 Jan needs both years' holidays. They are
               // copied into a fresh list, so the lists EventLoader returns are not added to.
               if (startYear == endYear) {
                   monthEvents = EventLoader.getYearHolidays(context, startYear);
               } else {
                   for (CalendarDay calendarDay : EventLoader.getYearHolidays(context, startYear)) {
                       monthEvents.add(calendarDay);
                   }
                   for (CalendarDay calendarDay : EventLoader.getYearHolidays(context, endYear)) {
                       monthEvents.add(calendarDay);
                   }
               }

               for (CalendarDay calendarDay : monthEvents) {
                   // Only year, month and day are set, so the time of day is the bounds' own and
                   // both bounds are inclusive: Monday and Sunday belong to the week.
                   Calendar calendar = Calendar.getInstance();
                   calendar.setTime(startDateOfTheWeek);
                   calendar.set(Calendar.YEAR, calendarDay.year);
                   calendar.set(Calendar.MONTH, calendarDay.month);
                   calendar.set(Calendar.DAY_OF_MONTH, calendarDay.day);
                   if (!calendar.getTime().before(startDateOfTheWeek) && !calendar.getTime().after(endDateOfTheWeek))
                       eventDates.add(calendarDay);
               }
               // With no holiday next week, nothing is scheduled or saved.
               if (!eventDates.isEmpty()) {

                   // One holiday without a flag is enough: the alarm and the description then
                   // cover every holiday of the week.
                   boolean isAllShown = true;

                   for (CalendarDay calendarDay : eventDates) {
                       String key = AppUtils.getString(context, calendarDay.toKey());
                       // an empty value means this event has not been notified yet
                       if (key.equals("")) {
                           isAllShown = false;
                           break;
                       }
                   }
                   if (!isAllShown) {
                       // An equal PendingIntent (same request code and target) makes
                       // AlarmManager.set replace an alarm still pending, instead of adding a
                       // second one.
                       PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                       AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                       Calendar cal = Calendar.getInstance();
                       cal.setTime(new Date());
                       // The alarm fires one hour from now, e.g. at 09:15 for a boot at 08:15.
                       cal.add(Calendar.HOUR_OF_DAY, 1);
                       long timeToRefresh = cal.getTimeInMillis();
                       // RTC_WAKEUP wakes the device. From KitKat on, set() may be delivered late.
                       manager.set(AlarmManager.RTC_WAKEUP, timeToRefresh, pendingIntent);

                      String desc="";
                      for(CalendarDay cl:eventDates) {
                          // Each title is followed by ", ". For example, "A" and "B" give "A, B,
                          // ", and the next line cuts the last two characters and adds ".", giving
                          // "A, B.". eventDates is not empty here, so desc has at least two
                          // characters.
                          desc=StringUtils.appendTwo(StringUtils.newBuilder(desc), cl.title, ", ");
                      }
                      AppUtils.savePreference(context,"local_notification_desc",desc.substring(0,desc.length()-2)+".");
                      for(CalendarDay calDay:eventDates)  {
                          // The flags are written when the alarm is scheduled, not when it fires.
                          AppUtils.savePreference(context,calDay.toKey(),"true");
                      }

                   }
               }
           }
    }
}
