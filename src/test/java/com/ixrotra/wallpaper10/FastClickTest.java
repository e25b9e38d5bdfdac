package com.ixrotra.wallpaper10;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrotra.wallpaper10.ui.mime.audio.AudioActivity;
import com.ixrotra.wallpaper10.ui.mime.main.fra.OneMainFragment;
import com.ixrotra.wallpaper10.ui.mime.main.fra.ThreeMainFragment;
import com.ixrotra.wallpaper10.ui.mime.wallpaper.WallpaperMoreActivity;

import org.junit.Test;

import java.util.function.BooleanSupplier;

/**
 * The one-second guard of the four lists, on the wall clock: a tap within a second of the one
 * before is refused, and a refused tap counts as the one before.
 */
public class FastClickTest extends AppCase {
    private final BooleanSupplier[] guards = {OneMainFragment::isFastClick, ThreeMainFragment::isFastClick,
            AudioActivity::isFastClick, WallpaperMoreActivity::isFastClick};

    @Test
    public void eachListRefusesTapsWithinASecondOfTheLast() throws InterruptedException {
        for (BooleanSupplier isFastClick : guards) {
            isFastClick.getAsBoolean();
        }
        Thread.sleep(500);
        for (BooleanSupplier isFastClick : guards) {
            assertTrue(isFastClick.getAsBoolean());
        }
        Thread.sleep(500);
        for (BooleanSupplier isFastClick : guards) {
            assertTrue(isFastClick.getAsBoolean());
        }
        pastTheTapGuard();
        for (BooleanSupplier isFastClick : guards) {
            assertFalse(isFastClick.getAsBoolean());
        }
    }
}
