/*
 * Checks the helper utilities against Robolectric and the test server. The keyboard helpers are
 * checked for the show-on-focus flag and for the soft input shown and then closed, and the
 * permission prompt map is checked for its storage text. The two random pickers of VTBStringUtils
 * are run on 70-item lists. DownloadUtil is given a file the server lacks, to check that it
 * reports a single failure and leaves no file behind.
 */
package com.ixrotra.wallpaper10.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ixrotra.wallpaper10.AppCase;
import com.ixrotra.wallpaper10.entitys.Audio;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BiFunction;

public class HelpersTest extends AppCase {

    @Test
    public void keyboardIsKeptShownAndClosed() {
        Activity activity = caller();
        EditText text = new EditText(activity);
        activity.setContentView(text);
        // Makes text the activity's current focus for the keyboard calls that follow.
        shadowOf(activity).setCurrentFocus(text);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        JokerKeyboardUtil.hideSoftInput(text);
        // hideSoftInput is seen through the field's show-on-focus flag being turned off.
        assertFalse(text.getShowSoftInputOnFocus());
        JokerKeyboardUtil.showSoftInput(text);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        VTBStringUtils.closeSoftKeyboard(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // The prompt map is keyed by permission name; the storage entry's text starts with "存储权限".
        assertTrue(VTBStringUtils.getPersmissionsPrompt(activity).get(Manifest.permission.READ_EXTERNAL_STORAGE)
                .startsWith("存储权限"));
    }

    @Test
    public void randomPicksAreDistinctAndShortListsComeWhole() {
        Gson gson = new Gson();
        List<Audio> audios = new ArrayList<>();
        List<WallpaperEntity> wallpapers = new ArrayList<>();
        // Every item gets its own name or url, a0 to a69 or w0 to w69, so each item is a separate
        // object and a repeated pick would shrink the HashSet.
        for (int i = 0; i < 70; i++) {
            audios.add(gson.fromJson("{name: 'a" + i + "'}", Audio.class));
            wallpapers.add(gson.fromJson("{url: 'w" + i + "'}", WallpaperEntity.class));
        }
        assertPicks(audios, VTBStringUtils::getRandomData);
        assertPicks(wallpapers, VTBStringUtils::getRandomWallpaper);
    }

    /**
     * The same checks run for both pickers. Asking for 30 of 70 gives 30 distinct members of the
     * list. Asking for 70, the full size, gives back the very same list. A null list gives an
     * empty result.
     */
    private static <T> void assertPicks(List<T> all, BiFunction<List<T>, Integer, List<T>> pick) {
        List<T> picked = pick.apply(all, 30);
        assertEquals(30, picked.size());
        assertEquals(30, new HashSet<>(picked).size());
        assertTrue(all.containsAll(picked));
        // assertSame requires the identical instance, not an equal copy.
        assertSame(all, pick.apply(all, 70));
        assertTrue(pick.apply(null, 30).isEmpty());
    }

    @Test
    public void aFailedDownloadIsReportedAndWritesNoFile() throws Exception {
        // The target folder sits in the app cache, and the file's existence is checked there after
        // the failure.
        File dir = new File(app.getCacheDir(), "downloads");
        List<Object> heard = new ArrayList<>();
        DownloadUtil.get().download(server.base() + "/audio/none.wav", dir.getPath(), "none.mp3",
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        heard.add(file);
                    }

                    @Override
                    public void onDownloading(int progress) {
                        heard.add(progress);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        heard.add(e);
                    }
                });
        // The wait ends at the first callback of any kind.
        until(() -> !heard.isEmpty());

        // A single entry, and that one an Exception, means no progress or success callback came
        // before the failure.
        assertEquals(1, heard.size());
        assertTrue(heard.get(0) instanceof Exception);
        // A failed download must not leave an empty or partial none.mp3 behind.
        assertFalse(new File(dir, "none.mp3").exists());
    }
}
