/*
 * Finds the main layout's pager and its four radio buttons under root, one button per tab;
 * MainActivityTest shows the buttons moving the pager to pages 0 to 3 and following it back.
 */
package com.ixrotra.wallpaper10.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.zzlbalc.vtbu.R;

/**
 * Binding of layout activity_main.
 */
public class ActivityMainBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    public ActivityMainBinding(View root) {
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }
}
