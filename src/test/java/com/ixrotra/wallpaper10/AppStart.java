package com.ixrotra.wallpaper10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.net.ApiService;
import com.zzlbalc.vtbu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import dataserver.DataServer;

/**
 * The start (mvn test -Dtest=AppStart): the host's part, as a phone would do it. It serves the
 * data hosts from stubs/data, points the app at them, launches the manifest's launcher, agrees
 * to the consent, and follows the app into its main screen until tab 1 shows the server's
 * voice packs. Each screen passed is saved as target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        DataServer server = new DataServer(new File("stubs/data"));
        System.setProperty(ApiService.Client.SERVER_PROPERTY, server.address());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = start(intent);
        Activity activity = launcher;

        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        Waits.snap(consent.getWindow().getDecorView(), "start-1-consent.png");
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(launcher::isFinishing);

        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(intent);
        }
        RecyclerView packs = activity.findViewById(R.id.recycler);
        Waits.until(() -> packs.getAdapter().getItemCount() > 0);
        Waits.snap(activity.getWindow().getDecorView(), "start-2-main.png");
        System.out.println("started " + activity.getLocalClassName() + ", tab 1 shows "
                + packs.getAdapter().getItemCount() + " voice packs from " + server.base());
        server.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
