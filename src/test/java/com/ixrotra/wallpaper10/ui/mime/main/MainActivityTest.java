/*
 * Runs MainActivity and its four tab fragments against the test server. It covers the radio
 * buttons and the pager that can't be swiped, the voice pack and wallpaper tabs filling their
 * lists and opening more screens, the doodle tab's picture picker and board, and the mine tab's
 * switch and document screens. Each test builds a fresh MainActivity through tab(), which waits
 * for the ViewPager2 fragment tagged "f" plus the page index.
 */
package com.ixrotra.wallpaper10.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrotra.wallpaper10.AppCase;
import com.ixrotra.wallpaper10.entitys.Audio;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;
import com.ixrotra.wallpaper10.ui.mime.audio.AudioActivity;
import com.ixrotra.wallpaper10.ui.mime.audio.AudioShowActivity;
import com.ixrotra.wallpaper10.ui.mime.wallpaper.WallpaperDetailsActivity;
import com.ixrotra.wallpaper10.ui.mime.wallpaper.WallpaperMoreActivity;
import com.ixrotra.wallpaper10.utils.GlideEngine2;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.board.ui.draw02.BoardActivity02;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.zzlbalc.vtbu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

public class MainActivityTest extends AppCase {

    private MainActivity main;

    /**
     * Rebuilds main on each call, so the field names the newest activity; fragmentView waits until
     * the page's fragment exists.
     */
    private View tab(int page) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return fragmentView(main, page);
    }

    /**
     * Takes the next started Intent, so successive calls check successive starts in order.
     */
    private Intent assertStarted(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void radioButtonsMoveThePageAndFollowIt() throws Exception {
        tab(0);
        ViewPager2 page = main.findViewById(R.id.main_page);
        // Swiping is off, so the page changes only through the buttons or code.
        assertFalse(page.isUserInputEnabled());
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_one)).isChecked());

        // rb_three maps to page 2 and rb_my to page 3.
        main.findViewById(R.id.rb_three).performClick();
        assertEquals(2, page.getCurrentItem());
        main.findViewById(R.id.rb_my).performClick();
        assertEquals(3, page.getCurrentItem());

        // Changing the page in code checks rb_two and unchecks rb_my, so the buttons follow the
        // pager too.
        page.setCurrentItem(1);
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_two)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.rb_my)).isChecked());
        assertEquals(1, page.getCurrentItem());
    }

    @Test
    public void voicePackTabListsTheServersPacksAndOpensThem() throws Exception {
        View tab = tab(0);
        RecyclerView list = filledList(tab);
        // Five packs come from the stub data.
        assertEquals(5, list.getAdapter().getItemCount());

        // Tapping tv_nvs opens AudioActivity with the name 女生.
        tab.findViewById(R.id.tv_nvs).performClick();
        assertEquals("女生", assertStarted(AudioActivity.class).getStringExtra("name"));

        // The static wall-clock guard may still hold a tap from earlier in the run.
        pastTheTapGuard();
        list.getChildAt(0).performClick();
        Audio audio = (Audio) assertStarted(AudioShowActivity.class).getSerializableExtra("audio");
        // The pack's URL points under the test server's /audio/ path.
        assertTrue(audio.getUrl().startsWith(server.base() + "/audio/"));

        // Within a second of the tap before, so it is refused: nothing starts and only the toast
        // appears.
        list.getChildAt(1).performClick();
        assertNull(nextStarted());
        assertEquals("点击过快请稍后点击哦~", toast());
    }

    @Test
    public void wallpaperTabListsTheServersWallpapersAndOpensThem() throws Exception {
        // Page 2 is the wallpaper tab, with eight wallpapers in the stub data.
        View tab = tab(2);
        RecyclerView list = filledList(tab);
        assertEquals(8, list.getAdapter().getItemCount());

        // tv_sg and iv_more both open WallpaperMoreActivity, named 伤感 and 热门樱花壁纸.
        tab.findViewById(R.id.tv_sg).performClick();
        assertEquals("伤感", assertStarted(WallpaperMoreActivity.class).getStringExtra("name"));
        tab.findViewById(R.id.iv_more).performClick();
        assertEquals("热门樱花壁纸", assertStarted(WallpaperMoreActivity.class).getStringExtra("name"));

        pastTheTapGuard();
        list.getChildAt(0).performClick();
        WallpaperEntity wallpaper = (WallpaperEntity) assertStarted(WallpaperDetailsActivity.class)
                .getSerializableExtra("wallpaper");
        // Wallpaper URLs point under the server's /img/ path.
        assertTrue(wallpaper.getUrl().startsWith(server.base() + "/img/"));
    }

    @Test
    public void doodlePicksAPictureOpensTheBoardAndLogsItsResult() throws Exception {
        // Storage is granted up front, so the tap goes straight to the picker.
        grantStorage();
        View tab = tab(1);
        // the picker ignores a request within 600 ms of the device's start
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab.findViewById(R.id.iv_Doodle).performClick();
        assertStarted(PictureSelectorSupporterActivity.class);
        // The picker keeps its settings in SelectorProviders: images only, one pick at most, drawn
        // by the shared GlideEngine2 instance.
        SelectorConfig picker = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(SelectMimeType.ofImage(), picker.chooseMode);
        assertEquals(1, picker.maxSelectNum);
        assertSame(GlideEngine2.createGlideEngine(), picker.imageEngine);

        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/DCIM/picked.jpg");
        // Calls the result listener as the picker would after a pick; the chosen path goes to
        // BoardActivity02 as extra_image_path.
        picker.onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(picked)));
        Intent board = assertStarted(BoardActivity02.class);
        assertEquals("/sdcard/DCIM/picked.jpg", board.getStringExtra("extra_image_path"));

        // Hands back the board's result, and MainActivity logs the image extra at INFO under the
        // dashed tag.
        shadowOf(main).receiveResult(board, Activity.RESULT_OK, new Intent().putExtra("image", "/sdcard/dearxy/b.jpg"));
        assertTrue(ShadowLog.getLogsForTag("----------------------").stream()
                .anyMatch(log -> log.type == Log.INFO && log.msg.equals("存储路径/sdcard/dearxy/b.jpg")));
    }

    @Test
    public void doodleWithoutStoragePermissionToasts() throws Exception {
        // Storage is not granted here, so the tap brings a dialog; declining it starts nothing and
        // toasts 请授予存储权限.
        View tab = tab(1);
        tab.findViewById(R.id.iv_Doodle).performClick();
        tapDialog(AlertDialog.BUTTON_NEGATIVE);

        assertNull(nextStarted());
        assertEquals("请授予存储权限", toast());
    }

    @Test
    public void mineTabStoresTheSwitchAndOpensItsScreens() throws Exception {
        View tab = tab(3);
        CompoundButton recommend = tab.findViewById(R.id.st_gxh);
        // The switch starts on; turning it off hides ll_yinsi_setting.
        assertTrue(recommend.isChecked());
        recommend.performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.ll_yinsi_setting).getVisibility());

        // The privacy entry carries channelType and a company name, while the agreement entry
        // carries no app_privacy.
        tab.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = assertStarted(UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("范例企业", privacy.getStringExtra("replayCompanyName"));
        assertTrue(privacy.hasExtra("channelType"));
        tab.findViewById(R.id.ll_mine_tiaokuan).performClick();
        Intent agreement = assertStarted(UserPrivacyOrAgreementActivity.class);
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertFalse(agreement.hasExtra("app_privacy"));
        tab.findViewById(R.id.ll_mine_message).performClick();
        assertStarted(FeedbackActivity.class);
        tab.findViewById(R.id.ll_mine_about_us).performClick();
        assertStarted(AboutActivity.class);

        // A fresh activity shows the switch off, so the choice outlasts the activity.
        View again = tab(3);
        assertFalse(((CompoundButton) again.findViewById(R.id.st_gxh)).isChecked());
    }
}
