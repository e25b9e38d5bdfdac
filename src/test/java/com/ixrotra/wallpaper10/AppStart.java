package com.ixrotra.wallpaper10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start (mvn test -Dtest=AppStart): the host's part, as a phone would do it. It serves the
 * data hosts from stubs/data, points the app at them, launches the manifest's launcher, agrees
 * to the consent, and follows the app into its main screen until tab 1 shows the server's
 * voice packs. Each screen passed is saved as target/start-*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppCase {

    @Test
    public void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = start(intent);
        Activity activity = launcher;

        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        snap(consent.getWindow().getDecorView(), "start-1-consent.png");
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(launcher::isFinishing);

        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(intent);
        }
        RecyclerView packs = filledList(activity.getWindow().getDecorView());
        snap(activity.getWindow().getDecorView(), "start-2-main.png");
        System.out.println("started " + activity.getLocalClassName() + ", tab 1 shows "
                + packs.getAdapter().getItemCount() + " voice packs from " + server.base());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Draws the view (under NATIVE graphics, a real picture) into target/name.
     */
    private static void snap(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
