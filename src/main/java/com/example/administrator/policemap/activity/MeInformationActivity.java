/*
 * Displays the "我的信息" screen. onCreate inflates the layout through data binding, builds a
 * MeInformationActivityViewModel tied to this activity and attaches it to the binding. initView
 * then titles the toolbar, installs it as the action bar and shows the up arrow.
 */
package com.example.administrator.policemap.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityMeInformationBinding;
import com.example.administrator.policemap.viewModel.MeInformationActivityViewModel;

public class MeInformationActivity extends BaseActivity {

    private ActivityMeInformationBinding mActivityMeInformationBinding;
    /**
     * Public, so other classes holding a reference to this activity can reach the view model
     * directly.
     */
    public MeInformationActivityViewModel mMeInformationActivityViewModel;

    /**
     * 生命周期方法 只会调用一次，一般用于绑定 和 初始化放法
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityMeInformationBinding = DataBindingUtil.setContentView(this, R.layout.activity_me_information);
        mMeInformationActivityViewModel = new MeInformationActivityViewModel(this);
        mActivityMeInformationBinding.setViewModel(mMeInformationActivityViewModel);
        initView();
    }

    private void initView() {
        mActivityMeInformationBinding.toolBar.setTitle("我的信息");
        // The next line relies on getSupportActionBar returning the toolbar installed here, so
        // this call has to come first.
        setSupportActionBar(mActivityMeInformationBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
