/*
 * Shows the attendance record screen: onCreate inflates the layout through data binding, creates a
 * SignRecordActivityViewModel for this activity and binds it, then initView sets the toolbar title
 * and turns on the up arrow.
 */
package com.example.administrator.policemap.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivitySignRecordBinding;
import com.example.administrator.policemap.viewModel.SignRecordActivityViewModel;

public class SignRecordActivity extends BaseActivity {

    private ActivitySignRecordBinding mActivitySignRecordBinding;
    public SignRecordActivityViewModel mSignRecordActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivitySignRecordBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_record);
        // The view model is created and bound before initView, so the layout has its data by the
        // time the toolbar is set up.
        mSignRecordActivityViewModel = new SignRecordActivityViewModel(this);
        mActivitySignRecordBinding.setViewModel(mSignRecordActivityViewModel);
        initView();
    }

    private void initView() {
        mActivitySignRecordBinding.toolBar.setTitle("考勤记录");
        setSupportActionBar(mActivitySignRecordBinding.toolBar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
    }

}
