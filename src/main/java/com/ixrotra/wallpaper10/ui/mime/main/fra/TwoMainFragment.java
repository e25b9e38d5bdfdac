/*
 * Entry point for drawing over a picture. Tapping iv_Doodle asks for the storage permissions,
 * opens an image-only gallery limited to one pick, and launches BoardActivity02 with the chosen
 * file path. The board's result comes back to boardLauncher, which only logs the returned "image"
 * path. initView passes the container view to I1I.I丨L().Ll丨1, and each resume calls iIlLiL with
 * IL1Iii_2.ILil.
 */
package com.ixrotra.wallpaper10.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.basecore.I1I;
import com.viterbi.basecore.IL1Iii_2;
import com.viterbi.board.ui.draw02.BoardActivity02;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.IBasePresenter;
import com.viterbi.common.lu4e28Li1LL.lu4e28Li1LL;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.ixrotra.wallpaper10.databinding.FraMain02Binding;
import com.ixrotra.wallpaper10.utils.GlideEngine2;
import com.ixrotra.wallpaper10.utils.VTBStringUtils;
import com.zzlbalc.vtbu.R;

import java.util.ArrayList;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, IBasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        I1I.I丨L().iIlLiL(getActivity(), IL1Iii_2.ILil);

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    /**
     * Registered in a field initializer, i.e. while the fragment is being constructed. The
     * Activity Result API requires registration before the fragment reaches the created state.
     */
    private ActivityResultLauncher boardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled result, missing data or an empty "image" extra are all dropped without
            // any message.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    String path = result.getData().getStringExtra("image");
                    // 存储路径
                    if (!StringUtils.isEmpty(path)) {
                        // The returned path is only written to the log; nothing in this fragment
                        // keeps it.
                        lu4e28Li1LL.ILil("----------------------","存储路径"+path);
                    }
                }
            }
        }
    });

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Called once per view setup with the container view from the binding.
        I1I.I丨L().Ll丨1(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        // iv_Doodle is the only view whose click does anything here.
        if (view.getId() == R.id.iv_Doodle) {
            // 选择图片后打开画板
            start(1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {

                    // start(1, ...) caps the pick at one image, so only the first result entry is
                    // used. It is turned into a file path through VTBStringUtils.
                    String path = VTBStringUtils.getPictureSelectorPath(mContext,result.get(0));
                    Intent boardIntent = new Intent(mContext, BoardActivity02.class);
                    // The picked path goes to the board under "extra_image_path", and its result
                    // comes back through boardLauncher.
                    boardIntent.putExtra("extra_image_path", path);
                    boardLauncher.launch(boardIntent);

                }
                @Override
                public void onCancel() {
                }
            });
        }
    }



    /**
     * selectMax goes to the picker's maximum. The listener is reached only after the permission
     * request succeeds; on refusal a toast is shown and the listener is never called.
     */
    private void start(int selectMax, OnResultCallbackListener<LocalMedia> listener) {
        // Requests both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE, with a prompt text from
        // VTBStringUtils.
        PermissionUtil.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.OnPermissionResultListener() {
            @Override
            public void onResult(boolean isAllow) {
                if (isAllow) {
                    // The gallery shows only images, hides the camera tile and loads thumbnails
                    // through the Glide engine from GlideEngine2.
                    PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(selectMax)// 最大图片选择数量
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine2.createGlideEngine())// 图片加载引擎
                            .forResult(listener);
                }else {
                    ToastUtil.show("请授予存储权限");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
