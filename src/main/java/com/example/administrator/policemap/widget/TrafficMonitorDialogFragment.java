/*
 * Shows a title-less dialog whose buttons each open a web address for one place of a
 * TrafficUseEntity. The entity is passed in through setTrafficUseEntity, and onCreateView then
 * wraps it in a TrafficMonitorViewModel bound to the layout. On a click, the view model turns the
 * button into a place name, looks up that place's URL and starts a view intent from the hosting
 * activity.
 */
package com.example.administrator.policemap.widget;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.databinding.TrafficMonitorDialogFragmentBinding;
import com.example.administrator.policemap.entity.TrafficUseEntity;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

public class TrafficMonitorDialogFragment extends RxDialogFragment {
    public TrafficMonitorViewModel trafficMonitorViewModel;
    private TrafficMonitorDialogFragmentBinding trafficMonitorDialogFragmentBinding;
    private TrafficUseEntity trafficUseEntity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, which happens
        // only after this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        trafficMonitorDialogFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.traffic_monitor_dialog_fragment, null, false);
        // Reads the entity stored by setTrafficUseEntity, so that setter must run before the view
        // is created, since the constructor reads the entity's places at once; the host activity
        // must also be a BaseActivity for the cast.
        trafficMonitorViewModel = new TrafficMonitorViewModel((BaseActivity) getActivity(), trafficUseEntity);
        trafficMonitorDialogFragmentBinding.setViewModel(trafficMonitorViewModel);
        return trafficMonitorDialogFragmentBinding.getRoot();
    }

    /**
     * Only stores the reference; it reaches a view model on the next onCreateView.
     */
    public void setTrafficUseEntity(TrafficUseEntity trafficUseEntity) {
        this.trafficUseEntity = trafficUseEntity;
    }


    public static class TrafficMonitorViewModel extends BaseViewModel {
        public TrafficUseEntity trafficUseEntity;
        /**
         * Four flags, all false until the constructor sets them.
         */
        public Boolean[] isVisible = {false, false, false, false};


        public TrafficMonitorViewModel(BaseActivity baseActivity, TrafficUseEntity trafficUseEntity) {
            super(baseActivity);
            this.trafficUseEntity = trafficUseEntity;
            // The loop stops one short of the place count: with three places, indices 0 and 1
            // become true while 2 and 3 stay false.
            for (int i = 0; i < trafficUseEntity.getPlaces().length - 1; i++) {
                isVisible[i] = true;
            }
        }


        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button ids map to place indices 0 to 4 in order, and the place name is then the
                // key into getUrlTwoMap for the address to open.
                String place = null;
                switch (v.getId()) {
                    case R.id.button_one:
                        place = trafficUseEntity.getPlaces()[0];
                        break;
                    case R.id.button_two:
                        place = trafficUseEntity.getPlaces()[1];
                        break;
                    case R.id.button_three:
                        place = trafficUseEntity.getPlaces()[2];
                        break;
                    case R.id.button_four:
                        place = trafficUseEntity.getPlaces()[3];
                        break;
                    case R.id.button_five:
                        place = trafficUseEntity.getPlaces()[4];
                        break;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(trafficUseEntity.getUrlTwoMap().get(place));
                intent.setData(content_url);
                // Started from the activity held by the base view model, so the viewer opens on
                // top of it.
                mBaseActivity.startActivity(intent);
            }
        };
    }
}
