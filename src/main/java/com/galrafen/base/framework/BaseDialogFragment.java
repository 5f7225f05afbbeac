/*
 * Template for the app's dialogs: subclasses give the layout id and three setup hooks, and the
 * base class runs them against the bound view in a fixed order.
 */
package com.galrafen.base.framework;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs. Inflates getLayoutId(), binds the Butter Knife views, then calls
 * initView, initListener and initData in that order.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Butter Knife binding of the current view; cleared in onDestroyView. */
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initListener(View view);

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens in onCreateView, before onViewCreated, so initView can already use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListener can rely on views prepared by initView, and initData runs last once the
        // listeners are in place.
        initView(view);
        initListener(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which always ran when there is a view to destroy;
        // unbinding clears the bound fields.
        unbinder.unbind();
    }
}
