/*
 * Backs the screen that composes or edits a graceful post. It holds the typed title and content
 * and up to four image slots, and sends the result to the server. init fills the slots from an
 * existing post's pipe-separated mainImg. addImage copies a picked image into the cache directory
 * as a big and a small PNG and fills the next slot, while deleteImage replaces every slot with
 * lists carried in an Intent. sendGraceful checks the text, uploads local images first, builds the
 * mainImg string and calls sendGrace, which posts a new entry or, when type is 3, changes the
 * existing one; bigImageUris[i] is paired with slot i throughout.
 */
package com.example.administrator.policemap.viewModel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.httpEntity.ImageListEntity;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.ReplyForInfoEntity;
import com.example.administrator.policemap.httpEntity.ResultEntity;
import com.example.administrator.policemap.util.BitmapUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.FileUtils;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SDCardUtils;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 风采简介的title和content绑定，
 * 图片加减处理，
 * 发送风采简介。根据type判断使用的网络请求方法，type=3为修改，其余为发送
  */

public class SendGracefulViewModel extends BaseViewModel {
    //当前图片个数
    public final ObservableInt imageNum = new ObservableInt(0);
    //是否显示progress
    public final ObservableBoolean isShowProgressBar = new ObservableBoolean(false);
    //小图地址，共4个，空字符串表示没有图片
    public final ArrayList<ObservableField<String>> smallImageUris = new ArrayList<>();
    //大图地址，本地{file://name.png} 服务器{http://url}
    public final ArrayList<String> bigImageUris = new ArrayList<>();
    //风采简介标题
    private String title = "";
    //风采简介内容
    private String content = "";
    //调用此构造器的type，3为重新编辑修改，其余为发送
    private int type;
    /**
     * Number of small images loaded from the existing post in init; sendGraceful compares it with
     * imageNum to tell whether images were removed when nothing new is uploaded.
     */
    private int initNum;
    /**
     * Post being edited; null, or without infoForPatrolEntity, when composing a new one.
     */
    public GracefulEntity.Graceful mGraceful;

    /**
     * type and mGraceful are stored before init runs because init reads mGraceful.
     */
    public SendGracefulViewModel(BaseActivity baseActivity ,int type, GracefulEntity.Graceful graceful) {
        super(baseActivity);
        mGraceful = graceful;
        this.type=type;
        init();
    }

    /**
     * 初始化时确定显示几张图片，根据mGraceful处理title,content,mainImg
     */
    public void init(){
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Drops Fresco's memory and disk caches before the slots are filled, so images are fetched
        // again rather than served from earlier entries.
        imagePipeline.clearCaches();
        // The four slots match the four parts sendImages takes; an empty string marks an empty
        // slot.
        for (int i = 0; i<4;i++){
            smallImageUris.add(new ObservableField<>(""));
        }
        if (mGraceful!=null&&mGraceful.infoForPatrolEntity!=null){
            title = mGraceful.infoForPatrolEntity.infoTitle;
            content = mGraceful.infoForPatrolEntity.content;
            // For example "a_big.png|a_small.png|" splits into two names (split drops the trailing
            // empty piece), giving one big URL, slot 0 set to the base URL plus "a_small.png", and
            // i = 1.
            String[] imagePaths = mGraceful.infoForPatrolEntity.mainImg.split("\\|");
            int i = 0;
            for (String s:imagePaths){
                // Names are told apart only by suffix; a name matching neither is skipped, and
                // only small names advance the slot index.
                if (s.contains("_big.png")){
                    bigImageUris.add(mBaseActivity.getString(R.string.imageBaseUrl)+s);
                }
                if (s.contains("_small.png")){
                    smallImageUris.get(i).set(mBaseActivity.getString(R.string.imageBaseUrl)+s);
                    i++;
                }
            }
            initNum = i;
            imageNum.set(i);
        }
    }

    /**
     * Takes imageNum from the "imageNum" extra (0 if absent), empties bigImageUris and every slot,
     * and reads "bigImages" and "smallImages" back in order only when the count is non-zero; slots
     * past the end of smallImages stay empty.
     */
    public void deleteImage(Intent intent){
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearCaches();
        imageNum.set(intent.getIntExtra("imageNum",0));
        bigImageUris.clear();
        for (ObservableField<String> s:smallImageUris){
            s.set("");
        }
        if (imageNum.get()!=0){
            bigImageUris.addAll(intent.getStringArrayListExtra("bigImages"));
            ArrayList<String> smallImages =  intent.getStringArrayListExtra("smallImages");
            for (int i = 0 ; i < smallImages.size();i++){
                smallImageUris.get(i).set(smallImages.get(i));
            }
        }
    }

    /**
     * The copy runs on a new thread and the result is applied on the main thread. The new small
     * image goes into slot imageNum, so with four slots imageNum must be below 4 when this is
     * called.
     */
    public void addImage(final Uri uri){
        isShowProgressBar.set(true);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                long now = System.currentTimeMillis();
                String cacheDir = SDCardUtils.getCacheDir(mBaseActivity);
                // Both files share the current millisecond as their name, and the emitted value is
                // the path without suffix, so the subscriber can rebuild both names.
                String bigUrl = cacheDir+"/"+now+"_big.png";
                String smallUrl = cacheDir+"/"+now+"_small.png";
                InputStream inputStream = null;
                try {
                    inputStream = mBaseActivity.getContentResolver().openInputStream(uri);
                    FileUtils.writeFile(bigUrl,inputStream);
                    // The small file is made from the big file just written, so these two writes
                    // must stay in this order.
                    FileUtils.saveBitmap(BitmapUtil.getSmallBitmap(bigUrl),smallUrl);
                    subscriber.onNext(cacheDir+"/"+now);
                } catch (FileNotFoundException e) {
                    // Only a missing source reaches onError, where ErrorAction takes over and is
                    // handed isShowProgressBar.
                    subscriber.onError(e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        isShowProgressBar.set(false);
                        bigImageUris.add("file://" + s+"_big.png");
                        smallImageUris.get(imageNum.get()).set("file://" + s+"_small.png");
                        imageNum.set(imageNum.get()+1);
                    }
                }, new ErrorAction("添加图片", isShowProgressBar));
    }

    /**
     * 此方法中根据type发送不同状态风采简介，确定中是否添加还包含图片
     * type=3修改mGraceful,其余新建
     */
    public void sendGraceful() {
        final GracefulEntity gracefulEntity = new GracefulEntity();
        final LoginEntity.UserEntity userEntity = SharePreferenceUtil.getModule("user",LoginEntity.UserEntity.class);
        gracefulEntity.createTime = DateUtils.longToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
        // Checks run in this order and stop at the first failure: both fields non-empty, title
        // under 10 characters (a 10-character title is rejected), content under 500.
        if (TextUtils.isEmpty(content)||TextUtils.isEmpty(title)){
            Toast.makeText(mBaseActivity, "请输入完整信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (title.length()>=10){
            Toast.makeText(mBaseActivity, "标题太长请精简", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.length()>=500){
            Toast.makeText(mBaseActivity, "内容太长请精简", Toast.LENGTH_SHORT).show();
            return;
        }
        // The address falls back to "无地址" both when nothing is stored and when the stored value is
        // empty.
        String nowAddress = SharePreferenceUtil.getString("nowAddress","无地址");
        gracefulEntity.content = content;
        gracefulEntity.infoTitle = title;
        gracefulEntity.locForBaidu = TextUtils.isEmpty(nowAddress)?"无地址":nowAddress;

        //初始化图片
        List<RequestBody> requestBodyes = new ArrayList<>();
        // add(i, …) below inserts before these nulls instead of replacing them, so local images
        // come first. With two local images the list becomes [b0, b1, null, null, null, null], and
        // get(0) to get(3) yield b0, b1, null, null.
        for (int i = 0; i<4;i++){
            requestBodyes.add(null);
        }
        int i = 0;
        String filePath;
        boolean isSendImage = false;
        for (ObservableField<String> stringObservableField : smallImageUris){
            Log.d("SendGracefulViewModel",stringObservableField.get());
            if (stringObservableField.get().contains("file://")){//文件名等于时间戳
                filePath = stringObservableField.get().replace("file://","");
                Log.d("SendGracefulViewModel",filePath);
                requestBodyes.add(i,RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath)));
                isSendImage = true;
                i++;
            }
        }
        isShowProgressBar.set(true);
        if (isSendImage){
            // The subscription is bound to the activity lifecycle by bindToLifecycle, and
            // ErrorAction receives the progress flag on failure.
            BaseActivity.httpApiService.sendImages(requestBodyes.get(0),requestBodyes.get(1),requestBodyes.get(2),requestBodyes.get(3))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseActivity.<ImageListEntity>bindToLifecycle())
                    .subscribe(new Action1<ImageListEntity>() {
                        @Override
                        public void call(ImageListEntity imageListEntity) {
                            // The isEmpty guard treats a null or empty start the same, so the
                            // string begins with the first returned name; each name is followed by
                            // "|".
                            String mainImg = gracefulEntity.mainImg;
                            for(String imageName : imageListEntity.getImageList()){
                                mainImg = (TextUtils.isEmpty(mainImg)?"":mainImg)+imageName + "|";
                            }
                            // Images already on the server are appended as big|small pairs with
                            // the base URL stripped, pairing bigImageUris[i] with slot i; this
                            // relies on both lists sharing one order.
                            for (int i = 0; i< bigImageUris.size();i++){
                                if (bigImageUris.get(i).contains("http://")){//已在服务器上的图片
                                    mainImg = mainImg + bigImageUris.get(i).replace(mBaseActivity.getString(R.string.imageBaseUrl),"") + "|" + smallImageUris.get(i).get().replace(mBaseActivity.getString(R.string.imageBaseUrl),"") +"|";
                                }
                            }
                            // The cache directory is emptied only after the upload has succeeded,
                            // since the local files were its source.
                            FileUtils.deleteAllFiles(new File(SDCardUtils.getCacheDir(mBaseActivity)));
                            gracefulEntity.mainImg = mainImg;
                            sendGrace(gracefulEntity,userEntity.patrolId);
                        }
                    }, new ErrorAction("上传图片", isShowProgressBar));
        }else{
            isShowProgressBar.set(true);
            // With no local image a changed count means images were removed, so mainImg is rebuilt
            // from the remaining pairs; removing one of two loaded images gives initNum 2,
            // imageNum 1 and a single "big|small|" entry.
            if (initNum!=imageNum.get()){
                String mainImg = "";
                for (int i1 = 0; i1< bigImageUris.size(); i1++){
                    mainImg = mainImg + bigImageUris.get(i1).replace(mBaseActivity.getString(R.string.imageBaseUrl),"") + "|" + smallImageUris.get(i1).get().replace(mBaseActivity.getString(R.string.imageBaseUrl),"") +"|";
                }
                gracefulEntity.mainImg = mainImg;
                sendGrace(gracefulEntity,userEntity.patrolId);
            }else{
                // Count unchanged: the original mainImg is sent as it was, or an empty string for
                // a new post.
                if (mGraceful!=null&&mGraceful.infoForPatrolEntity!=null){
                    gracefulEntity.mainImg = mGraceful.infoForPatrolEntity.mainImg;
                }else {
                    gracefulEntity.mainImg = "";
                }
                sendGrace(gracefulEntity,userEntity.patrolId);
            }
        }
    }

    /**
     * Any type other than 3 posts a new entry with infoId 0 and the type as infoType; the reply's
     * infoId is read as a status, 1 meaning sent and 5 meaning banned words, and any other value
     * only hides the progress bar.
     */
    public void sendGrace(GracefulEntity gracefulEntity,int patrolId){
        if (type!=3){
            gracefulEntity.notes = "";
            gracefulEntity.infoId = 0;
            gracefulEntity.infoType = (byte) type;
            gracefulEntity.patrolId = patrolId;
            BaseActivity.httpApiService.putGracefulEntity(gracefulEntity).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseActivity.<ReplyForInfoEntity.Request>bindToLifecycle())
                    .subscribe(new Action1<ReplyForInfoEntity.Request>() {
                        @Override
                        public void call(ReplyForInfoEntity.Request request) {
                            isShowProgressBar.set(false);
                            if (request.getInfoId()==1){
                                Toast.makeText(mBaseActivity, "发送成功", Toast.LENGTH_SHORT).show();
                                mBaseActivity.finish();
                            }else{
                                if (request.getInfoId()==5){
                                    Toast.makeText(mBaseActivity,"发送失败，您发送的内容中包含非法词汇", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new ErrorAction("发送风采",isShowProgressBar));
        }else{
            // Editing reuses the existing post's infoId, so mGraceful and its infoForPatrolEntity
            // must be non-null when type is 3.
            gracefulEntity.infoId = mGraceful.infoForPatrolEntity.infoId;
            BaseActivity.httpApiService.changeGraceful(gracefulEntity).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseActivity.<ResultEntity>bindToLifecycle())
                    .subscribe(new Action1<ResultEntity>() {
                        @Override
                        public void call(ResultEntity resultEntity) {
                            isShowProgressBar.set(false);
                            if (resultEntity.getResult()==1){
                                Toast.makeText(mBaseActivity,"修改成功", Toast.LENGTH_SHORT).show();
                                // Posts 8 with value 1 on RxBus before the activity finishes.
                                RxBus.getDefault().post(8,1);
                                mBaseActivity.finish();
                            }else{
                                if (resultEntity.getResult()==5){
                                    Toast.makeText(mBaseActivity,"修改失败，您的修改中包含非法词汇", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new ErrorAction("修改风采",isShowProgressBar));
        }
    }

    /**
     * Stores the text as given; emptiness and length are checked only in sendGraceful.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
