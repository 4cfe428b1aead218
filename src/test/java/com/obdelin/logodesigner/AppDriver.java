/*
 * Test helpers that run the app on Robolectric's main looper. start builds an activity through
 * setup and visible, next follows the intent the previous activity started, and the open methods
 * chain splash, home and editor. Every tap and touch idles the looper afterwards, so posted work
 * runs before the caller asserts.
 */
package com.obdelin.logodesigner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Drives the app as a user's taps would, from the launcher activity on.
 */
public class AppDriver {

    public static void idle() {
        // Advances the paused looper by 50 ms. That is enough to run posted work and short delays,
        // but not the splash's three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /**
     * The activity that the given one started last, created as Android would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the started intent off the queue, so a second call sees the one after it. If
        // nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    public static SplashScreen launch() {
        return start(SplashScreen.class, null);
    }

    public static MainActivity openHome() {
        SplashScreen splash = launch();
        // Three seconds of looper time is the splash delay that LaunchTest checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(splash, MainActivity.class);
    }

    public static ActivityEditor openEditor() {
        MainActivity home = openHome();
        tap(home.findViewById(R.id.createLogo));
        return next(home, ActivityEditor.class);
    }

    public static void tap(View view) {
        // performClick runs the listener synchronously, and the idle then runs anything the
        // listener posted.
        view.performClick();
        idle();
    }

    public static void tapItem(RecyclerView list, int position, int viewId) {
        // Idling first lets the list lay out its rows. A position with no laid-out holder gives
        // null, and the tap then throws.
        idle();
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /**
     * Opens the Text tab, types the text into the dialog and taps the given dialog button.
     */
    public static void enterText(ActivityEditor editor, String text, int button) {
        tap(editor.findViewById(R.id.textLayout));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // appcompat places the view given to setView inside this container, so its first child is
        // the dialog's EditText.
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(text);
        tap(dialog.getButton(button));
    }

    public static void addText(ActivityEditor editor, String text) {
        enterText(editor, text, DialogInterface.BUTTON_POSITIVE);
    }

    public static void addLogo(ActivityEditor editor, int position) {
        tap(editor.findViewById(R.id.presetLayout));
        tapItem(ActivityEditor.emojisRecycler, position, R.id.thumbnail);
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Zero meta state, with down time and event time both set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    /**
     * A finger that touches a full slider at its thumb and lifts without dragging.
     */
    public static void press(View seekBar) {
        // Both events land at the right edge and half height, so the slider sees a touch at its
        // maximum with no movement.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth(), seekBar.getHeight() / 2f);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth(), seekBar.getHeight() / 2f);
    }

    /**
     * Taps Save and waits for the save to report; answers the share screen that it opened.
     */
    public static ShareActivity save(ActivityEditor editor) throws InterruptedException {
        // A finished save is detected by the toast count rising above this snapshot.
        int toasts = ShadowToast.shownToastCount();
        tap(editor.findViewById(R.id.uploadLayout));
        // Polls for up to 500 rounds of 10 ms, five seconds of real time. If no toast comes, it
        // still goes on, and next fails if no share screen was started.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(10);
            idle();
        }
        return next(editor, ShareActivity.class);
    }

    public static int palette(int position) {
        // Returns 0 for a position that holds no color, which is the fallback argument.
        return RuntimeEnvironment.getApplication().getResources()
                .obtainTypedArray(R.array.androidcolors).getColor(position, 0);
    }
}
