/*
 * Sets up shared services when the app process starts. onCreate stores the HTTP API service in a
 * static field, initializes shared preferences, Fresco and RxBus, and then runs an empty database
 * setup hook. Code that reads httpApiService relies on onCreate having run first.
 */
package com.example.administrator.policemap.base;

import android.app.Application;

import com.example.administrator.policemap.retrofit2.HttpApiService;
import com.example.administrator.policemap.retrofit2.RetrofitInit;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;

//全局单例Application 包含 架构主体 网络请求接口 和 数据库（暂未加入）的处理
public class BaseApplication extends Application {

    /**
     * Static, and null until onCreate assigns it; every reader shares this one instance.
     */
    public static HttpApiService httpApiService;

    @Override
    public void onCreate() {
        super.onCreate();

        initEntity();
        /**
         * 初始化数据库（暂未使用）
         */
        setupDatabase();
    }


    /**
     * 初始化各种架构
     */
    private void initEntity() {

        //网络请求接口
        httpApiService = RetrofitInit.getInstance(this);
        //初始化sp文件
        SharePreferenceUtil.init(this);
        //Fresco 初始化
        Fresco.initialize(this.getApplicationContext());
        //RxBus
        RxBus.getDefault();

    }

    /**
     * 数据库初始化（空实现）
     */
    protected static void setupDatabase() {
    }

}
