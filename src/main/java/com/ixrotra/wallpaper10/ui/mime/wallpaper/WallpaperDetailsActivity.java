/*
 * Shows one wallpaper full screen and lets the user save it to the device. The entity passed in
 * the launch intent is displayed with Glide, while the presenter separately downloads the same
 * URL. The resulting stream is decoded into the bitmap field. The download button writes that
 * bitmap out once storage permission is granted and the CoreManager check lets the action
 * continue. Back and finish both close the screen.
 */
package com.ixrotra.wallpaper10.ui.mime.wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.BitmapUtil;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.ixrotra.wallpaper10.databinding.ActivityWallpaperDetailsBinding;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;
import com.ixrotra.wallpaper10.utils.VTBStringUtils;
import com.zzlbalc.vtbu.R;

import java.io.InputStream;
import java.util.List;

public class WallpaperDetailsActivity extends BaseActivity<ActivityWallpaperDetailsBinding, WallpaperPresenter> implements WallpaperView {

    /**
     * Passes the wallpaper as a Serializable extra under the key that initView reads back, so the
     * two key strings must stay in sync.
     */
    public static void start(Context context, WallpaperEntity wallpaper) {
        Intent intent = new Intent(context, WallpaperDetailsActivity.class);
        intent.putExtra("wallpaper", wallpaper);
        context.startActivity(intent);
    }

    private WallpaperEntity mWallpaper;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Holds the path returned by the first successful save. Once it is set, later taps on the
     * download button skip saving and just report success again, so one screen saves the image at
     * most once.
     */
    private String saveFileName;
    /**
     * Decoded copy of the downloaded image. It stays null until getBitmapSuccess runs, and also
     * stays null if decoding fails; a null value makes the save action show the download-failed
     * toast.
     */
    private Bitmap bitmap;
    @Override
    public void getBitmapSuccess(InputStream iS) {
        if (iS != null) {
            // BitmapFactory returns null when the bytes are not a decodable image, which leaves
            // bitmap null just as a failed download does.
            bitmap = BitmapFactory.decodeStream(iS);
        } else {
            ToastUtil.show("图片下载失败,请重新打开");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> list) {

    }

    @Override
    public void initView() {
        // mWallpaper must have been put into the intent by start, because every later line
        // dereferences it without a null check.
        mWallpaper = (WallpaperEntity) getIntent().getSerializableExtra("wallpaper");
        binding.ivDetails.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .load(mWallpaper.getUrl())
                .into(binding.ivDetails);
        // The presenter is created before loadBitmap is called on it. The displayed image and the
        // bitmap used for saving come from two separate requests to the same URL.
        createPresenter(new WallpaperPresenterImpl(this));
        presenter.loadBitmap(mWallpaper.getUrl());
        CoreManager.getInstance().attachPage(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_finish:
                finish();
                break;
            case R.id.tv_down:
                // Both storage permissions are requested with the prompt texts from
                // VTBStringUtils. When they are refused, nothing further happens.
                PermissionUtil.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",
                        true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.OnPermissionResultListener() {
                            @Override
                            public void onResult(boolean isAgree) {
                                if (isAgree) {
                                    CoreManager.getInstance().runAfterCheck(WallpaperDetailsActivity.this, new CoreManager.ActionCallback() {
                                        @Override
                                        public void onContinue() {
                                            if (bitmap != null) {
                                                if (TextUtils.isEmpty(saveFileName)) {
                                                    // The file name is the current time in milliseconds
                                                    // plus .jpg, so separate screens saving the same
                                                    // wallpaper produce distinct files. The next line
                                                    // treats an empty or null result as a failed save.
                                                    saveFileName = BitmapUtil.saveBitmap(mContext, bitmap, "dearxy", System.currentTimeMillis() + ".jpg", true);
                                                }
                                                ToastUtil.show(!StringUtils.isEmpty(saveFileName) ? "图片保存成功" : "图片保存失败");
                                            } else {
                                                ToastUtil.show("图片下载失败,请重新打开");
                                            }
                                        }
                                    });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_details);
    }

}
