/*
 * Finds the mine tab's switch and the ll_yinsi_setting row, which is both a field and one of five
 * click ids; MainActivityTest shows turning the switch off hides that row.
 */
package com.ixrotra.wallpaper10.databinding;

import android.view.View;
import android.widget.Switch;

import com.zzlbalc.vtbu.R;

/**
 * Binding of layout fra_main_my.
 */
public class FraMainMyBinding extends ClickBinding {
    public final Switch stGxh;
    public final View llYinsiSetting;

    public FraMainMyBinding(View root) {
        super(root, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan, R.id.ll_mine_message, R.id.ll_mine_about_us, R.id.ll_yinsi_setting);
        stGxh = root.findViewById(R.id.st_gxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    }
}
