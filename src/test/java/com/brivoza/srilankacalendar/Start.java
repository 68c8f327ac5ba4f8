/*
 * Runs this class both as a program and as a Robolectric test. main hands the class to JUnitCore,
 * which runs run under the Robolectric runner, prints each failure trace and exits with 0 or 1.
 * run finds the launcher activity through the package manager and lets the main looper settle. It
 * then draws the window's decor view into a bitmap and writes that bitmap as a PNG.
 */
package com.brivoza.srilankacalendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import devicecalendar.DeviceCalendarProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: it does the host's part under Robolectric. With the device calendar
 * stand-in registered, it starts the app as Android does (MyApp, then the manifest's launcher
 * activity) and saves a picture of the screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    public static void main(String[] args) {
        // The class goes through JUnitCore so that run executes inside the runner's Android
        // environment; calling run directly from main would have no application or looper.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        // The exit status, 0 on success and 1 otherwise, lets a calling script tell the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Robolectric.setupContentProvider(DeviceCalendarProvider.class, DeviceCalendarProvider.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is taken from the manifest, so this follows whatever activity the manifest
        // names.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName returns an unchecked Class, hence the cast and the SuppressWarnings on the
        // method.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the tasks posted during startup, such as layout passes and ad callbacks,
        // before the screen is drawn.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the w360dp-h640dp qualifiers fix.
        // ARGB_8888 uses 4 bytes per pixel.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist.
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen saved as " + file.getAbsolutePath());
    }
}
