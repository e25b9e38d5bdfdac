package com.viterbi.common.utils;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the maker's framework (not served): asks for runtime permissions. When all are
 * granted it answers true at once; otherwise it explains why (the message, and the prompt of each
 * permission asked), asks the system, and answers with the system's result.
 */
public class PermissionUtil {
    private static final AtomicInteger requests = new AtomicInteger();

    public interface OnPermissionResultListener {
        void onResult(boolean isAgree);
    }

    public static void requestPermissions(Fragment fragment, boolean explain, boolean cancelable, String title,
                                          String message, boolean showPrompts, Map<String, String> prompts,
                                          OnPermissionResultListener listener, String... permissions) {
        requestPermissions(fragment.requireActivity(), explain, cancelable, title, message, showPrompts, prompts,
                listener, permissions);
    }

    public static void requestPermissions(FragmentActivity activity, boolean explain, boolean cancelable, String title,
                                          String message, boolean showPrompts, Map<String, String> prompts,
                                          OnPermissionResultListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        StringBuilder text = new StringBuilder(message);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (showPrompts && prompts.containsKey(permission)) {
                    text.append("\n\n").append(prompts.get(permission));
                }
            }
        }
        if (missing.isEmpty()) {
            listener.onResult(true);
        } else if (!explain) {
            askSystem(activity, missing, listener);
        } else {
            DialogUtil.showDialog(activity, title, text.toString(), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void confirm() {
                    askSystem(activity, missing, listener);
                }

                @Override
                public void cancel() {
                    listener.onResult(false);
                }
            }).setCancelable(cancelable);
        }
    }

    private static void askSystem(FragmentActivity activity, List<String> permissions, OnPermissionResultListener listener) {
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("permissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    listener.onResult(!result.isEmpty() && !result.containsValue(false));
                }));
        launcher.get().launch(permissions.toArray(new String[0]));
    }
}
