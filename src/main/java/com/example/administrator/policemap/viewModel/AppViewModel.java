/*
 * Builds a bindable list of app shortcut items from an AppEntity read from shared preferences, and
 * the type code sets which items appear and what a tap does. Type 1 shows only the items currently
 * chosen for display, in their saved order, and ends with an "all apps" entry that opens
 * AppChangeActivity for a result. Types 2 and 3 list every item and set isSelected. In type 3 a
 * tap toggles the item's choose flag and adds or removes its id in the shared AppEntity. In other
 * types a tap runs the item's own click action. update() rebuilds the list from preferences.
 */
package com.example.administrator.policemap.viewModel;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.activity.AppChangeActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.entity.AppEntity;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.widget.MyItemViewSelector;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class AppViewModel extends BaseViewModel {
    public ObservableBoolean isSelected = new ObservableBoolean(false);
    public final ObservableList<AppViewModel.AppItemViewModel> dataItems = new ObservableArrayList<>();
    public ItemViewSelector<AppViewModel.AppItemViewModel> dataItemView;
    /**
     * Loaded in init; items of type 3 change this same object through their back-reference to this
     * view model.
     */
    public AppEntity appEntity;
    public int type;

    public AppViewModel(BaseActivity baseActivity, int type) {
        super(baseActivity);
        this.type = type;
        // Uses a single view type and binds every item to app_item through the viewModel variable.
        dataItemView = new MyItemViewSelector<AppViewModel.AppItemViewModel>(1) {

            @Override
            public void select(ItemView itemView, int position, AppViewModel.AppItemViewModel item) {
                itemView.set(BR.viewModel, R.layout.app_item);
            }
        };
        init();
    }

    public void init() {
        appEntity = SharePreferenceUtil.getModule("appEntity", AppEntity.class);
        // A comma-separated list of indexes into the item list, e.g. "2,0" shows item 2 and then
        // item 0. The loop below reads getNowShowItemSize entries of it, so the list must hold at
        // least that many.
        String[] order = appEntity.getNowShowItemNumbers().split(",");
        if (type == 1) {
            for (int i = 0; i < appEntity.getNowShowItemSize(); i++) {
                // No parent is passed because items of type 1 never toggle their choose state.
                dataItems.add(new AppViewModel.AppItemViewModel(mBaseActivity, type, appEntity.getAppItemEntityList().get(Integer.parseInt(order[i])), null));
            }
        } else if (type == 2 || type == 3) {
            for (AppEntity.AppItemEntity appItemEntity : appEntity.getAppItemEntityList()) {
                dataItems.add(new AppViewModel.AppItemViewModel(mBaseActivity, type, appItemEntity, this));
            }
        }
        if (type == 1) {
            // Adds an item with id -1 and type 0. The click handler checks for id -1 and opens
            // AppChangeActivity instead of running an item action.
            dataItems.add(new AppViewModel.AppItemViewModel(mBaseActivity, 0, new AppEntity.AppItemEntity(true, -1, R.drawable.icon, "全部应用", null), null));
        }
        if (type == 2 || type == 3) {
            isSelected.set(true);
        }
    }

    public void update() {
        // Cleared first because init only appends, so items would otherwise appear twice.
        dataItems.clear();
        init();
    }

    public static class AppItemViewModel extends BaseViewModel {
        public final ObservableField<AppEntity.AppItemEntity> appItemEntity = new ObservableField<>();
        public int type;
        public Drawable icon;
        private AppViewModel appViewModel;

        public AppItemViewModel(BaseActivity context, int type, AppEntity.AppItemEntity appItemEntity, AppViewModel appViewModel) {
            super(context);
            this.type = type;
            this.appItemEntity.set(appItemEntity);
            this.appViewModel = appViewModel;
            // The drawable is resolved once from the item's resource id when the item is created.
            icon = mBaseActivity.getResources().getDrawable(appItemEntity.getItemIcon());
        }

        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appItemEntity.get().getItemId() == -1) {
                    // Request code 2 marks this result for the activity that started it.
                    mBaseActivity.startActivityForResult(new Intent(mBaseActivity, AppChangeActivity.class), 2);
                } else {
                    if (type == 3) {
                        if (appItemEntity.get().isChoose()) {
                            appItemEntity.get().setChoose(false);
                            // The parent is non-null here because init passes this for types 2 and
                            // 3.
                            appViewModel.appEntity.deleteShowItem(appItemEntity.get().getItemId());
                        } else {
                            appItemEntity.get().setChoose(true);
                            appViewModel.appEntity.addShowItem(appItemEntity.get().getItemId());
                        }
                        // The field still holds the same entity object, so the mutation above
                        // fires no change on its own. This call makes bound views re-read the
                        // choose state.
                        appItemEntity.notifyChange();
                    } else {
                        appItemEntity.get().executeClick(mBaseActivity);
                    }
                }
            }
        };
    }
}
