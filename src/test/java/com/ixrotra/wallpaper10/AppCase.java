package com.ixrotra.wallpaper10;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.net.ApiService;
import com.zzlbalc.vtbu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import dataserver.DataServer;

/**
 * The app against the data hosts' stand-in, serving stubs/data, as the setting points it there.
 * Network and Glide answer on real threads and post to the paused main looper: until() runs it
 * until the awaited state shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected DataServer server;
    protected Application app;

    @Before
    public void serve() throws IOException {
        server = new DataServer(new File("stubs/data"));
        System.setProperty(ApiService.Client.SERVER_PROPERTY, server.address());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServing() {
        server.stop();
    }

    protected static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * The lists refuse a tap within a second, on the wall clock, of the one before.
     */
    protected static void pastTheTapGuard() throws InterruptedException {
        Thread.sleep(1100);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The latest toast's text, also of utilcodex's toasts, which show a view of their own.
     */
    protected static String toast() {
        idle();
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && ShadowToast.getLatestToast() != null) {
            View view = ShadowToast.getLatestToast().getView();
            text = ((TextView) view.findViewById(android.R.id.message)).getText().toString();
        }
        return text;
    }

    /**
     * The view under root that shows the text, or null.
     */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An activity to start the screens from, as their callers do.
     */
    protected static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static void tapDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * The screen's list, once filled from the server and laid out.
     */
    protected static RecyclerView filledList(View screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recycler);
        until(() -> list.getChildCount() > 0);
        return list;
    }

    protected static View fragmentView(FragmentActivity activity, int page) throws InterruptedException {
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + page) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
    }
}
