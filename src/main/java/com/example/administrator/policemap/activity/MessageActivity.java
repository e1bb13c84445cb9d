/*
 * Shows one of four message categories, chosen by the integer "type" extra of the launching
 * intent, which defaults to 1 when it is absent. The same value is handed to
 * MessageActivityViewModel and also picks the toolbar title, so the list and its heading always
 * come from one number.
 */
package com.example.administrator.policemap.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityMessageBinding;
import com.example.administrator.policemap.viewModel.MessageActivityViewModel;

public class MessageActivity extends BaseActivity {

    private ActivityMessageBinding mActivityMessageBinding;
    public MessageActivityViewModel mMessageActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityMessageBinding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        // The raw type is passed on with no range check, so an unknown value such as 9 reaches the
        // view model unchanged.
        mMessageActivityViewModel = new MessageActivityViewModel(this, getIntent().getIntExtra("type", 1));
        mActivityMessageBinding.setViewModel(mMessageActivityViewModel);
        initView();
    }

    private void initView() {
        // Type 1 gives "红马甲秘书", 2 "考勤提醒" and 3 "巡防通知", and any other value, e.g. 0 or 7, falls
        // through to "巡防预警". Each branch re-reads the extra with the same default of 1, so a
        // missing extra gives "红马甲秘书".
        mActivityMessageBinding.toolBar.setTitle(getIntent().getIntExtra("type", 1) == 1 ? "红马甲秘书" :
                getIntent().getIntExtra("type", 1) == 2 ? "考勤提醒" : getIntent().getIntExtra("type", 1) == 3 ? "巡防通知" : "巡防预警");
        setSupportActionBar(mActivityMessageBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
