package com.example.administrator.policemap.base;

import android.os.Bundle;

import com.example.administrator.policemap.retrofit2.HttpApiService;
import com.example.administrator.policemap.util.AppManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

//所有Activity的父类 提供生命周期绑定 网络请求接口 和 Activity栈管理
public class BaseActivity extends RxAppCompatActivity {

    /**
     * The one service BaseApplication creates; taken again in onCreate in case the application
     * was created after this class was first loaded.
     */
    public static HttpApiService httpApiService = BaseApplication.httpApiService;

    //上次按返回键的时间，用于两次返回退出
    protected long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpApiService = BaseApplication.httpApiService;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
