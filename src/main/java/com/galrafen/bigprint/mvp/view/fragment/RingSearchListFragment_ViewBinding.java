/*
 * Connects RingSearchListFragment to its layout. The constructor looks up the search box, clear
 * icon and list from the root view, and sends clicks on four views through debouncing listeners to
 * the fragment's OnClick. The four clickable views are kept in fields so that unbind can detach
 * their listeners. unbind also nulls the fragment's view fields, and a second call throws.
 */
package com.galrafen.bigprint.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrafen.bigprint.R;

public class RingSearchListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind uses it as a one-time flag.
     */
    public RingSearchListFragment target;
    public View clearButton;
    public View searchButton;
    public View backButton;
    public View submitButton;

    @UiThread
    public RingSearchListFragment_ViewBinding(RingSearchListFragment ringSearchListFragment, View rootView) {
        target = ringSearchListFragment;
        ringSearchListFragment.etRingsearchContent = Utils.findRequiredViewAsType(rootView, R.id.et_ring_search_content, "field 'etRingsearchContent'", EditText.class);

        // One lookup serves both the clear-icon field and its click handler, which is why the
        // error text names both.
        View clearIconView = Utils.findRequiredView(rootView, R.id.iv_ring_search_clear, "field 'ivRingsearchClear' and method 'OnClick'");
        ringSearchListFragment.ivRingsearchClear = Utils.castView(clearIconView, R.id.iv_ring_search_clear, "field 'ivRingsearchClear'", ImageView.class);
        clearButton = clearIconView;
        // Repeated clicks in quick succession are dropped before OnClick is reached.
        clearIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ringSearchListFragment.OnClick(view);
            }
        });

        ringSearchListFragment.rlRingsearchList = Utils.findRequiredViewAsType(rootView, R.id.rv_ring_search_list, "field 'rlRingsearchList'", RecyclerView.class);

        // The search icon has no fragment field. It is kept here only so unbind can remove its
        // listener.
        View search = Utils.findRequiredView(rootView, R.id.iv_ring_search_icon, "method 'OnClick'");
        searchButton = search;
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ringSearchListFragment.OnClick(view);
            }
        });

        View back = Utils.findRequiredView(rootView, R.id.iv_ring_search_back, "method 'OnClick'");
        backButton = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ringSearchListFragment.OnClick(view);
            }
        });

        View submit = Utils.findRequiredView(rootView, R.id.tv_ring_search_submit, "method 'OnClick'");
        submitButton = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ringSearchListFragment.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RingSearchListFragment ringSearchListFragment = target;
        if (ringSearchListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call hits the check above.
        target = null;

        ringSearchListFragment.etRingsearchContent = null;
        ringSearchListFragment.ivRingsearchClear = null;
        ringSearchListFragment.rlRingsearchList = null;

        clearButton.setOnClickListener(null);
        clearButton = null;

        searchButton.setOnClickListener(null);
        searchButton = null;

        backButton.setOnClickListener(null);
        backButton = null;

        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}
