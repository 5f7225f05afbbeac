/*
 * Runs a full-screen dialog where the user picks one of three text sizes on a seek bar, then shows
 * ads and stores the choice. collectAds creates the two banners and two interstitials that
 * loadAds, getAdContainer and the ad callbacks then use. onAdViewReady prepares the bar and starts
 * either a demo sweep or a finger hint. The hint starts a 2-second timer, and that timer or the OK
 * button leads to loadAndShowAds. loadAndShowAds may play the splash and news ads, then saves
 * selectedIndex, posts a TabConfig event and opens the result fragment, whose finish reaches the
 * caller's FinishCallback.
 */
package com.galrafen.bigprint.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.utils.thread.ThreadPool;
import com.galrafen.base.framework.BaseMvpDialogFragment;
import com.galrafen.bigprint.R;
import com.galrafen.bigprint.mvp.view.dialog.NewsLoadingDialog;

import defaultpackage.StatsReporter;
import defaultpackage.UiTask;
import defaultpackage.ScreenMetrics;
import defaultpackage.AdViewHost;
import defaultpackage.BannerAd;
import defaultpackage.AdEntry;
import defaultpackage.InterstitialAd;
import defaultpackage.TabConfig;
import defaultpackage.AppPreferences;
import defaultpackage.AdListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FontSizeGuideFragment extends BaseMvpDialogFragment implements AdListener, AdViewHost {

    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.indicator_normal)
    View indicatorNormal;
    @BindView(R.id.indicator_big)
    View indicatorBig;
    @BindView(R.id.indicator_small)
    View indicatorSmall;
    @BindView(R.id.finger)
    ImageView finger;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.ll_ins1)
    LinearLayout mLlIns1;
    @BindView(R.id.ll_ins2)
    LinearLayout mLlIns2;
    @BindView(R.id.iv_close_1)
    ImageView mIvClose1;
    @BindView(R.id.iv_close_2)
    ImageView mIvClose2;
    @BindView(R.id.v_touch)
    View vTouch;
    @BindView(R.id.ad_container_1)
    FrameLayout mAdContainer1;
    @BindView(R.id.ad_container_2)
    FrameLayout mAdContainer2;

    /**
     * Size choice from 0 to 2, written by onProgressChanged and saved by finishGuide; it stays 0
     * until the bar's progress first changes.
     */
    private int selectedIndex;
    /**
     * Both colours are 0 until initSeekBar reads them, so showSizeIndicator is only meaningful
     * after initSeekBar.
     */
    private int normalColor;
    private int selectedColor;
    /**
     * A 2000 ms one-shot countdown whose ticks do nothing; when it finishes it moves an idle user
     * on to the ads, 2 s after each startGuideAnimation unless something cancels it.
     */
    private CountDownTimer guideTimer = new CountDownTimer(2000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            loadAndShowAds();
        }
    };
    /**
     * Set by a tap on the touch overlay or OK. It stops the animator's end callback from
     * restarting the hint, and it skips the hint on the older-API path.
     */
    private boolean userTouched;
    private NewsLoadingDialog loadingDialog;
    /**
     * The four ad fields stay null until collectAds runs, so loadAds, the close clicks,
     * getAdContainer and the ad callbacks all need collectAds to have run first.
     */
    private InterstitialAd newsAd;
    private InterstitialAd splashAd;

    private BannerAd ad1;
    private BannerAd ad2;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_font_size_guide;
    }

    @Override
    public int[] getPopupLayoutParams() {
        return new int[]{Gravity.END | Gravity.BOTTOM, 0, 120, 0, 16};
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Android rejects requestFeature once content has been set, so this comes before super,
        // where the dialog gets its view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#28000000")));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With both flags false, neither an outside tap nor back dismisses the dialog; the back
        // key is also consumed in onAdViewReady.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    /**
     * The overlay tap and OK both cancel the sweep; the overlay restarts the hint (so ads follow 2
     * s later), OK goes to the ads at once, and each close icon hides its banner row and closes
     * that banner.
     */
    @OnClick({R.id.v_touch, R.id.tv_ok, R.id.iv_close_1, R.id.iv_close_2})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.v_touch:
                if (vTouch != null) {
                    vTouch.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(vTouch, View.GONE);
                }
                // userTouched is set before the cancel because cancelling fires the animator's
                // listener, which restarts the hint only while userTouched is false.
                userTouched = true;
                cancelSeekAnimation();
                startGuideAnimation();
                break;
            case R.id.tv_ok:
                userTouched = true;
                cancelSeekAnimation();
                loadAndShowAds();
                break;
            case R.id.iv_close_1:
                if (mLlIns1 != null) {
                    mLlIns1.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mLlIns1, View.GONE);
                }
                ad1.close();
                break;
            case R.id.iv_close_2:
                if (mLlIns2 != null) {
                    mLlIns2.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mLlIns2, View.GONE);
                }
                ad2.close();
                break;
            default:
                break;
        }
    }

    /**
     * Calling this also arms guideTimer, so each call schedules loadAndShowAds 2 s later. The
     * finger's background is cast to AnimationDrawable, so any other background type throws here.
     */
    public void startGuideAnimation() {
        if (finger != null) {
            finger.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) finger.getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
        if (guideTimer != null) {
            guideTimer.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the idle timer and animator so neither touches views or starts ads after the view
        // is gone. The listeners go before the cancel, whose callback would restart the timer.
        if (guideTimer != null) {
            guideTimer.cancel();
        }
        if (seekAnimator != null) {
            seekAnimator.removeAllListeners();
            seekAnimator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Hides the finger and cancels the timer, so no pending idle transition remains.
     */
    public void stopGuideAnimation() {
        if (finger != null) {
            finger.setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) finger.getBackground();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        if (guideTimer != null) {
            guideTimer.cancel();
        }
    }

    /**
     * uiTask is built first as the last step of every path. It saves the size, dismisses the
     * loading dialog, shows the result fragment and closes this dialog. It runs at once when the
     * news ad is not loaded, or as the completion passed to newsAd.show.
     */
    private void loadAndShowAds() {
        if (guideTimer != null) {
            guideTimer.cancel();
        }
        stopGuideAnimation();
        final UiTask uiTask = new UiTask(1) {
            @Override
            public void run() {
                finishGuide();
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                // The result fragment, and with it callback.onFinish, is reached only when the
                // host activity is a BaseMvpActivity; with any other host the callback is not
                // called from here.
                if (getActivity() instanceof BaseMvpActivity) {
                    ((BaseMvpActivity) getActivity()).showFragment(AdResultFragment.newInstance("AfterPrintHomepageShow", new AdResultFragment.OnAdResultListener() {
                        @Override
                        public void onShow() {
                            StatsReporter.onEvent("PrintVideoADShow");
                        }

                        @Override
                        public void onFinish() {
                            if (callback != null) {
                                callback.onFinish();
                            }
                        }
                    }, false), true);
                }
                dismissAllowingStateLoss();
            }
        };
        // Only the news ad's readiness is checked; the splash ad is shown in this branch without
        // its own check.
        if (newsAd.isLoaded(getActivity())) {
            loadingDialog = NewsLoadingDialog.show(getActivity(), 3);
            StatsReporter.onEvent("PrinMaskShow");
            // Show the splash ad first, then the news ad, then finish the guide
            ThreadPool.runUITask(new UiTask(1) {
                @Override
                public void run() {
                    splashAd.show(getActivity(), new UiTask(1) {
                        @Override
                        public void run() {
                            newsAd.show(getActivity(), uiTask);
                        }
                    });
                }
            }, 1250);
        } else {
            uiTask.execute();
        }
    }

    /**
     * May stay null; it is null-checked before use.
     */
    private FinishCallback callback;

    public void setCallback(FinishCallback callback) {
        this.callback = callback;
    }

    /**
     * The size is read back from preferences after writing, so the posted TabConfig carries the
     * stored value.
     */
    private void finishGuide() {
        AppPreferences.setFontSize(selectedIndex);
        dismissAllowingStateLoss();
        EventBus.getDefault().post(new TabConfig(AppPreferences.getFontSize()));
    }

    /**
     * Maps progress to a size index by quarters of max. With max 1000, 0–250 gives 0, 750–1000
     * gives 2 and 251–749 gives 1. On release, 300 snaps to 500 and 800 snaps to 1000.
     */
    private void initSeekBar() {
        normalColor = getResources().getColor(R.color.colorD5D7DB);
        selectedColor = getResources().getColor(R.color.color2BAE85);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int max = seekBar.getMax();
                int index = 1;
                if (progress <= max / 4) {
                    index = 0;
                } else if (progress >= max * 3 / 4 && progress <= max) {
                    index = 2;
                }
                selectedIndex = index;
                showSizeIndicator(index);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                // Snap the thumb to the nearest of the three size positions
                int progress = seekBar.getProgress();
                int max = seekBar.getMax();
                if (progress <= max / 4) {
                    seekBar.setProgress(0);
                } else if (progress >= max * 3 / 4 && progress <= max) {
                    seekBar.setProgress(max);
                } else {
                    seekBar.setProgress(max / 2);
                }
            }
        });
    }

    /**
     * Stays null on the older-API path, which is why cancelSeekAnimation and onDestroyView check
     * for null.
     */
    private ValueAnimator seekAnimator;

    public void cancelSeekAnimation() {
        if (seekAnimator != null && seekAnimator.isStarted()) {
            seekAnimator.cancel();
        }
    }

    /**
     * After a 1 s delay, sweeps progress linearly 500→0→500→1000 over 5 s, about 1667 ms per leg.
     * The indicator passes normal, small, normal and big, and the bar ends on big (index 2). On
     * end or cancel without a touch, it swaps in the hint thumb and starts the finger hint.
     */
    public void startSeekBarAnimation() {
        initSeekBar();
        seekBar.setMax(1000);
        seekBar.setProgress(500);
        seekAnimator = ValueAnimator.ofFloat(500, 0, 500, 1000);
        seekAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Rounding up and clamping keeps the animated float a whole number no greater than
                // the bar's max of 1000.
                int value = (int) Math.ceil((Float) animation.getAnimatedValue());
                if (value > 1000) {
                    value = 1000;
                }
                seekBar.setProgress(value);
            }
        });
        seekAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!userTouched) {
                    seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.ic_font_thumb));
                    startGuideAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });
        seekAnimator.setInterpolator(new LinearInterpolator());
        seekAnimator.setDuration(5000);
        seekAnimator.setStartDelay(1000);
        seekAnimator.start();
    }

    /**
     * Highlights the label and indicator for the given index and dims the other two; an index
     * outside 0–2 changes nothing.
     */
    private void showSizeIndicator(int index) {
        switch (index) {
            case 0:
                tvSmall.setTextColor(selectedColor);
                indicatorSmall.setBackgroundResource(R.drawable.ic_indicator);
                tvNormal.setTextColor(normalColor);
                indicatorNormal.setBackgroundResource(R.drawable.ic_indicator_un);
                tvBig.setTextColor(normalColor);
                indicatorBig.setBackgroundResource(R.drawable.ic_indicator_un);
                break;
            case 1:
                tvNormal.setTextColor(selectedColor);
                indicatorNormal.setBackgroundResource(R.drawable.ic_indicator);
                tvSmall.setTextColor(normalColor);
                indicatorSmall.setBackgroundResource(R.drawable.ic_indicator_un);
                tvBig.setTextColor(normalColor);
                indicatorBig.setBackgroundResource(R.drawable.ic_indicator_un);
                break;
            case 2:
                tvBig.setTextColor(selectedColor);
                indicatorBig.setBackgroundResource(R.drawable.ic_indicator);
                tvNormal.setTextColor(normalColor);
                indicatorNormal.setBackgroundResource(R.drawable.ic_indicator_un);
                tvSmall.setTextColor(normalColor);
                indicatorSmall.setBackgroundResource(R.drawable.ic_indicator_un);
                break;
        }
    }


    @Override
    public void onAdShown(String id) {
    }

    @Override
    public void onAdComplete() {
    }

    /**
     * Creates the two banners (both built with the value 125) and the news and splash
     * interstitials, and adds each to the given list. Only these four ads exist, so the id checks
     * elsewhere compare against ad1, ad2 and the "news" id.
     */
    @Override
    public void collectAds(List<AdEntry> ads) {
        ads.add(newsAd = new InterstitialAd(getActivity(), 262144L, "news", null));
        ad1 = new BannerAd(getActivity(), 125, 524288L, "bigprint_homepage", "homeIns1Ad", null);
        ads.add(ad1);
        ad2 = new BannerAd(getActivity(), 125, 1048576L, "bigprint_homepage2", "homeIns2Ad", null);
        ads.add(ad2);
        ads.add(splashAd = new InterstitialAd(this, 2097152L, "insResultSplash", null));
    }

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onAdViewReady(View view) {
        // Swallow the back key while the guide is shown
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Above API 28 the demo sweep runs. Otherwise the bar jumps straight to 1000, which sets
        // selectedIndex to 2, and only the finger hint is shown.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            startSeekBarAnimation();
        } else {
            initSeekBar();
            seekBar.setMax(1000);
            seekBar.setProgress(1000);
            if (!userTouched) {
                startGuideAnimation();
            }
        }
        StatsReporter.onEvent("PrintSizeShow");
    }

    /**
     * A close icon becomes visible only after a successful load for its banner; failures and ids
     * matching neither banner change nothing.
     */
    @Override
    public void onAdLoadResult(boolean isSuccess, boolean isRetry, String id) {
        if (isSuccess) {
            if (TextUtils.equals(ad1.getAdId(), id)) {
                if (mIvClose1 != null) {
                    mIvClose1.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(ad2.getAdId(), id)) {
                if (mIvClose2 != null) {
                    mIvClose2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * When a banner reports it is hidden, its whole row is hidden, as the close click does.
     */
    @Override
    public void onAdHidden(String id) {
        if (TextUtils.equals(ad1.getAdId(), id)) {
            if (mLlIns1 != null) {
                mLlIns1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns1, View.GONE);
            }
        } else if (TextUtils.equals(ad2.getAdId(), id)) {
            if (mLlIns2 != null) {
                mLlIns2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLlIns2, View.GONE);
            }
        }
    }

    @Override
    public void onAdClose() {
    }

    /**
     * Both banners get the screen width minus 40 as width and 40 less again as height; a 1080-wide
     * screen gives 1040 × 1000.
     */
    @Override
    public void loadAds() {
        int bannerWidth = ScreenMetrics.getScreenWidth() - 40;
        ad1.load(getActivity(), bannerWidth, bannerWidth - 40);
        ad2.load(getActivity(), bannerWidth, bannerWidth - 40);
        newsAd.load(getActivity());
        splashAd.load(getActivity());
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void onNewsShown(String id) {
        if (TextUtils.equals("news", id)) {
            StatsReporter.onEvent("PrintContinueShow");
        }
    }

    /**
     * Any id other than the first banner's, including the interstitial ids, gets the second
     * container.
     */
    @Override
    public ViewGroup getAdContainer(String id) {
        if (TextUtils.equals(ad1.getAdId(), id)) {
            return mAdContainer1;
        }
        return mAdContainer2;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.layout_ad_grid;
    }

    public interface FinishCallback {
        void onFinish();
    }

    /**
     * Creates the dialog, attaches the callback before showing it, and shows it under the tag
     * "font_size".
     */
    public static void show(FragmentManager fm, FinishCallback callback) {
        FontSizeGuideFragment guideFragment = new FontSizeGuideFragment();
        guideFragment.setCallback(callback);
        guideFragment.show(fm, "font_size");
    }
}
