/*
 * Checks the launcher's consent dialog. Agreeing stores the agreement, starts MainActivity and
 * finishes the launcher, and later launches then skip the dialog. Declining stores nothing and
 * leaves the launcher open. The dialog's two links open UserPrivacyOrAgreementActivity with the
 * agreement's and the privacy document's extras, while the dialog stays up.
 */
package com.ixrotra.wallpaper10.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.ixrotra.wallpaper10.AppCase;
import com.ixrotra.wallpaper10.common.App;
import com.ixrotra.wallpaper10.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LauncherActivityTest extends AppCase {

    /**
     * Clears the last dialog first, so a launch that shows none reads null instead of an earlier
     * dialog.
     */
    private LauncherActivity launch() {
        ShadowDialog.reset();
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static AlertDialog consent() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickLink(int index) {
        // The custom view's first child is the group of links: agreement at index 0, privacy at
        // index 1.
        ViewGroup links = (ViewGroup) ((ViewGroup) consent().findViewById(android.R.id.custom)).getChildAt(0);
        links.getChildAt(index).performClick();
    }

    @Test
    public void agreeStoresConsentAndOpensMainThenLaterLaunchesSkipTheDialog() throws Exception {
        LauncherActivity launcher = launch();
        assertTrue(consent().isShowing());

        tapDialog(AlertDialog.BUTTON_POSITIVE);

        // The stored agreement outlasts the launcher within the test, which is why the second
        // launch skips the dialog.
        assertTrue(AgreementPrefs.isAgreed(app));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        LauncherActivity later = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void declineStoresNothingAndTheDialogComesBack() {
        LauncherActivity launcher = launch();
        tapDialog(AlertDialog.BUTTON_NEGATIVE);

        assertFalse(AgreementPrefs.isAgreed(app));
        // Nothing started and no finish: the user stays on the launcher.
        assertNull(nextStarted());
        assertFalse(launcher.isFinishing());
        // Declining stored nothing, so a fresh launch asks again.
        launch();
        assertTrue(consent().isShowing());
    }

    @Test
    public void theLinksOpenTheDocumentsWithTheirExtras() {
        launch();
        clickLink(0);
        Intent agreement = nextStarted();
        clickLink(1);
        Intent privacy = nextStarted();

        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals("宅宅萝卜", agreement.getStringExtra("replayAppName"));
        // The channel goes only with the privacy document; the agreement carries the app name
        // instead.
        assertFalse(agreement.hasExtra("channelType"));
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("示例软件工作室", privacy.getStringExtra("replayCompanyName"));
        assertEquals(App.channel, privacy.getStringExtra("channelType"));
        assertEquals(App.appPrivacy, privacy.getStringExtra("app_privacy"));
        // Opening a document leaves the consent dialog showing.
        assertTrue(consent().isShowing());
    }
}
