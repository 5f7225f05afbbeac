/*
 * Offers a bottom sheet of ring types for one sound file and, once the user picks a type,
 * downloads the file and registers it as the system default for that type. On API 23 and up,
 * OnClick first checks that the app may write system settings and opens the settings screen if it
 * may not. applyRingType then queues the chosen type and starts RingDownloader. The downloader
 * calls back onDownloadComplete or onDownloadFailed, and each of these takes one type off
 * pendingRingTypes. setRing then inserts the file into MediaStore and updates the defaults.
 * initView must run before any click, because it creates the downloader and reads the url and id
 * from the arguments.
 */
package com.galrafen.bigprint.mvp.view.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.galrafen.base.framework.BaseDialogFragment;
import com.galrafen.bigprint.R;

import defaultpackage.StatsReporter;
import defaultpackage.ToastUtil;
import defaultpackage.PackageUtil;
import defaultpackage.RingDownloader;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;

/**
 * SetRingDialog类，是设置铃声的逻辑处理
 */
public class SetRingDialog extends BaseDialogFragment
        implements RingDownloader.DownloadCallback {

    /**铃声下载器*/
    public RingDownloader downloader;

    /**铃声地址*/
    public String ringUrl;

    /**铃声的ID*/
    public String ringInfo;

    /**铃声的缓存目录地址*/
    public String bellsDir;

    /**铃声的类型*/
    public int ringType;

    /**下载中的铃声类型，按点击的顺序*/
    public Queue<Integer> pendingRingTypes = new LinkedList<>();

    /**
     * 创建并显示设置铃声对话框
     * @param activity  Activity实例
     * @param url   铃声地址
     * @param id    铃声ID
     * @return  SetRingDialog
     */
    public static SetRingDialog newInstance(FragmentActivity activity, String url, String id) {
        // No tag lookup is done, so each call adds a new dialog under the tag setbell even if one
        // is already showing.
        SetRingDialog dialog = new SetRingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("ringinfo", id);
        dialog.setArguments(bundle);
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "setbell");
        return dialog;
    }

    /**
     * 关闭弹框，或在有写入系统设置权限时设置铃声
     * @param view  点击的按钮
     */
    @OnClick({R.id.tv_set_ringtone, R.id.tv_set_notification, R.id.tv_set_alarm, R.id.tv_set_notify_bar,
            R.id.tv_set_ring_close})
    public void OnClick(View view) {
        // The close view dismisses without any permission check; each other bound view leads to a
        // ring type.
        if (view.getId() == R.id.tv_set_ring_close) {
            dismissAllowingStateLoss();
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The later setActualDefaultRingtoneUri calls write system settings, which is what
                // this check guards.
                if (!Settings.System.canWrite(getContext())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri
                            .parse("package:" + PackageUtil.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The user is sent to this app's write-settings page; nothing is queued or
                    // downloaded for this tap.
                    startActivityForResult(intent, 200);
                } else {
                    applyRingType(view);
                }
            } else {
                applyRingType(view);
            }
        }
    }

    /**
     * 根据点击的按钮确定铃声类型并下载铃声
     * @param view  view
     */
    public final void applyRingType(View view) {
        // tv_set_notification and tv_set_notify_bar share the notification type; an id not listed
        // here leaves ringType and the queue unchanged.
        switch (view.getId()) {
            case R.id.tv_set_ringtone:
                ringType = RingtoneManager.TYPE_RINGTONE;
                // Each tap queues its type before its download starts; onDownloadComplete takes
                // them in turn, so a second tap before completion keeps the first one's type.
                pendingRingTypes.add(ringType);
                // Every tap calls download again with the same ringUrl and ringInfo, so only the
                // queued type differs between requests.
                downloader.download(ringUrl, ringInfo);
                break;
            case R.id.tv_set_notification:
            case R.id.tv_set_notify_bar:
                ringType = RingtoneManager.TYPE_NOTIFICATION;
                pendingRingTypes.add(ringType);
                downloader.download(ringUrl, ringInfo);
                break;
            case R.id.tv_set_alarm:
                ringType = RingtoneManager.TYPE_ALARM;
                pendingRingTypes.add(ringType);
                downloader.download(ringUrl, ringInfo);
                break;
            default:
                break;
        }
    }

    /**
     * 下载铃声失败
     */
    @Override
    public void onDownloadFailed() {
        // Removes the oldest pending type so the next completion pairs with the next tap; this
        // pairing holds only if the downloader reports results in the order the downloads were
        // started.
        pendingRingTypes.poll();
        ToastUtil.show("设置铃声失败");
    }

    /**
     * @param view  convertView
     */
    @Override
    public void initView(View view) {
        // The directory is a fixed folder under external storage and is passed to RingDownloader,
        // with this dialog acting as its callback.
        bellsDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan/Bells";
        downloader = new RingDownloader(this, bellsDir);

        Bundle bundle = getArguments();
        // Without arguments, ringUrl and ringInfo stay null and are still passed to download.
        if (bundle != null) {
            ringUrl = bundle.getString("url");
            ringInfo = bundle.getString("ringinfo");
        }

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // 去掉dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Clearing the decor padding, together with the MATCH_PARENT width below, lets the sheet
        // span the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置dialog的位置和动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Gravity.BOTTOM anchors the window to the bottom edge of the screen.
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogBottomAnimation;
        window.setAttributes(lp);
        // 设置点击外部可取消
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
    }

    /**
     * 设置铃声
     * @param type  铃声类型
     * @param filePath  铃声文件路径
     */
    public final void setRing(int type, String filePath) {
        Context context = getContext();
        // The three current defaults are read before anything changes, so the types that were not
        // chosen can be written back with the same values later.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        Uri notification = RingtoneManager.getActualDefaultRingtoneUri(getContext(),
                RingtoneManager.TYPE_NOTIFICATION);
        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM);
        File sdfile = new File(filePath);
        ContentValues values = new ContentValues();
        // DATA holds the absolute path, which is also the key used below to find and delete an
        // older entry for this file.
        values.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, sdfile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        // The entry is flagged for every use, so one row can serve as ringtone, notification and
        // alarm at the same time.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        // Stays null without an existing entry, so a default set to none ("") never matches it.
        String deleteID = null;
        Uri newUri = null;
        // getContentUriForPath picks the internal or the external audio table, depending on where
        // the path lies.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
        try {
            // Finds an existing entry for the same path and keeps its id. Any exception here,
            // including a null cursor, leaves newUri null, so no default changes and the failure
            // toast appears.
            Cursor cursor = getContext().getContentResolver().query(uri, null,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{filePath}, null);
            // Only the first matching row's _ID is kept; with no match, deleteID stays null.
            if (cursor.moveToFirst()) {
                deleteID = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            }
            cursor.close();
            // 删除已经存在的文件
            getContext().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                    new String[]{sdfile.getAbsolutePath()});
            // Inserting after the delete gives the file a new row and id; a null result means the
            // insert failed, and the failure toast follows.
            newUri = getContext().getContentResolver().insert(uri, values);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newUri != null) {
            // The last path segment of a media content URI is the row id, so comparing it with
            // deleteID finds defaults that pointed at the row just deleted.
            String ringtonePath = ringtone != null ? ringtone.getLastPathSegment() : "";
            String notificationPath = notification != null ? notification.getLastPathSegment() : "";
            String alarmPath = alarm != null ? alarm.getLastPathSegment() : "";
            // A type gets newUri if it was chosen or if its old default was the deleted row. For
            // example, with type ALARM and the ringtone previously on row 42, which equals
            // deleteID, both alarm and ringtone move to newUri while notification keeps its old
            // value.
            ringtone = type == RingtoneManager.TYPE_RINGTONE || ringtonePath.equals(deleteID)
                    ? newUri : ringtone;
            notification = type == RingtoneManager.TYPE_NOTIFICATION || notificationPath.equals
                    (deleteID) ? newUri : notification;
            alarm = type == RingtoneManager.TYPE_ALARM || alarmPath.equals(deleteID) ? newUri : alarm;

            // All three defaults are written, the unchanged ones with their old values, so only
            // the chosen type and those repointed above actually change.
            RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager
                            .TYPE_RINGTONE,
                    ringtone);
            RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager
                            .TYPE_NOTIFICATION,
                    notification);
            RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager
                            .TYPE_ALARM,
                    alarm);

            ToastUtil.show("设置铃声成功");
            // The event is reported only on success; the failure paths only show a toast.
            StatsReporter.onEvent("RingSetTrue");
        } else {
            ToastUtil.show("设置铃声失败");
        }
    }

    /**
     * @param id    铃声ID
     * @param filePath  铃声缓存地址
     */
    @Override
    public void onDownloadComplete(String id, String filePath) {
        // Uses the type of the tap that started this download. A closed dialog has no context
        // left to set it with.
        Integer type = pendingRingTypes.poll();
        if (isAdded()) {
            setRing(type, filePath);
        }
    }

    /**
     * @param view   convertView
     */
    @Override
    public void initListener(View view) {

    }

    /**
     * @return Layout id
     */
    @Override
    public int getLayoutId() {
        // dialog_set_ring must contain all five ids that SetRingDialog_ViewBinding looks up, or
        // binding throws.
        return R.layout.dialog_set_ring;
    }

    @Override
    public void initData() {

    }
}
