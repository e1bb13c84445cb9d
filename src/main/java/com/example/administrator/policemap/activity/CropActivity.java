/*
 * Lets the user pick an image, optionally crop it, preview it as a small bitmap and upload it as
 * the user's avatar. The intent extra type chooses the path: with 1 the picked image is used
 * directly, otherwise it goes through the crop library and comes back under a separate request
 * code. handleCrop stores the chosen Uri in imageUri, writes the bitmap to nowImage.png in a cache
 * directory and shows it. The finish menu item calls RxUtil.uploadImage and, with the image name
 * that yields, asks the server to record that name for the current username, showing the view
 * model's progress flag during both steps.
 */
package com.example.administrator.policemap.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityCropImageBinding;
import com.example.administrator.policemap.httpEntity.ImageEntity;
import com.example.administrator.policemap.httpEntity.SuccessEntity;
import com.example.administrator.policemap.util.BitmapUtil;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.FileUtils;
import com.example.administrator.policemap.util.RxUtil;
import com.example.administrator.policemap.util.SDCardUtils;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.viewModel.CropActivityViewModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.soundcloud.android.crop.Crop;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 该Activity是将图片进行裁剪的角度
 */
public class CropActivity extends BaseActivity {
    private ActivityCropImageBinding mActivityCropImageBinding;
    /**
     * Null until handleCrop receives a result; the finish item treats null as nothing chosen and
     * just closes.
     */
    private Uri imageUri;
    /**
     * Read from the intent extra: 1 skips cropping, any other value, including the default 0,
     * crops first.
     */
    private int type;

    public CropActivityViewModel mCropActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type",0);
        mActivityCropImageBinding = DataBindingUtil.setContentView(this ,R.layout.activity_crop_image);
        mCropActivityViewModel = new CropActivityViewModel(this);
        mActivityCropImageBinding.setViewModel(mCropActivityViewModel);
        initView();
    }

    private void initView(){
        setSupportActionBar(mActivityCropImageBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.choose:/**选择图片进入*/
                // Fresco's memory and disk caches are cleared before each pick, so images it shows
                // afterwards are loaded again rather than taken from cached copies.
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.clearCaches();
                Crop.pickImage(CropActivity.this);
                break;
            case R.id.finish:/**上传并修稿 头像的名字*/
                // With no image chosen the item only closes the activity; the break still leads to
                // the superclass call below.
                if (imageUri == null){
                    finish();
                    break;
                }
                mCropActivityViewModel.isShowProgressBar.set(true);
                RxUtil.uploadImage(this, mCropActivityViewModel.isShowProgressBar, true, new Action1<String>() {
                    @Override
                    public void call(String imageName) {
                        // The progress flag is set again for the second request; ErrorAction also
                        // gets the flag so a failure in this step can update it.
                        mCropActivityViewModel.isShowProgressBar.set(true);
                        // The rename request runs on a new thread and its result is handled on the
                        // main thread, where the toast and flag update run. The flag is cleared on
                        // any response, but the toast appears only when success equals 1.
                        httpApiService.changeImageName(new ImageEntity.Request(imageName, SharePreferenceUtil.getUsername()))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<SuccessEntity>() {
                                    @Override
                                    public void call(SuccessEntity successEntity) {
                                        mCropActivityViewModel.isShowProgressBar.set(false);
                                        if (successEntity.getSuccess() == 1)
                                        {
                                            Toast.makeText(CropActivity.this, "头像更换成功！", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },new ErrorAction("改变头像名字",mCropActivityViewModel.isShowProgressBar));
                    }
                });
                break;
        }
        // Every case reaches this call, so the superclass's return value, not true, is what this
        // method reports.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            // With type 1 the pick intent itself goes to handleCrop, which then takes the picked
            // image from its data.
            if (type == 1) handleCrop(resultCode, result);
            else beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            // Crop results are handled whatever the result code; handleCrop only checks that the
            // intent is not null.
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // The crop output always goes to the same file named cropped in the app cache directory,
        // replacing the previous one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (result != null) {
            // Type 1 takes the picked Uri straight from the intent; otherwise the crop library's
            // output Uri is read from it.
            imageUri = type == 1 ? result.getData() : Crop.getOutput(result);
            // The Uri is turned into a file path and decoded with the arguments 80 and 80; that
            // bitmap is both saved as nowImage.png and shown in the preview.
            Bitmap bitmap = BitmapUtil.getBitmapFromFile(FileUtils.getRealFilePath(this, imageUri), 80, 80);
            FileUtils.saveBitmap(bitmap, SDCardUtils.getCacheDir(this)+"/nowImage.png");
            mActivityCropImageBinding.resultImage.setImageBitmap(bitmap);
        }
    }
}
