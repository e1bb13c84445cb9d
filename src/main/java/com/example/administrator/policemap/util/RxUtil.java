package com.example.administrator.policemap.util;

import android.databinding.ObservableBoolean;

import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.httpEntity.ImageEntity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxUtil {

    /**
     * Runs the action on the main thread after the delay.
     */
    public static void timer(long milliseconds, Action1<? super Long> action) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    /**
     * Uploads the image CropActivity saved as nowImage.png in the cache dir, as the avatar
     * (imageUploadIcon) when isIcon is set, otherwise as a plain image, and hands the name the
     * server stored it under to onUploaded. The flag is cleared when the upload ends.
     */
    public static void uploadImage(BaseActivity baseActivity, final ObservableBoolean isShowProgressBar, final boolean isIcon, Action1<String> onUploaded) {
        final File file = new File(SDCardUtils.getCacheDir(baseActivity) + "/nowImage.png");
        Observable.just(file)
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<File, Observable<ImageEntity>>() {
                    @Override
                    public Observable<ImageEntity> call(File file) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        return isIcon ? BaseActivity.httpApiService.imageUploadIcon(requestBody)
                                : BaseActivity.httpApiService.image(requestBody);
                    }
                })
                .map(new Func1<ImageEntity, String>() {
                    @Override
                    public String call(ImageEntity imageEntity) {
                        return imageEntity.getImageName();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<String>bindToLifecycle())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (isShowProgressBar != null) {
                            isShowProgressBar.set(false);
                        }
                    }
                })
                .subscribe(onUploaded, new ErrorAction(isIcon ? "上传头像" : "上传图片", isShowProgressBar));
    }
}
