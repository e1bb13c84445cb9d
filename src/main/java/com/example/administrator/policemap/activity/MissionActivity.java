/*
 * Lists the tasks that can be booked for one unit. The launching intent carries a parcelable
 * UnitBaseEntity under "unitBaseEntity", which is cast and passed with this activity to
 * MissionActivityViewModel and bound to the layout. The toolbar is then titled "请选择要预约的任务" and
 * given an up arrow.
 */
package com.example.administrator.policemap.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityMissionBinding;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.viewModel.MissionActivityViewModel;

public class MissionActivity extends BaseActivity {

    private ActivityMissionBinding mActivityMissionBinding;
    private MissionActivityViewModel mMissionActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityMissionBinding = DataBindingUtil.setContentView(this, R.layout.activity_mission);
        // If the extra is missing, getParcelableExtra returns null and the view model receives
        // null, because nothing here checks for it.
        mMissionActivityViewModel = new MissionActivityViewModel(this, (UnitBaseEntity) getIntent().getParcelableExtra("unitBaseEntity"));
        mActivityMissionBinding.setViewModel(mMissionActivityViewModel);
        initView();
    }

    private void initView() {
        mActivityMissionBinding.toolBar.setTitle("请选择要预约的任务");
        setSupportActionBar(mActivityMissionBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
