/*
 * Backs the "me" screen with data-binding state and click listeners. The constructor fixes the
 * review flag and loads the update flag from preferences. changeUser turns a map coordinate into a
 * text label. Each listener uses the base class's mBaseActivity to open another activity, show a
 * dialog or toast, start an app download, or log out. Logging out writes a preference first and
 * only then schedules the app exit.
 */
package com.example.administrator.policemap.viewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.example.administrator.policemap.activity.CropActivity;
import com.example.administrator.policemap.activity.MeInformationActivity;
import com.example.administrator.policemap.activity.RegisterActivity;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.util.AppManager;
import com.example.administrator.policemap.util.DownloadAppUtils;
import com.example.administrator.policemap.util.FileUtils;
import com.example.administrator.policemap.util.RxUtil;
import com.example.administrator.policemap.util.SDCardUtils;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.util.ToastUtil;
import com.example.administrator.policemap.widget.ChangePasswordDialogFragment;

import rx.functions.Action1;

/**
 * 我的界面
 */

public class MeViewModel extends BaseViewModel {

    public MeViewModel(BaseActivity activity) {
        super(activity);
        // The review flag is set to true here, which overrides its false initializer.
        isPassed.set(true);
        // The update flag is read with getBooleanNoUserName and is false when no value has been
        // stored.
        canUpdate.set(SharePreferenceUtil.getBooleanNoUserName("canUpdate",false));
    }

    /**
     * 是否可以更新
     */
    public final ObservableBoolean canUpdate = new ObservableBoolean(false);

    /**
     * 是否通过审核
     */
    public final ObservableBoolean isPassed = new ObservableBoolean(false);

    /**
     * 是否选中
     */
    public final ObservableBoolean isSelected = new ObservableBoolean(false);
    /**
     * 当前坐标
     */
    public final ObservableField<String> lat = new ObservableField<>("");


    /**
     * The label puts longitude first and latitude second. For example, a LatLng of (30.5, 114.3)
     * becomes "经度：114.3  纬度：30.5". loc must not be null.
     */
    public void changeUser(LatLng loc)
    {
        lat.set("经度："+ loc.longitude +"  纬度："+loc.latitude);
    }



    /**
     * 用户头像图片路径
     */
    public ObservableField<String> icon = new ObservableField<>(SharePreferenceUtil.getUsername() + ".png");

    /**
     * 修改头像
     */
    public View.OnClickListener mClickChangeIcon = new View.OnClickListener() {
        // The cached nowImage.png in the activity cache directory is deleted before CropActivity
        // starts. The crop screen receives width 800, height 800 and type 2 as extras.
        @Override
        public void onClick(View v) {
            //1 删除缓存的头像文件
            FileUtils.deleteFile(SDCardUtils.getCacheDir(mBaseActivity) + "/nowImage.png");
            //2 跳转到裁剪界面
            Intent intent = new Intent(mBaseActivity, CropActivity.class);
            intent.putExtra("width",800);
            intent.putExtra("height",800);
            intent.putExtra("type",2);
            mBaseActivity.startActivity(intent);
        }
    };

    /**
     * 跳转到我的信息
     */
    public View.OnClickListener mClickMyInformation = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mBaseActivity, MeInformationActivity.class);
            // Type 1 tells MeInformationActivity which mode it was opened in.
            intent.putExtra("type",1);
            mBaseActivity.startActivity(intent);
        }
    };

    /**
     * 跳转到修改信息
     */
    public View.OnClickListener mClickChangeInformation = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mBaseActivity, RegisterActivity.class);
            // RegisterActivity is reused for editing the profile, and type 2 marks that mode.
            intent.putExtra("type",2);
            mBaseActivity.startActivity(intent);
        }
    };

    /**
     * 修改密码
     */
    public View.OnClickListener mClickChangePassword = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            ChangePasswordDialogFragment dialogFragment = new ChangePasswordDialogFragment();
            // The dialog is shown through the activity's support fragment manager with an empty
            // tag.
            dialogFragment.show(mBaseActivity.getSupportFragmentManager(), "");

        }
    };

    /**
     * 联系我们
     */
    public View.OnClickListener mClickTalk = new View.OnClickListener() {
        // Clicking this does nothing, because the handler is empty.
        @Override
        public void onClick(View v) {
        }
    };


    public View.OnClickListener mClickUpdateApp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The APK URL is built from the serverUrl string resource plus "RedHat/app.apk" and is
            // saved under a fixed file name. The toast appears right after the call and does not
            // wait for the download to finish.
            DownloadAppUtils.downloadForAutoInstall(mBaseActivity, mBaseActivity.getString(R.string.serverUrl) + "RedHat/app.apk",
                    "红马甲更新.apk","",true);
            Toast.makeText(mBaseActivity,"更新将在后台进行，您可以在通知栏进行查看！",Toast.LENGTH_LONG).show();

        }
    };

    /**
     * 帮助
     */
    public View.OnClickListener mClickHelp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A one-button dialog tells the user to contact their police station.
            ToastUtil.showDialogOne(mBaseActivity,"提示","需要帮助请联系您所属派出所！");
        }
    };

    /**
     * 退出登录
     */
    public View.OnClickListener mClickExit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only confirming the dialog triggers the logout. Auto-login is switched off in
            // preferences first, then AppExit is scheduled through RxUtil.timer with 500, so the
            // flag is written before the app closes.
            ToastUtil.showDialog(mBaseActivity, "提示", "是否确认退出", new Action1<DialogInterface>() {
                @Override
                public void call(DialogInterface dialogInterface) {
                    SharePreferenceUtil.commitBooleanNoUserName("isAutoLogin", false);
                    RxUtil.timer(500, new Action1() {
                        @Override
                        public void call(Object o) {
                            AppManager.getAppManager().AppExit(mBaseActivity);
                        }
                    });
                }
            });
        }
    };



}
