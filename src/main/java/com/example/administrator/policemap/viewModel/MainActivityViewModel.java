/*
 * Creates the four tab view models (message, sign-in, app and me) and holds the title and current
 * tab, starting on the message tab. The constructor also sends the stored versionCode to
 * changeApp. A result of 1 persists a canUpdate flag, sets MeViewModel.canUpdate and shows an
 * update dialog. Confirming the dialog starts a background download only on Wi-Fi, and otherwise
 * shows a toast pointing to the Me tab.
 */
package com.example.administrator.policemap.viewModel;

import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.Toast;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.ResultEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DownloadAppUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivityViewModel extends BaseViewModel {
    /**
     * These tab ids are the values stored in nowTab; MESSAGE is the initial tab.
     */
    public static final int MESSAGE = 1;
    public static final int SIGN_IN = 2;
    public static final int APP = 3;
    public static final int ME = 4;
    public MessageViewModel mMessageViewModel;
    public SignInViewModel mSignInViewModel;
    public AppViewModel mAppViewModel;
    public MeViewModel mMeViewModel;
    public final ObservableField<String> title = new ObservableField<>("消息");
    public final ObservableInt nowTab = new ObservableInt(MESSAGE);

    public MainActivityViewModel(final BaseActivity activity) {
        super(activity);
        mMessageViewModel = new MessageViewModel(activity);
        mSignInViewModel = new SignInViewModel(activity);
        mAppViewModel = new AppViewModel(activity, 1);
        // mMeViewModel is built before the request is made, because the response callback writes
        // its canUpdate field.
        mMeViewModel = new MeViewModel(activity);
        // 检查是否有新版本
        BaseActivity.httpApiService.changeApp(new ResultEntity(SharePreferenceUtil.getIntNoUserName("versionCode",1)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mBaseActivity.bindToLifecycle())
                .subscribe(new Action1<ResultEntity>() {
                    @Override
                    public void call(ResultEntity response) {
                        if (response.getResult()==1){
                            // The flag is written to unscoped preferences as well as to the live
                            // MeViewModel.
                            SharePreferenceUtil.commitBooleanNoUserName("canUpdate",true);
                            mMeViewModel.canUpdate.set(true);
                            ToastUtil.showDialog(mBaseActivity,"有新版本是否更新？","更新需要10M左右的流量，所以最好在wifi下更新！", new Action1<DialogInterface>() {
                                @Override
                                public void call(DialogInterface dialogInterface) {
                                    // The download starts only when DataUtil.isWifi reports Wi-Fi;
                                    // otherwise the user is shown a toast instead.
                                    if (DataUtil.isWifi(mBaseActivity)){
                                        DownloadAppUtils.downloadForAutoInstall(mBaseActivity,mBaseActivity.getString(R.string.serverUrl) + "RedHat/app.apk","红马甲更新.apk","",false);
                                        Toast.makeText(mBaseActivity,"更新将在后台进行，您可以在通知栏进行查看！",
                                                Toast.LENGTH_LONG).show();
                                    }else {
                                        Toast.makeText(mBaseActivity,"目前没有连上wifi，如确认要更新请到\"我\"界面下更新！",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                    }
                }, new ErrorAction("查看更新",null));
    }


}
