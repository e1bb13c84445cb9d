/*
 * Builds the HttpApiService used for server calls by joining two pieces in getInstance. The first
 * is an OkHttp client whose interceptor stamps each request with a JSON Accept header and the
 * current token. The second is a Retrofit builder with the server base URL, the RxJava call
 * adapter and the Gson converter. getNACObservable separately supplies an Observable that starts
 * work off the main thread and delivers on it.
 */
package com.example.administrator.policemap.retrofit2;

import android.app.Application;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitInit {
    /**
     * The interceptor reads this at send time, not when the client is built, so assigning a new
     * token affects later requests on services already created. Until it is set, requests carry an
     * empty token header.
     */
    public static String token = "";

    public static OkHttpClient.Builder provideOkHttpClient() {
        //OkHttp 3中可以加入自定义的Interceptor
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Accept", "application/json")
                        .header("token", token);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        return clientBuilder;
    }

    public static Retrofit.Builder provideRetrofit(Application application) {
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.serverUrl) + "Red/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }

    public static HttpApiService getInstance(BaseApplication baseApplication) {
        // Each call builds a new OkHttpClient and Retrofit, each with its own connection pool.
        return provideRetrofit(baseApplication)
                .client(provideOkHttpClient().build())
                .build()
                .create(HttpApiService.class);
    }

    /**
     * 添加线程管理并绑定生命周期
     */
    public static Observable getNACObservable(BaseActivity baseActivity) {
        // Observable.just emits its one placeholder on the new thread chosen by subscribeOn, and
        // observeOn hands it to the main thread. The activity's lifecycle transformer is applied
        // last, so it wraps the main-thread delivery.
        return Observable.just(new Object()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).compose(baseActivity.<Object>bindToLifecycle());
    }

}
