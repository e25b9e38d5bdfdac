package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's framework (not served): the consent dialog shown before first use,
 * with the two documents as links, agree and decline.
 */
public class PermissionsDialog extends AlertDialog {

    public interface Listener {
        void onAgree();

        void onDisagree();

        void onAgreementClick();

        void onPrivacyClick();
    }

    public PermissionsDialog(Context context, Listener listener) {
        super(context);
        setTitle("用户协议与隐私政策");
        setMessage("请阅读并同意《用户协议》和《隐私政策》后开始使用。");
        setCancelable(false);
        LinearLayout links = new LinearLayout(context);
        links.addView(link(context, "《用户协议》", listener::onAgreementClick));
        links.addView(link(context, "《隐私政策》", listener::onPrivacyClick));
        setView(links);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> listener.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> listener.onDisagree());
    }

    private static TextView link(Context context, String text, Runnable onClick) {
        TextView link = new TextView(context);
        link.setText(text);
        link.setTextColor(Color.parseColor("#1565C0"));
        link.setPadding(48, 24, 0, 24);
        link.setOnClickListener(v -> onClick.run());
        return link;
    }
}
