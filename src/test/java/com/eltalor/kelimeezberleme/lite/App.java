package com.eltalor.kelimeezberleme.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: walks the app the way a user does, from its start. */
class App {
    /** The controllers of the activities that this flow started, to pause, resume or destroy them as the host does. */
    static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    static MainActivity main() {
        controllers.clear();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The activity that {@code from} started last, checked to be {@code c} and created from its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> c) {
        idle();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(c, i).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view whose text is {@code text}. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view says " + text, v);
        v.performClick();
        idle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.getVisibility() == View.VISIBLE)
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps a button of the latest dialog: AlertDialog.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL. */
    static void answer(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static void row(Activity a, int listId, int position) {
        ListView list = (ListView) a.findViewById(listId);
        list.performItemClick(null, position, 0);
        idle();
    }

    /** Opens a level exercise from the start: main menu, word-study menu, level list, level row. */
    static <T extends Activity> T level(String menuButton, int level, Class<T> c) {
        KelimeEzberle menu = open(main(), "Kelime Ezberle", KelimeEzberle.class);
        LevelActivity levels = open(menu, menuButton, LevelActivity.class);
        row(levels, R.id.listView1, level);
        return follow(levels, c);
    }

    static <T extends Activity> T open(Activity from, String button, Class<T> c) {
        tap(from, button);
        return follow(from, c);
    }
}
