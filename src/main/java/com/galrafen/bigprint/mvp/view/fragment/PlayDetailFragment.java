/*
 * Shows the title and artist of the ring TipHeader.currentMusic points to at the moment the view
 * is created. It adds no headers, listeners or data loading, so the text does not follow later
 * changes of that ring.
 */
package com.galrafen.bigprint.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.galrafen.base.framework.BaseMvpFragment;
import com.galrafen.bigprint.R;
import com.galrafen.bigprint.player.Music;

import defaultpackage.HeaderItem;
import defaultpackage.TipHeader;

import java.util.List;

/**
 * Play screen of a ring. It shows the ring that TipHeader of the search screen is playing;
 * the playback itself stays with TipHeader, so it goes on while this screen is open.
 */
public class PlayDetailFragment extends BaseMvpFragment {
    public TextView tvPlayTitle;
    public TextView tvPlayArtist;

    public static PlayDetailFragment newInstance() {
        return new PlayDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_detail;
    }

    @Override
    public void addHeaderViews(List<HeaderItem> headerItemList) {
    }

    @Override
    public void initView(View view) {
        // Views are found by id rather than bound, so unbinding in the base class leaves these
        // fields set.
        tvPlayTitle = view.findViewById(R.id.tv_play_title);
        tvPlayArtist = view.findViewById(R.id.tv_play_artist);
        Music music = TipHeader.currentMusic;
        // With no current ring the layout's own text stays.
        if (music != null) {
            tvPlayTitle.setText(music.getTitle());
            tvPlayArtist.setText(music.getArtist());
        }
    }

    @Override
    public void bindListeners(View view) {
    }

    @Override
    public void loadInitialData() {
    }
}
