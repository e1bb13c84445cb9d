/*
 * Runs in one of two modes picked by the "type" extra, default 1: mode 1 is task booking and any
 * other value is choosing a police room. The mode it was started with stays in the field type,
 * while PlaceActivityViewModel keeps a type of its own that can change. In mode 1, when the view
 * model's type reads 2, the up button and the back key set it back to 1, clear its tree list and
 * restore the title instead of closing. Data returned by a child activity is passed on to this
 * screen's caller with result code 2, and the screen closes.
 */
package com.example.administrator.policemap.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityPlaceBinding;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoPostEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.viewModel.PlaceActivityViewModel;

public class PlaceActivity extends BaseActivity {

    private ActivityPlaceBinding mActivityPlaceBinding;
    public PlaceActivityViewModel mPlaceActivityViewModel;
    /**
     * Start mode, read once in onCreate and never reassigned here; not to be confused with
     * mPlaceActivityViewModel.type.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        mActivityPlaceBinding = DataBindingUtil.setContentView(this, R.layout.activity_place);
        mPlaceActivityViewModel = new PlaceActivityViewModel(this, type);
        mActivityPlaceBinding.setViewModel(mPlaceActivityViewModel);
        initView();
    }

    private void initView() {
        changeTitle(type == 1 ? "任务预约" : "请选择警务室");
        // Both views are brought to the front so they are drawn over any sibling views that share
        // their parent layout.
        mActivityPlaceBinding.calendarView.bringToFront();
        mActivityPlaceBinding.progressBar.bringToFront();
        setSupportActionBar(mActivityPlaceBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Public, so code outside this class can retitle the toolbar.
     */
    public void changeTitle(String title) {
        mActivityPlaceBinding.toolBar.setTitle(title);
    }

    /**
     * Hands the entity straight to the calendar view's own setDate.
     */
    public void changeCalendarView(MissionInfoPostEntity missionInfoPostEntity) {
        mActivityPlaceBinding.calendarView.setDate(missionInfoPostEntity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Only start mode 1 with view model type 2 steps back. Start mode 2 always
                // finishes, and so does start mode 1 when the view model type is already 1.
                if (mPlaceActivityViewModel.type.get() == 2 && type == 1) {
                    mPlaceActivityViewModel.type.set(1);
                    mPlaceActivityViewModel.mTreeRecycleViewViewModel.clean();
                    changeTitle("任务预约");
                } else {
                    finish();
                }
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data, as when a child closes without setting a result, is ignored and this screen
        // stays open. Request and result codes are not checked, so any child that returns data
        // takes this path.
        if (data != null) {
            UnitBaseEntity unitBaseEntity = data.getParcelableExtra("unitBaseEntity");
            MissionInfoEntity missionInfoEntity = data.getParcelableExtra("missionEntity");
            Intent intent = new Intent();
            intent.putExtra("missionEntity", missionInfoEntity);
            intent.putExtra("unitBaseEntity", unitBaseEntity);
            // Both extras are copied under the same keys they arrived with, so this activity's
            // caller reads them as it would from the child.
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Uses the same step-back rule as the up button, but only on the key-down event of the
        // back key. Every other key, event or state goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mPlaceActivityViewModel.type.get() == 2 && type == 1) {
            mPlaceActivityViewModel.type.set(1);
            mPlaceActivityViewModel.mTreeRecycleViewViewModel.clean();
            changeTitle("任务预约");
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
