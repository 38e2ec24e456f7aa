/*
 * Sets up the about screen: initView adds the title bar, then initData writes the installed
 * versionName into the version text with "版本 " in front of it.
 */
package com.solterix.pxt.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;

/**
 * "关于我们": the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_about_layout;
    }

    @Override
    public void initView() {
        setTitle_back("关于我们");
    }

    @Override
    public void initData() {
        TextView tvVersion = findViewById(R.id.tv_about_version);
        try {
            // For example, a versionName of 1.2.0 is shown as "版本 1.2.0"; if the package lookup
            // fails, the text is left blank.
            tvVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("");
        }
    }
}
