/*
 * Handles the Yes button of the delete dialog. It closes the dialog, deletes one calendar event
 * through the content provider, records that event's id in the persisted deleted-id list and
 * refreshes the main activity. The callback supplies both the activity and the event id.
 */
package app.ui.settings;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.brivoza.srilankacalendar.MainActivity;

import app.ui.listeners.MainActivityPosition;
import app.calendar.EventLoader;
import common.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public final class DeleteClickListener implements View.OnClickListener {

    public final DeleteDialog dialogHolder;

    public DeleteClickListener(DeleteDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        dialogHolder.dialog.dismiss();
        DeleteDialog.DeleteCallback callback = dialogHolder.callback;
        // With no callback set, Yes only closes the dialog.
        if (callback != null) {
            MainActivityPosition target = (MainActivityPosition) callback;
            MainActivity activity = target.activity;
            int eventId = target.eventId;
            try {
                // For eventId 42 this gives the Events content URI with /42 appended, which
                // addresses that single row.
                Uri uri = ContentUris.withAppendedId(
                        CalendarContract.Events.CONTENT_URI, eventId);
                activity.getContentResolver().delete(uri, null, null);
            } catch (Exception e) {
                // A failed provider delete is only logged; the id is still recorded and the screen
                // still refreshes.
                Log.e("CalendarControl", "Unable to delete");
            }

            // Add the id to the stored, serialized list of deleted events
            List<Integer> deleteList = EventLoader.getDeletedIds(activity);
            // The id is appended without a duplicate check, so deleting the same id twice stores
            // it twice.
            deleteList.add(Integer.valueOf(eventId));
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(deleteList);
                out.close();
                // The list is Java-serialized, Base64-encoded and stored as a string under
                // "delete_list".
                AppUtils.savePreference(activity, "delete_list",
                        Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("CalendarControl", "Unable to serializeList");
            }
            // Runs even when saving the list failed.
            activity.refresh();
        }
    }
}
