/*
 * Holds the login screen state. On construction it restores the remember-password and auto-login
 * flags and the saved credentials from preferences, and may log in at once. login() sends the
 * username and password to the API. Result codes 1 to 3 show an error toast. Result 4 stores the
 * credentials when either flag is on, saves the cleaned token in preferences and
 * RetrofitInit.token, seeds the local message store, saves the user entity, unit name and
 * otherTopUnitId, and then opens MainActivity and finishes. Request errors go to ErrorAction
 * together with the progress flag.
 */
package com.example.administrator.policemap.viewModel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.administrator.policemap.activity.LoginActivity;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.entity.AppEntity;
import com.example.administrator.policemap.httpEntity.InfoForPolice;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.retrofit2.RetrofitInit;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginViewModel extends BaseViewModel {

    public ObservableBoolean isRememberPassword = new ObservableBoolean(false);
    public ObservableBoolean isAutoLogin = new ObservableBoolean(false);
    public ObservableField<String> usernameObservable = new ObservableField<>("");
    public ObservableField<String> passwordObservable = new ObservableField<>("");
    public ObservableBoolean isShowProgressBar = new ObservableBoolean(false);
    private String username = "";
    private String password = "";
    private LoginActivity mLoginActivity;

    public LoginViewModel(LoginActivity mContext) {
        this.mLoginActivity = mContext;
        init();
    }

    public void init() {
        boolean rememberPassword = SharePreferenceUtil.getBooleanNoUserName("isRememberPassword", false);
        boolean autoLogin = SharePreferenceUtil.getBooleanNoUserName("isAutoLogin", false);
        String savedUsername = SharePreferenceUtil.getStringNoUserName("username", "");
        String savedPassword = SharePreferenceUtil.getStringNoUserName("password", "");
        // Saved credentials fill the fields only when remembering is on; the private copies are
        // set too, because login() reads those and not the observables.
        if (rememberPassword) {
            isRememberPassword.set(rememberPassword);
            usernameObservable.set(savedUsername);
            passwordObservable.set(savedPassword);
            username = usernameObservable.get();
            password = passwordObservable.get();
        }
        // Auto-login uses whatever was restored above; if remembering was off, both fields are
        // empty and login() only shows the incomplete-input toast.
        if (autoLogin) {
            isAutoLogin.set(true);
            login();
        }
    }

    /**
     * These setters keep the private fields that login() checks in step with the user's input.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void login() {
        // TextUtils.isEmpty treats both null and "" as missing, so neither value reaches the
        // request.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            isShowProgressBar.set(true);
            BaseActivity.httpApiService.login(new LoginEntity(username, password))
                    //后台执行所在的线程
                    .subscribeOn(Schedulers.newThread())
                    //返回主线程
                    .observeOn(AndroidSchedulers.mainThread())
                    //Activity生命周期与Rxjava事件序列等生命周期绑定
                    .compose(mLoginActivity.bindToLifecycle())
                    .subscribe(new Action1<LoginEntity.Response>() {
                        @Override
                        public void call(LoginEntity.Response result) {
                            // The progress bar is hidden before any result branch runs; result
                            // values other than 1 to 4 trigger nothing further.
                            isShowProgressBar.set(false);

                            if (result.getResult() == 1) {
                                Toast.makeText(mLoginActivity, "用户名错误", Toast.LENGTH_SHORT).show();
                            }
                            if (result.getResult() == 2) {
                                Toast.makeText(mLoginActivity, "密码错误", Toast.LENGTH_SHORT).show();
                            }
                            if (result.getResult() == 3) {
                                Toast.makeText(mLoginActivity, "审核未通过", Toast.LENGTH_SHORT).show();
                            }
                            if (result.getResult() == 4) {
                                // Credentials are written with the NoUserName variants, and only
                                // when either flag is set; setUsername then runs before the
                                // commitString and commitInt writes below.
                                if (isRememberPassword.get() || isAutoLogin.get()) {
                                    SharePreferenceUtil.commitStringNoUserName("username", username);
                                    SharePreferenceUtil.commitStringNoUserName("password", password);
                                }
                                SharePreferenceUtil.setUsername(username);
                                // Line breaks are stripped from the token, so "abc\ndef" becomes
                                // "abcdef"; the same cleaned value goes into RetrofitInit.token.
                                SharePreferenceUtil.commitString("token", result.getToken().replace("\n", "").replace("\r", ""));
                                RetrofitInit.token = result.getToken().replace("\n", "").replace("\r", "");
                                //初始化信息数据
                                initData();
                                Toast.makeText(mLoginActivity, "登陆成功", Toast.LENGTH_SHORT).show();
                                // GracefulTitleListItemViewModel reads this "user" module to
                                // choose its initially selected unit.
                                SharePreferenceUtil.saveModule("user", result.getUserEntity());
                                SharePreferenceUtil.commitString("unitName", result.getUnitName());
                                SharePreferenceUtil.commitInt("otherTopUnitId", result.getOtherTopUnitId());
                                Intent intent = new Intent(mLoginActivity, MainActivity.class);
                                mLoginActivity.startActivity(intent);
                                mLoginActivity.finish();
                            }
                        }
                    }, new ErrorAction("登陆", isShowProgressBar));

        } else {
            Toast.makeText(mLoginActivity, "请输入完整的信息", Toast.LENGTH_SHORT).show();
        }
    }

    //初始化信息数据
    private void initData() {
        // Only whether the stored value is null matters here; when it is null, a fresh AppEntity
        // is saved.
        Object appEntity = SharePreferenceUtil.getModule("appEntity", MessageEntity.Messages.class);
        if (appEntity == null) {
            SharePreferenceUtil.saveModule("appEntity", new AppEntity());
        }
        Object messageOne = SharePreferenceUtil.getModule("messageOne", MessageEntity.Messages.class);
        // A missing messageOne means the store was never seeded, so all four message slots are
        // written together and a welcome message is added to messageOne.
        if (messageOne == null) {
            SharePreferenceUtil.saveModule("messageOne", new MessageEntity.Messages());
            SharePreferenceUtil.saveModule("messageTwo", new MessageEntity.Messages());
            SharePreferenceUtil.saveModule("messageThree", new InfoForPolice.Response());
            SharePreferenceUtil.saveModule("messageFour", new InfoForPolice.Response());
            DataUtil.addOneMessage(new MessageEntity("欢迎", DateUtils.getNowString("yyyy-MM-dd HH:mm:ss"),
                    "恭喜您成为了一名红马甲，希望您能为社会做出更多的贡献！"), "messageOne");
        }
    }

}
