/*
 * Posts one notification when its broadcast arrives. The title comes from a string resource and
 * the text from the "local_notification_desc" preference, which BootCompleteReceiver saves before
 * it schedules this broadcast. Tapping the notification opens MainActivity with its parent stack.
 * On Android O and later, the channel is created just before the notification is posted.
 */
package com.brivoza.srilankacalendar.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import common.util.AppUtils;

import com.brivoza.srilankacalendar.MainActivity;
import com.brivoza.srilankacalendar.R;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This flag is saved before any notification work, so it is set even if a later step
        // fails.
        AppUtils.savePreference(context,"is_notification_shows",String.valueOf(Boolean.TRUE));
            String title = context.getResources().getString(R.string.event_on_next_week);
            String message = AppUtils.getString(context,"local_notification_desc");

            Intent notificationIntent = new Intent(context, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(notificationIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse one PendingIntent
            // and replace its extras.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // This channel id must match the channel created below for O and later; older versions
            // ignore it.
            NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context, "com.brivoza.srilankacalendar.notifications");
            notBuilder.setSmallIcon(R.drawable.ic_calender);
            notBuilder.setColor(ContextCompat.getColor(context, R.color.header_color));

            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            notBuilder.setLargeIcon(largeIcon);
            notBuilder.setContentTitle(title);
            notBuilder.setContentText(message);
            notBuilder.setAutoCancel(true);
            notBuilder.setGroup("com.brivoza.srilankacalendar.notificationgroup");
            notBuilder.setGroupSummary(true);
            notBuilder.setContentIntent(pendingIntent);

        Notification notification = notBuilder.build();
        // Sound and stream are set straight on the built Notification. Before O these fields
        // apply; from O on, the channel's own sound settings apply.
        notification.sound = soundUri;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        // The audioAttributes field exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
        }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Math.random() is in [0,1), so the id falls in 0..9999; for example, 0.42137 gives
            // 4213. Two alarms that draw the same id replace each other.
            int notificationId = (int) (Math.random() * 10000);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = context.getResources().getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                // Creating a channel whose id already exists keeps that channel, so this can run
                // on every alarm.
                NotificationChannel channel = new NotificationChannel("com.brivoza.srilankacalendar.notifications", name, importance);
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(notificationId, notification);
    }
}
