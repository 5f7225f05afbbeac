/*
 * Result screen that reports to one listener: onShow runs each time its view is created, and
 * onFinish only when the fragment is being removed, not when the activity is torn down. The
 * listener lives in a field, and the source and flag arguments are stored but not read in this
 * class.
 */
package com.galrafen.bigprint.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrafen.bigprint.R;

/**
 * Result screen shown after an ad flow. It reports onShow once its view is up; its close button
 * removes it with its back-stack entry; leaving by close or by the back key reports onFinish once.
 */
public class AdResultFragment extends Fragment {

    public OnAdResultListener listener;

    public static AdResultFragment newInstance(String source, OnAdResultListener listener, boolean flag) {
        AdResultFragment fragment = new AdResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putBoolean("flag", flag);
        fragment.setArguments(bundle);
        // The listener is not in the arguments, so a fragment recreated by the system has none and
        // reports nothing.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_result_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // A null listener skips the report.
        if (listener != null) {
            listener.onShow();
        }
    }

    /** Removes this screen at once, and its back-stack entry when it has one; onDestroy tells the listener. */
    public final void close() {
        FragmentManager manager = getFragmentManager();
        // commitNow finishes the removal before the check below, so the check sees the state after
        // removal.
        manager.beginTransaction().remove(this).commitNowAllowingStateLoss();
        if (getFragmentManager() != null) {
            // still held by the back-stack entry that added it
            manager.popBackStackImmediate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removed by close or by the back key, not by the activity going away
        if (isRemoving() && listener != null) {
            listener.onFinish();
        }
    }

    /**
     * onShow may fire once per created view; onFinish fires at most once, when the fragment is
     * removed.
     */
    public interface OnAdResultListener {
        void onShow();

        void onFinish();
    }
}
