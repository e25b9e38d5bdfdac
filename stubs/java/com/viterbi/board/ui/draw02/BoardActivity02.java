package com.viterbi.board.ui.draw02;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.BitmapUtil;
import com.viterbi.common.utils.ToastUtil;

/**
 * Stand-in for the maker's drawing board (not served): it shows the picture at the
 * "extra_image_path" extra, with no drawing tools. Save writes the picture to a file and
 * finishes with RESULT_OK and that file's path in the "image" extra; back finishes with
 * RESULT_CANCELED.
 */
public class BoardActivity02 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picture = BitmapFactory.decodeFile(getIntent().getStringExtra("extra_image_path"));
        ImageView board = new ImageView(this);
        board.setImageBitmap(picture);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            String path = picture == null ? ""
                    : BitmapUtil.saveBitmap(this, picture, "dearxy", "board_" + System.currentTimeMillis() + ".jpg", true);
            if (TextUtils.isEmpty(path)) {
                ToastUtil.show("保存失败");
            } else {
                setResult(RESULT_OK, new Intent().putExtra("image", path));
                finish();
            }
        });
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(save);
        page.addView(board, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
    }
}
