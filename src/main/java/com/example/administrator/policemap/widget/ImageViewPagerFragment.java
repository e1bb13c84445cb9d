/*
 * Shows a list of image names in a full-screen, transparent dialog with a pager. Callers pass
 * images, imageNum and nowImage through the setters before showing. onCreateView hands them to
 * ImageViewPagerViewModel, which builds one item view model per non-empty name by prefixing
 * R.string.imageBaseUrl. The view model tracks the selected page through MyViewPagerListener. The
 * fields are saved and restored across recreation, and an RxBus event 9 received while the view
 * exists dismisses the dialog.
 */
package com.example.administrator.policemap.widget;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.databinding.ImageViewPagerBinding;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.RxUtil;
import com.example.administrator.policemap.viewModel.ImageViewPagerActivityViewModel;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.ItemView;

import rx.functions.Action1;

public class ImageViewPagerFragment extends RxDialogFragment {
    private ImageViewPagerBinding mImageViewPagerBinding;
    private ImageViewPagerViewModel mImageViewPagerViewModel;

    private int imageNum = 0;
    private int nowImage = 0;

    private ArrayList<String> images;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        Window window = dialog.getWindow();

        // Removing the window background and decor padding lets the pager reach the screen edges
        // once width and height are set to MATCH_PARENT below.
        window.setBackgroundDrawableResource(R.color.none);

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog gets no setter calls, so it takes them back from the saved state.
        if (savedInstanceState != null) {
            images = savedInstanceState.getStringArrayList("images");
            imageNum = savedInstanceState.getInt("imageNum");
            nowImage = savedInstanceState.getInt("nowImage");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the fragment fields, that is the values from the setters or the last restore, not
        // the page the view model is showing now.
        outState.putStringArrayList("images", images);
        outState.putInt("imageNum", imageNum);
        outState.putInt("nowImage", nowImage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        mImageViewPagerBinding = DataBindingUtil.inflate(inflater, R.layout.image_view_pager, null, false);

        // images must be non-null here because the view model iterates it.
        mImageViewPagerViewModel = new ImageViewPagerViewModel(((BaseActivity) getActivity()), images, imageNum, nowImage);
        mImageViewPagerBinding.setViewModel(mImageViewPagerViewModel);

        clickDismiss();

        return mImageViewPagerBinding.getRoot();
    }

    public void clickDismiss() {
        // bindToLifecycle ends this subscription at the matching lifecycle event, which is
        // onDestroyView for a subscription made in onCreateView. As a result, event 9 only
        // dismisses while the view exists.
        RxBus.getDefault().toObservable(9, Integer.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        dismiss();
                    }
                });
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public void setNowImage(int nowImage) {
        this.nowImage = nowImage;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    static public class ImageViewPagerViewModel extends BaseViewModel {
        /**
         * imageNum is stored as given and never recounted from the list.
         */
        public final ObservableInt imageNum = new ObservableInt(0);
        public final ObservableInt nowImage = new ObservableInt(0);
        public final ItemView singleItemView =
                ItemView.of(BR.viewModel, R.layout.image_view_pager_item);
        public final ObservableArrayList<ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel> mViewPagerViewModels =
                new ObservableArrayList<>();
        /**
         * Keeps nowImage equal to the page the user last selected in the pager.
         */
        public final MyViewPagerListener mMyViewPagerListener = new MyViewPagerListener(new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                nowImage.set(position);
            }
        });
        public ArrayList<String> images;

        public ImageViewPagerViewModel(BaseActivity baseActivity, ArrayList<String> images, int imageNum, final int nowImage) {
            super(baseActivity);

            this.images = images;
            this.imageNum.set(imageNum);

            for (String imageName : images) {
                // Empty names are skipped, so page positions count only the remaining entries. For
                // example, names [a, "", b] give two pages, and b sits at position 1.
                if (!TextUtils.isEmpty(imageName))
                    mViewPagerViewModels.add(new ImageViewPagerActivityViewModel.ImageViewPagerItemViewModel(mBaseActivity, mBaseActivity.getString(R.string.imageBaseUrl) + imageName));
            }

            // The starting page is applied through RxUtil.timer with 100 rather than at once, so
            // nowImage holds 0 until that callback runs. The callback captures the final nowImage
            // parameter, not the observable field of the same name.
            RxUtil.timer(100, new Action1() {
                @Override
                public void call(Object o) {
                    ImageViewPagerViewModel.this.nowImage.set(nowImage);
                }
            });
        }
    }
}
