/*
 * Gives every fragment the same creation sequence. onAttach keeps the context. onCreateView then
 * inflates the subclass layout, binds its ButterKnife views, and calls initView and initData in
 * that order before returning the root view. The binding is released in onDestroyView, because the
 * view can be destroyed while the fragment itself lives on.
 */
package com.solterix.pxt.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; passing true would return the container instead of the layout.
        rootView = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initView runs before initData so that data code can use the views found there. Both run
        // again each time the view is rebuilt.
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the tabs register themselves with EventBus on resume; they are unregistered here
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();
}
