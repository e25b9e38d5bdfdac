/*
 * Launch screen that gates startup on a stored consent flag. On creation it builds the presenter
 * and checks AgreementPrefs: if consent is missing it shows a consent dialog, otherwise it calls
 * presenter.onPermissionGranted at once. toMain initializes CoreManager with the app channel and,
 * when that is done, shows the splash inside binding.container. When the splash ends, MainActivity
 * opens and this activity finishes. A masker view consumes touches while CoreManager reports the
 * splash as showing.
 */
package com.ixrotra.wallpaper10.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementPrefs;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.ixrotra.wallpaper10.common.App;
import com.ixrotra.wallpaper10.databinding.ActivityLauncherBinding;
import com.ixrotra.wallpaper10.ui.mime.main.MainActivity;
import com.zzlbalc.vtbu.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {


    @Override
    public void initView() {

    }

    private void permissionsCheck() {
        if (!AgreementPrefs.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.onPermissionGranted();
        }
    }

    @Override
    public void bindEvent() {
        // Swallow touches while the splash is showing
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The check runs on every touch, so the masker blocks input only while
                // isSplashShowing is true and passes touches on by returning false once the splash
                // has ended.
                if (CoreManager.getInstance().isSplashShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {


    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, which calls
        // presenter.onPermissionGranted immediately when consent was already stored.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void toMain() {
        // The splash is not started until CoreManager reports through this callback that init is
        // done, so start always runs after init.
        CoreManager.getInstance().init(this, App.channel, new CoreManager.InitCallback() {
            @Override
            public void onInitDone() {
                start();
            }
        });
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Listener() {
            @Override
            public void onAgree() {
                // Agreeing records acceptance with the application and hands off to the presenter.
                // It then persists the flag, so isAgreed lets the next launch skip this dialog.
                VTBApplication.getInstance().onPrivacyAccepted();
                presenter.onPermissionGranted();
                AgreementPrefs.setAgreed(LauncherActivity.this, true);
            }

            @Override
            public void onDisagree() {
                // Declining stores nothing, so the dialog is shown again on the next launch.
                VTBApplication.getInstance().onPrivacyDeclined();
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "宅宅萝卜");
                startActivity(intent);
            }

            @Override
            public void onPrivacyClick() {
                // Unlike the agreement page, the privacy page also receives the app channel and
                // App.appPrivacy.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "宅宅萝卜");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }
        });
        // No dialog is shown over an activity that is already finishing.
        if (mContext.isFinishing()) {
            return;
        }
        permissionsDialog.show();
    }


    private void start() {
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing here takes the launcher off the back stack, so pressing back from
                // MainActivity does not return to it.
                finish();
            }
        });
    }
}
