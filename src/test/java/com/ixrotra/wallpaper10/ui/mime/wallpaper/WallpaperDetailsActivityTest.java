/*
 * Runs the wallpaper list screen and the wallpaper details screen under Robolectric. One test
 * checks the list screen's title, its eight items, an item tap and its close control. The others
 * check the details screen's download, back and finish controls. Each screen is started through
 * the app's own start method from caller(), and nextStarted() returns the Intent that method
 * produced, so the test builds the activity from the extras the app itself wrote. saved() counts
 * the files under "dearxy" in external storage, the folder these tests check for saved pictures.
 */
package com.ixrotra.wallpaper10.ui.mime.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrotra.wallpaper10.AppCase;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;
import com.zzlbalc.vtbu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class WallpaperDetailsActivityTest extends AppCase {

    private WallpaperDetailsActivity details(String path) {
        // Gson parses this single-quoted JSON leniently, so the path "/img/w3.png" becomes a
        // WallpaperEntity whose url is server.base() + "/img/w3.png".
        WallpaperDetailsActivity.start(caller(), new Gson().fromJson("{url: '" + server.base() + path + "'}", WallpaperEntity.class));
        return Robolectric.buildActivity(WallpaperDetailsActivity.class, nextStarted()).setup().get();
    }

    private static String[] saved() {
        // File.list returns null when the folder does not exist, and that case counts as zero
        // saved files.
        String[] files = new File(Environment.getExternalStorageDirectory(), "dearxy").list();
        return files == null ? new String[0] : files;
    }

    @Test
    public void moreListIsTitledAndOpensTheDetails() throws Exception {
        WallpaperMoreActivity.startActivity(caller(), "开心");
        WallpaperMoreActivity more = Robolectric.buildActivity(WallpaperMoreActivity.class, nextStarted()).setup().get();
        View title = findText(more.getWindow().getDecorView(), "开心");
        RecyclerView list = filledList(more.getWindow().getDecorView());
        assertEquals(8, list.getAdapter().getItemCount());

        // pastTheTapGuard is called before the first item tap.
        pastTheTapGuard();
        list.getChildAt(3).performClick();
        Intent details = nextStarted();
        assertEquals(WallpaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getSerializableExtra("wallpaper"));
        ((ViewGroup) title.getParent()).getChildAt(0).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void downloadSavesThePictureOnceAndBackCloses() throws Exception {
        grantStorage();
        WallpaperDetailsActivity details = details("/img/w3.png");
        ImageView shown = details.findViewById(R.id.iv_details);
        // Both conditions are awaited: the shown drawable and the activity's private bitmap field,
        // read by reflection. Saving is only tested once both are set.
        until(() -> shown.getDrawable() != null && ReflectionHelpers.getField(details, "bitmap") != null);

        details.findViewById(R.id.tv_down).performClick();
        assertEquals("图片保存成功", toast());
        // A second tap reports success again, yet the file count below stays at one.
        details.findViewById(R.id.tv_down).performClick();
        assertEquals("图片保存成功", toast());
        assertEquals(1, saved().length);

        details.findViewById(R.id.iv_back).performClick();
        assertTrue(details.isFinishing());
        // A fresh details screen is opened because the first one is already finishing; this one
        // checks tv_finish on its own.
        WallpaperDetailsActivity other = details("/img/w4.png");
        other.findViewById(R.id.tv_finish).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aFailedDownloadSavesNothing() throws Exception {
        grantStorage();
        WallpaperDetailsActivity details = details("/img/none.png");
        // A toast containing 404 shows that the load failed before the download button is tapped.
        until(() -> toast() != null && toast().contains("404"));

        details.findViewById(R.id.tv_down).performClick();
        assertEquals("图片下载失败,请重新打开", toast());
        // Nothing is written when there is no picture to save.
        assertEquals(0, saved().length);
    }
}
