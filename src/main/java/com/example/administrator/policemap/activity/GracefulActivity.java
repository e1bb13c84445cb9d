/*
 * Shows a list screen whose mode is an int from 1 to 4, read from the starting intent, and keeps
 * the toolbar title, the add button and the list in step with that mode. A data view model and a
 * nested UI view model are both bound to the layout. The UI view model reaches back through the
 * activity to retitle the toolbar and to tell the list view model to switch mode and reload. Modes
 * 3 and 4 are sub-views of 1 and 2, so back or up from them switches to the parent mode instead of
 * leaving. The list is also refreshed on every resume.
 */
package com.example.administrator.policemap.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityGracefulBinding;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.viewModel.GracefulActivityViewModel;
import com.example.administrator.policemap.widget.MyMoreDialogFragment;

public class GracefulActivity extends BaseActivity {
    private ActivityGracefulBinding mActivityGracefulBinding;

    /**
     * Public so that the UI view model can reach its mGracefulListViewModel when the mode changes.
     */
    public GracefulActivityViewModel mGracefulActivityViewModel;
    public GracefulActivityUIViewModel mGracefulActivityUIViewModel;
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mode defaults to 1 when the starting intent carries no "type" extra.
        type = getIntent().getIntExtra("type",1);

        mActivityGracefulBinding = DataBindingUtil.setContentView(this, R.layout.activity_graceful);

        mGracefulActivityViewModel = new GracefulActivityViewModel(this,type);
        // Created after the binding is set, because its changeTitle writes to
        // mActivityGracefulBinding's toolbar through this activity.
        mGracefulActivityUIViewModel = new GracefulActivityUIViewModel(this,type);

        mActivityGracefulBinding.setViewModel(mGracefulActivityViewModel);
        mActivityGracefulBinding.setUiViewModel(mGracefulActivityUIViewModel);

        initView();
    }

    private void initView() {
        // Titles the toolbar from the starting mode before the toolbar becomes the action bar.
        mGracefulActivityUIViewModel.changeTitle();

        setSupportActionBar(mActivityGracefulBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up from mode 3 returns to mode 1 and up from 4 returns to 2, keeping the screen
                // open; mode 1, mode 2 or any other value closes it.
                if(mGracefulActivityUIViewModel.type.get() == 3){
                    mGracefulActivityUIViewModel.changeType(1);
                }else if(mGracefulActivityUIViewModel.type.get() == 4){
                    mGracefulActivityUIViewModel.changeType(2);
                }else{
                    finish();
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Holds the observable mode and the click handlers used by the layout, and keeps the activity
     * so that a mode change can update both the toolbar and the list.
     */
    public static class GracefulActivityUIViewModel{
        public ObservableInt type = new ObservableInt(1);
        private GracefulActivity mGracefulActivity;

        public View.OnClickListener onClickAdd = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only modes 1 and 2 open an add dialog, each with its own dialog kind; in modes 3
                // and 4 the button does nothing.
                if(type.get() == 1){
                    DataUtil.showDialogFragment(view, mGracefulActivity,MyMoreDialogFragment.ADD_GRACEFUL_ONE);
                }
                if(type.get() == 2){
                    DataUtil.showDialogFragment(view, mGracefulActivity,MyMoreDialogFragment.ADD_GRACEFUL_TWO);
                }
            }
        };

        public GracefulActivityUIViewModel(GracefulActivity gracefulActivity, int type){
            this.type.set(type);


            mGracefulActivity = gracefulActivity;
        }

        /**
         * The observable and the title change first, and then the list view model takes the same
         * mode and reloads, so the reload runs under the new mode.
         */
        public void changeType(int type){
            this.type.set(type);
            changeTitle();
            mGracefulActivity.mGracefulActivityViewModel.mGracefulListViewModel.changeType(type);
            mGracefulActivity.mGracefulActivityViewModel.mGracefulListViewModel.refresh();
        }

        public void changeTitle(){
            // Any mode outside 1 to 4 leaves the title empty.
            String title = "";
            switch (type.get()){
                case 1:
                    title = "巡防风采";
                    break;
                case 2:
                    title = "巡防上报";
                    break;
                case 3:
                    title = "我的风采";
                    break;
                case 4:
                    title = "我的上报";
                    break;
            }
            mGracefulActivity.mActivityGracefulBinding.toolBar.setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen comes back to the foreground, so it reflects
        // changes made while the screen was hidden.
        mGracefulActivityViewModel.mGracefulListViewModel.refresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back mirrors the up button: modes 3 and 4 step back to 1 and 2 and consume the key, and
        // otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(mGracefulActivityUIViewModel.type.get() == 3){
                mGracefulActivityUIViewModel.changeType(1);
            }else if(mGracefulActivityUIViewModel.type.get() == 4){
                mGracefulActivityUIViewModel.changeType(2);
            }else{
                result = super.onKeyDown(keyCode, event);
            }
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
