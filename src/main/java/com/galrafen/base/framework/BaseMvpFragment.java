/*
 * Template for the app's pages: subclasses give a layout, headers and setup hooks, and the base
 * class drives them through the fragment lifecycle. Headers live from onViewCreated to
 * onDestroyView, where they are detached and the list emptied so a new view starts with none,
 * while the EventBus registration spans onCreate to onDestroy and outlives any single view.
 * startFragment needs a BaseMvpActivity host.
 */
package com.galrafen.base.framework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.components.BaseMvpActivity;

import defaultpackage.HeaderItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's pages. Inflates getLayoutId() and binds the Butter Knife views; once the view
 * exists it adds the headers and attaches them to this page, then calls initView, bindListeners
 * and loadInitialData in that order. A page with @Subscribe methods is registered on EventBus
 * from onCreate to onDestroy.
 */
public abstract class BaseMvpFragment extends Fragment {

    /** Butter Knife binding of the current view; cleared in onDestroyView. */
    public Unbinder unbinder;

    /** Headers of the current view, filled by addHeaderViews. */
    public List<HeaderItem> headers = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void addHeaderViews(List<HeaderItem> headers);

    public abstract void initView(View view);

    public abstract void bindListeners(View view);

    public abstract void loadInitialData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts the whole fragment life, so events can arrive while no view exists
        // and the bound fields are null.
        if (hasSubscribers()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addHeaderViews(headers);
        // Headers are attached after addHeaderViews filled the list and before initView, so
        // initView can count on attached headers.
        for (HeaderItem header : headers) {
            header.attachView(this);
        }
        initView(view);
        bindListeners(view);
        loadInitialData();
    }

    @Override
    public void onDestroyView() {
        // Headers are detached before super and unbind, while the bound views are still in place.
        for (HeaderItem header : headers) {
            header.detachView();
        }
        // Emptying the list keeps a recreated view from attaching the same headers twice.
        headers.clear();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Checked because registration happened only when hasSubscribers was true in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** EventBus refuses to register a class without public @Subscribe methods. */
    public final boolean hasSubscribers() {
        // getMethods lists public methods including inherited ones, so a @Subscribe method in a
        // superclass counts while non-public ones are not seen.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /** Same as the back key. */
    public void goBack() {
        // Needs an attached activity; getActivity is null once the fragment is detached.
        getActivity().onBackPressed();
    }

    /**
     * The host activity must be a BaseMvpActivity, or the cast throws ClassCastException.
     */
    public void startFragment(Fragment fragment, boolean addToBackStack) {
        ((BaseMvpActivity) getActivity()).showFragment(fragment, addToBackStack);
    }
}
