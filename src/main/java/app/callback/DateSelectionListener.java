package app.callback;

import java.util.Date;

/**
 * Callback that receives a selected date.
 */
public interface DateSelectionListener {

    /**
     * Called with the selected date.
     *
     * @param date The selected {@link Date}.
     */
    void onDateSelected(Date date);
}
