package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's framework (not served): shows which document was asked for
 * (extra "type", a Type name), for the company and app that the extras name.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum Type {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = Type.privacy.name().equals(getIntent().getStringExtra("type"));
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setTextSize(16);
        text.setText((privacy ? "隐私政策" : "用户协议") + "\n\n"
                + getIntent().getStringExtra("replayAppName") + " 由 "
                + getIntent().getStringExtra("replayCompanyName") + " 提供。");
        setContentView(text);
    }
}
