/*
 * Displays a pager of images with a toolbar and a delete action. The layout is bound to a data
 * view model that holds the images and to a nested UI view model. The UI view model's click
 * handler asks for confirmation and then tells the data view model to delete the image now shown.
 */
package com.example.administrator.policemap.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityImageViewPagerBinding;
import com.example.administrator.policemap.util.ToastUtil;
import com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel;

import rx.functions.Action1;

public class ImageViewPagerActivity extends BaseActivity {
    private ActivityImageViewPagerBinding mActivityImageViewPagerBinding;

    public ImageViewPagerActivityViewModel mImageViewPagerActivityViewModel;
    public ImageViewPagerActivityUIViewModel mImageViewPagerActivityUIViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityImageViewPagerBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_view_pager);

        // The UI view model calls back into this field, so it must be assigned before any delete
        // click can arrive.
        mImageViewPagerActivityViewModel = new ImageViewPagerActivityViewModel(this);
        mImageViewPagerActivityUIViewModel = new ImageViewPagerActivityUIViewModel(this);

        mActivityImageViewPagerBinding.setViewModel(mImageViewPagerActivityViewModel);
        mActivityImageViewPagerBinding.setUiViewModel(mImageViewPagerActivityUIViewModel);

        initView();
    }

    private void initView() {
        setSupportActionBar(mActivityImageViewPagerBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Keeps the activity so that its listener can show a dialog in that context and reach the data
     * view model.
     */
    public static class ImageViewPagerActivityUIViewModel{
        private ImageViewPagerActivity mImageViewPagerActivity;

        public ImageViewPagerActivityUIViewModel(ImageViewPagerActivity imageViewPagerActivity){
            mImageViewPagerActivity = imageViewPagerActivity;

        }

        public View.OnClickListener onClickDeleteImage = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion happens only inside the callback passed to the dialog, not on the click
                // itself.
                ToastUtil.showDialog(mImageViewPagerActivity,"提示","是否删除该图片",new Action1<DialogInterface>() {
                    @Override
                    public void call(DialogInterface dialogInterface) {
                        mImageViewPagerActivity.mImageViewPagerActivityViewModel.deleteNowImage();
                    }
                });
            }
        };
    }
}
