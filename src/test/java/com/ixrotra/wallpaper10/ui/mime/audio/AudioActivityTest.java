/*
 * Drives the voice pack list and the player against the test server under Robolectric. The list is
 * started as a caller would start it, and the player gets a pack built from JSON, while
 * ShadowMediaPlayer answers with durations or errors registered per URL. The tests check the
 * title, opening a pack, the elapsed and total labels, the play and pause icons, saving the pack
 * as an mp3 under dearxy, and that a player whose preparation failed ignores seeking and play
 * taps.
 */
package com.ixrotra.wallpaper10.ui.mime.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrotra.wallpaper10.AppCase;
import com.ixrotra.wallpaper10.entitys.Audio;
import com.zzlbalc.vtbu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AudioActivityTest extends AppCase {

    /**
     * Starts the player through its own startActivity from a plain caller, then builds it from the
     * captured Intent, so the pack arrives as the serialized extra the real path uses; Gson fills
     * the private fields, which have no setters.
     */
    private ActivityController<AudioShowActivity> player(String url) {
        AudioShowActivity.startActivity(caller(), new Gson().fromJson("{name: '男生晚安', url: '" + url + "'}", Audio.class));
        return Robolectric.buildActivity(AudioShowActivity.class, nextStarted()).setup();
    }

    @Test
    public void listIsTitledWithTheNameAndOpensThePlayer() throws Exception {
        // The second argument becomes the list's title, which is looked up by its text below.
        AudioActivity.startActivity(caller(), "机器");
        AudioActivity list = Robolectric.buildActivity(AudioActivity.class, nextStarted()).setup().get();
        // Found before anything is tapped; the first child of its parent is tapped at the end and
        // must finish the screen.
        View title = findText(list.getWindow().getDecorView(), "机器");
        RecyclerView packs = filledList(list.getWindow().getDecorView());
        // stubs/data serves five packs for this list.
        assertEquals(5, packs.getAdapter().getItemCount());

        // The guard is static and runs on the wall clock, so a tap from an earlier test in the
        // same run could otherwise refuse this one.
        pastTheTapGuard();
        // The third row must start the player with the pack as a Serializable under "audio".
        packs.getChildAt(2).performClick();
        Intent player = nextStarted();
        assertEquals(AudioShowActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getSerializableExtra("audio") instanceof Audio);

        ((ViewGroup) title.getParent()).getChildAt(0).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void playerPlaysPausesAndSavesThePackAsMp3() throws Exception {
        // The wav file is served from stubs/data/audio, and its length is compared with the saved
        // file at the end.
        String url = server.base() + "/audio/pack2.wav";
        // Registers 125000 ms for this URL, so the seek bar max becomes 125000 and the end label
        // reads 02:05, since 125 s is 2 min 5 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        AudioShowActivity player = player(url).get();
        SeekBar progress = player.findViewById(R.id.progress);
        TextView start = player.findViewById(R.id.start);
        ImageView play = player.findViewById(R.id.iv_play);
        // Preparation ends asynchronously, so wait until the duration reaches the seek bar.
        until(() -> progress.getMax() == 125000);
        assertEquals("男生晚安", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("02:05", ((TextView) player.findViewById(R.id.end)).getText().toString());

        // 3.5 s of looper time plays 3.5 s, and the elapsed label drops the part second: 00:03.
        shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", start.getText().toString());
        // Pausing swaps the icon to aa_sy_zt1; three more seconds then leave the label at 00:03,
        // so playback stopped.
        play.performClick();
        assertEquals(R.mipmap.aa_sy_zt1, shadowOf(play.getDrawable()).getCreatedFromResId());
        shadowOf(player.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", start.getText().toString());
        // A second tap resumes and brings back aa_sy_bf1.
        play.performClick();
        assertEquals(R.mipmap.aa_sy_bf1, shadowOf(play.getDrawable()).getCreatedFromResId());

        // With storage granted, tapping the dialog's positive button starts the save.
        grantStorage();
        player.findViewById(R.id.iv_download).performClick();
        tapDialog(AlertDialog.BUTTON_POSITIVE);
        // The saved name is the URL's last segment with its extension swapped for mp3, under
        // dearxy in external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "dearxy/pack2.mp3");
        // The player finishes itself once the save is done, and then toasts 保存成功.
        until(player::isFinishing);
        // The saved length equals the served file's length, though the name says mp3.
        assertEquals(new File("stubs/data/audio/pack2.wav").length(), saved.length());
        assertEquals("保存成功", toast());
    }

    @Test
    public void aPackNotPreparedIsNeverStartedNorSeeked() throws Exception {
        // AsyncTask work is queued in this list instead of run, so the test decides when each
        // queued task runs.
        List<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // ASSERT makes a call in an invalid state, such as start or seekTo before preparation,
        // fail the test, so reaching the end proves neither happens.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        String gone = server.base() + "/audio/gone.wav";
        // Setting this URL as the data source throws, as on a 404.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new IOException("HTTP 404"));
        AudioShowActivity failed = player(gone).get();
        // Runs the first queued task, the one that fails and toasts 播放失败.
        background.remove(0).run();
        assertEquals("播放失败", toast());
        SeekBar progress = failed.findViewById(R.id.progress);
        // A user seek and a play tap on the failed player must both be ignored, or ASSERT fails
        // the test.
        shadowOf(progress).getOnSeekBarChangeListener().onProgressChanged(progress, 100, true);
        failed.findViewById(R.id.iv_play).performClick();

        String url = server.base() + "/audio/pack1.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A second player whose preparation succeeds with 5000 ms: its queued task runs, then the
        // screen is destroyed before the looper delivers the result.
        ActivityController<AudioShowActivity> left = player(url);
        background.remove(0).run();
        left.destroy();
        // Idling after destroy delivers the late result, which must neither start nor seek the
        // released player.
        idle();
    }

    @Test
    public void aPackLinkWithoutExtensionIsSavedUnderItsLastSegment() throws Exception {
        // A link with no extension: the saved name is the last segment plus .mp3.
        String url = server.base() + "/audio/pack6";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        AudioShowActivity player = player(url).get();
        grantStorage();
        player.findViewById(R.id.iv_download).performClick();
        tapDialog(AlertDialog.BUTTON_POSITIVE);
        until(player::isFinishing);
        assertEquals(new File("stubs/data/audio/pack6").length(), new File(Environment.getExternalStorageDirectory(), "dearxy/pack6.mp3").length());
    }
}
