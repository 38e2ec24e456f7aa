package com.solterix.pxt.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solterix.pxt.R;
import com.solterix.pxt.utils.AppManager;
import com.solterix.pxt.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Every screen: its layout goes below a title bar (shown by setTitle_back) and under an empty view
 * (shown by setEmpty); the ids of both start with "base_" so that no screen binding finds them.
 * A screen whose list sits below other views holds its own base_empty over the list, found first.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base);
        LayoutInflater.from(this).inflate(setLayout(), findViewById(R.id.base_content), true);
        unbinder = ButterKnife.bind(this);
        AppManager.addActivity(this);
        initView();
        initData();
    }

    public abstract int setLayout();

    public abstract void initView();

    public abstract void initData();

    public void setTitle_back(String title) {
        findViewById(R.id.base_title_bar).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.base_title)).setText(title);
        findViewById(R.id.base_back).setOnClickListener(this::onLeftClick);
    }

    public void onLeftClick(View view) {
        finish();
    }

    public void setEmpty() {
        findViewById(R.id.base_empty).setVisibility(View.VISIBLE);
    }

    public void setNoEmpty() {
        findViewById(R.id.base_empty).setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        AppManager.removeActivity(this);
        // screens register themselves with EventBus on resume; MainActivity never unregisters
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
