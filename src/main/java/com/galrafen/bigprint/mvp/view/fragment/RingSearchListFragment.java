/*
 * Runs a ringtone search screen: a text box with clear, back and submit controls above a result
 * list that carries three header items. Submitting saves the trimmed keyword to a JSON history in
 * shared preferences, posts the change on EventBus and passes the keyword to the search header.
 * Results come back through onSearchResult, which normalizes each entry and replaces the adapter
 * data. A tap on a row stores it as selectedMusic and then plays, shares, sets, downloads or
 * redraws it, with set and download retried after a storage permission grant. The headers must
 * exist before initView and bindListeners run, and gson is created only by the delayed setup in
 * loadInitialData.
 */
package com.galrafen.bigprint.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.tts.tools.SharedPreferencesUtils;
import com.components.BrowserActivity;
import com.google.gson.Gson;
import com.money.common.utils.thread.ThreadPool;
import com.galrafen.base.framework.BaseMvpFragment;
import com.galrafen.bigprint.R;
import com.galrafen.bigprint.bean.response.RingSearchHotWordBean;
import com.galrafen.bigprint.bean.response.RingSearchListBean;
import com.galrafen.bigprint.mvp.view.dialog.SetRingDialog;
import com.galrafen.bigprint.player.Music;

import defaultpackage.RingLikeEvent;
import defaultpackage.StatsReporter;
import defaultpackage.TipHeader;
import defaultpackage.SearchHistoryType;
import defaultpackage.SearchHeader;
import defaultpackage.SearchView;
import defaultpackage.ItemAdapter;
import defaultpackage.ToastUtil;
import defaultpackage.PermissionUtils;
import defaultpackage.SearchResultView;
import defaultpackage.RingListAdapter;
import defaultpackage.CountFormatter;
import defaultpackage.HistoryChangedEvent;
import defaultpackage.PackageUtil;
import defaultpackage.HeaderItem;
import defaultpackage.AppPreferences;
import defaultpackage.HistoryHeader;
import defaultpackage.RingDownloader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RingSearchListFragment extends BaseMvpFragment implements SearchView,
        SearchResultView,
        RingDownloader.DownloadCallback {
    @BindView(R.id.et_ring_search_content)
    public EditText etRingsearchContent;
    @BindView(R.id.iv_ring_search_clear)
    public ImageView ivRingsearchClear;
    /**
     * Keyword history. The delayed setup replaces it with the list parsed from preferences, and
     * saveSearchHistory appends to it.
     */
    public List<String> searchHistory = new ArrayList<>();
    @BindView(R.id.rv_ring_search_list)
    public RecyclerView rlRingsearchList;
    public String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The list the adapter shows. onSearchResult clears and refills this same object, and playRing
     * passes it to the tip header as the playlist.
     */
    public List<Music> ringTones = new ArrayList<>();
    /**
     * Row last tapped in the list. performAction, refreshAdapter and shareRing all read it, so a
     * row must be tapped before they run.
     */
    public Music selectedMusic;
    /**
     * playRing sets this just before it opens the play screen. The next loadInitialData call
     * consumes it and skips its setup once.
     */
    public boolean skipNextLoad;
    public RingListAdapter ringListAdapter;
    public Gson gson;
    public String historyJson;
    public String keyword;
    public RingDownloader ringDownloader;
    public SearchHeader searchHeader;
    public HistoryHeader historyHeader;
    public TipHeader tipHeader;
    /**
     * Last requested action (1 sets the ring, 2 downloads it), kept so onRequestPermissionsResult
     * can repeat it.
     */
    public int actionType;

    /**
     * loadInitialData reads the keyword back. A null or empty keyword leaves the box empty and
     * saves nothing.
     */
    public static RingSearchListFragment newInstance(String keyword) {
        RingSearchListFragment ringSearchListFragment = new RingSearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        ringSearchListFragment.setArguments(bundle);
        return ringSearchListFragment;
    }

    /**
     * The keyboard is hidden for every bound view. The search icon matches no case, so a click on it
     * only hides the keyboard.
     */
    @OnClick({R.id.iv_ring_search_icon, R.id.iv_ring_search_back, R.id.iv_ring_search_clear, R.id.tv_ring_search_submit})
    public void OnClick(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.iv_ring_search_back:
                goBack();
                return;
            case R.id.iv_ring_search_clear:
                etRingsearchContent.setText("");
                ivRingsearchClear.setVisibility(View.GONE);
                return;
            case R.id.tv_ring_search_submit:
                // Whitespace-only input counts as empty and shows a toast. Otherwise the trimmed
                // text becomes keyword, is saved to history and is handed to the search header.
                if (etRingsearchContent.getText().toString().trim().length() <= 0) {
                    ToastUtil.show("请输入关键词");
                    return;
                } else {
                    keyword = etRingsearchContent.getText().toString().trim();
                    saveSearchHistory(keyword);
                    searchHeader.setKeyword(etRingsearchContent.getText().toString().trim());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Hides the keyboard only when the input method is active for the search box, so calls made
     * while it is closed do nothing.
     */
    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive(etRingsearchContent)) {
            inputMethodManager.hideSoftInputFromWindow(etRingsearchContent.getWindowToken(), 0);
        }
    }

    /**
     * Builds the file name as title-artist.aac, so title "Rain" and artist "Ann" give
     * "Rain-Ann.aac". Action 1 opens the set-ring dialog, action 2 starts a download, and any
     * other value does nothing. Without permission it asks for both storage permissions with code
     * 4008. actionType is stored first so the permission callback can retry it.
     */
    public final void performAction(int actionType) {
        this.actionType = actionType;
        if (PermissionUtils.hasPermission(getContext())) {
            String ringName = selectedMusic.getTitle() + "-" + selectedMusic.getArtist() + ".aac";
            if (actionType == 1) {
                SetRingDialog.newInstance(getActivity(), selectedMusic.getPath(), ringName);
            } else if (actionType == 2) {
                ringDownloader.download(selectedMusic.getPath(), ringName);
            }
            return;
        }
        PermissionUtils.requestPermissions(this, 4008, this.storagePermissions);
    }

    /**
     * Appends on every call, so a repeated keyword is stored again. The whole list is serialized,
     * written under "HISTORYWORD", and the same JSON is posted to subscribers.
     */
    public final void saveSearchHistory(String search) {
        // Gson yields null when no history was stored, so the list is recreated here.
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        searchHistory.add(search);
        String json = gson.toJson(searchHistory);
        SharedPreferencesUtils.putString(PackageUtil.getContext(), "HISTORYWORD", json);
        EventBus.getDefault().post(new HistoryChangedEvent(json));
    }

    /**
     * Opens the in-app browser on a share page whose query parameter carries the ring id.
     */
    public final void shareRing(Music music) {
        BrowserActivity.start(getActivity(), "https://iring.diyring.cc/friend/APP_ID_PLACEHOLDER?wno=" + music.getRingId(), 0, "");
    }

    @Override
    public void onDownloadFailed() {
        ToastUtil.show("铃声下载失败");
    }

    @Override
    public void onDestroyView() {
        // Undoes tipHeader.attach from bindListeners, before the base class tears down the view.
        tipHeader.release();
        super.onDestroyView();
    }

    @Override
    public void onError(Throwable th) {
        ToastUtil.show("歌曲搜索不到");
    }

    @Override
    public void hideLoading() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                ringListAdapter.setLoading(false);
            }
        });
    }

    /**
     * The request code and grant results are ignored. The permission is checked again, and the
     * stored action runs only if it is now held. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.hasPermission(getContext())) {
            performAction(actionType);
        }
    }

    @Override
    public void onSearchResult(RingSearchListBean searchListBean) {
        // A null response or a null list shows a toast and clears the adapter.
        if (searchListBean == null || searchListBean.getRingTones() == null) {
            ToastUtil.show("歌曲搜索不到");
            ringListAdapter.setNewData(null);
            return;
        }
        ringTones.clear();
        // This local shadows the field. It names the server list, while this.ringTones is the
        // adapter's list.
        List<Music> ringTones = searchListBean.getRingTones();
        Iterator<Music> it = ringTones.iterator();
        while (it.hasNext()) {
            Music next = it.next();
            next.setAlbum(keyword);
            next.setListenCount(CountFormatter.format(next.getListenCount()));
            // Icon "2" or "3" becomes "hot". Any other value, including null, becomes "", so "1"
            // gives "".
            next.setIcon(!TextUtils.equals("2", next.getIcon()) && !TextUtils.equals("3", next.getIcon()) ? "" : "hot");
        }
        // Refilling the same list object keeps the reference that setNewData and playRing use.
        this.ringTones.addAll(ringTones);
        ringListAdapter.setNewData(this.ringTones);
    }

    /**
     * Delivered on the main thread. It redraws every row when a like event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingLikeEvent(RingLikeEvent ringLikeEvent) {
        ringListAdapter.notifyDataSetChanged();
    }

    public final void refreshAdapter() {
        // Gives the tapped row to the history header before the list redraws. Only the like
        // control calls this.
        historyHeader.setSelectedMusic(selectedMusic);
        ringListAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ring_search_list;
    }

    @Override
    public void onDownloadComplete(String id, String filePath) {
        ToastUtil.show("铃声下载成功");
    }

    /**
     * The setup runs 500 ms later on the UI thread. Until then gson, ringDownloader and the stored
     * history are not loaded. A page left before then has no view and skips it.
     */
    @Override
    public void loadInitialData() {
        if (skipNextLoad) {
            // This branch runs right after a return from the play screen, so the box and history
            // are not reset.
            skipNextLoad = false;
        } else {
            ThreadPool.runUITask(() -> {
                if (getView() == null) {
                    return;
                }
                gson = new Gson();

                // Downloads go to a fixed folder under the external storage root.
                String ringDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan/Bells";
                ringDownloader = new RingDownloader(RingSearchListFragment.this, ringDir);
                historyJson = SharedPreferencesUtils.getString(getContext(), "HISTORYWORD");
                // SearchHistoryType supplies the generic list type for Gson. This overwrites any
                // history added before setup ran.
                searchHistory = gson.fromJson(historyJson, new SearchHistoryType(RingSearchListFragment.this).getType());
                keyword = getArguments().getString("keyword");
                // A keyword passed in through newInstance is handled the same way as a submit.
                if (!TextUtils.isEmpty(keyword)) {
                    etRingsearchContent.setText(keyword);
                    saveSearchHistory(keyword);
                    searchHeader.setKeyword(keyword);
                }
            }, 500);
        }
    }

    @Override
    public void onPageChanged(int page) {
    }

    @Override
    public void initView(View view) {
        // The adapter must exist before bindListeners sets its click listener. If the tip header
        // is already shown, the loading state is turned on.
        ringListAdapter = new RingListAdapter();
        rlRingsearchList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rlRingsearchList.setAdapter(ringListAdapter);
        if (tipHeader.isShown()) {
            showLoading();
        }
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void addHeaderViews(List<HeaderItem> headerItemList) {
        // Adds the headers in the order search, history, tip. initView, bindListeners,
        // refreshAdapter and onDestroyView dereference these fields.
        headerItemList.add(searchHeader = new SearchHeader(getContext()));
        headerItemList.add(historyHeader = new HistoryHeader(getContext()));
        headerItemList.add(tipHeader = new TipHeader(getContext()));
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading both post through ThreadPool.runUITask, so the adapter is
        // changed on the UI thread whichever thread calls them.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                ringListAdapter.setLoading(true);
            }
        });
    }

    @Override
    public void onHotWords(RingSearchHotWordBean ringSearchHotWordBean) {
    }

    @Override
    public void onMusicChanged(Music music) {
    }

    @Override
    public void bindListeners(View view) {
        tipHeader.attach();
        ringListAdapter.setOnItemChildClickListener(new ItemAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ItemAdapter itemAdapter, View view, int position) {
                // The row is fetched before the switch, so every branch and later callback sees
                // the tapped row as selectedMusic.
                selectedMusic = (Music) itemAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_ring_play:
                        playRing(selectedMusic);
                        break;
                    case R.id.tv_ring_share:
                        shareRing(selectedMusic);
                        break;
                    case R.id.tv_ring_set:
                        performAction(1);
                        break;
                    case R.id.tv_ring_download:
                        performAction(2);
                        break;
                    case R.id.tv_ring_like:
                        refreshAdapter();
                        break;
                    default:
                        break;
                }
            }
        });

        etRingsearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // This gets the old text. If the box was empty, a visible clear icon is hidden.
                if (TextUtils.isEmpty(charSequence)) {
                    if (ivRingsearchClear.getVisibility() == View.VISIBLE) {
                        ivRingsearchClear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown exactly when the new text is non-empty. The visibility
                // checks skip redundant set calls.
                if (!TextUtils.isEmpty(editable)) {
                    if (ivRingsearchClear.getVisibility() == View.GONE) {
                        ivRingsearchClear.setVisibility(View.VISIBLE);
                    }
                } else if (ivRingsearchClear.getVisibility() == View.VISIBLE) {
                    ivRingsearchClear.setVisibility(View.GONE);
                }
            }
        });

        rlRingsearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the keyboard.
                hideKeyboard();
            }
        });
    }

    @Override
    public void onEmpty() {
    }

    public final void playRing(Music music) {
        // A null row shows a toast and opens nothing.
        if (music == null) {
            ToastUtil.show("无法播放");
            return;
        }
        // The whole current result list becomes the playlist, starting at the tapped song.
        tipHeader.setPlaylist(this.ringTones, music);
        // The stats event is sent only when the home-page preference equals "RingTab".
        if (AppPreferences.getIsHomePage().equals("RingTab")) {
            StatsReporter.onEvent("HomePageBtn", new String[]{"ifFirst", AppPreferences.isFirstIn() ? "firstin" : "UnFirstin", "TabName", "RingTab", "HomePageFunction", "Ring"});
        }
        // Set before the play screen opens, so the next loadInitialData does not rerun the setup.
        this.skipNextLoad = true;
        startFragment(PlayDetailFragment.newInstance(), true);
    }
}
