/*
 * Backs a full-screen image pager. It reads the image count, the big and small path lists and the
 * starting index from the launching Intent, and builds one page model for each non-empty big path.
 * MyViewPagerListener keeps the "n/total" title in step with the page being shown. deleteNowImage
 * removes the current image from all three lists and from disk. It then reports the remaining
 * count, the deleted indices and the remaining paths back to the caller with result code 2.
 */
package com.example.administrator.policemap.viewModel;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.util.FileUtils;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.RxUtil;
import com.example.administrator.policemap.widget.MyViewPagerListener;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.ItemView;

import rx.functions.Action1;

public class ImageViewPagerActivityViewModel extends BaseViewModel {
    public final ObservableInt imageNum = new ObservableInt(0);
    public final ObservableInt nowImage = new ObservableInt(0);
    public ArrayList<String> bigImages = new ArrayList<>();
    public ArrayList<String> smallImages = new ArrayList<>();
    public final ObservableField<String> title = new ObservableField<>("");
    public final ArrayList<Integer> deleteNum = new ArrayList<>();
    public final ItemView singleItemView = ItemView.of(BR.viewModel, R.layout.image_view_pager_item);
    public final ObservableArrayList<ImageViewPagerItemViewModel> mViewPagerViewModels = new ObservableArrayList<>();
    public final MyViewPagerListener mMyViewPagerListener = new MyViewPagerListener(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
            nowImage.set(integer);
            // The title is 1-based: page index 2 of 5 images shows "3/5".
            title.set(nowImage.get()+1+"/"+imageNum.get());
        }
    });

    public ImageViewPagerActivityViewModel(BaseActivity activity) {
        super(activity);
        Intent intent = activity.getIntent();
        init(intent);
    }

    public void init(final Intent intent) {
        imageNum.set(intent.getIntExtra("imageNum", 0));
        bigImages = intent.getStringArrayListExtra("bigImages");
        smallImages = intent.getStringArrayListExtra("smallImages");
        // The title is set before nowImage is moved, so it first reads "1/total"; the pager
        // listener corrects it once the page changes.
        title.set(nowImage.get()+1+"/"+imageNum.get());
        for (String bigImage : bigImages) {
            // A path for which TextUtils.isEmpty is true gets no page.
            if(!TextUtils.isEmpty(bigImage))
                mViewPagerViewModels.add(new ImageViewPagerItemViewModel(mBaseActivity, bigImage));
        }

        // 延迟设置当前页，等待ViewPager完成初始化
        RxUtil.timer(100, new Action1() {
            @Override
            public void call(Object o) {
                nowImage.set(intent.getIntExtra("nowImage",0));
        }});

    }

    public void deleteNowImage() {
        // Each entry is an index into the lists as they stood at that deletion; for example,
        // deleting index 1 twice from [a,b,c] records [1,1] and removes b, then c.
        deleteNum.add(nowImage.get());
        imageNum.set(imageNum.get() - 1);
        Intent intent = new Intent();
        intent.putExtra("imageNum", imageNum.get());
        intent.putExtra("deleteNum", deleteNum);
        // When the last image is deleted, the activity finishes with a result carrying only
        // imageNum and deleteNum.
        if (imageNum.get() == 0) {
            mBaseActivity.setResult(2, intent);
            mBaseActivity.finish();
        } else {
            // The same index is removed from the big list, the small list and the page models so
            // they stay aligned; the removed paths are then passed to FileUtils.deleteFile.
            String bigImagePath = bigImages.remove(nowImage.get());
            String smallImagePath = smallImages.remove(nowImage.get());
            FileUtils.deleteFile(bigImagePath);
            FileUtils.deleteFile(smallImagePath);
            mViewPagerViewModels.remove(nowImage.get());
            // After a deletion the view returns to the first page; with 3 images, one deletion
            // leaves the title "1/2".
            nowImage.set(0);
            intent.putExtra("bigImages", bigImages);
            intent.putExtra("smallImages", smallImages);
            // The result is set again on each deletion, so the caller receives the state after the
            // latest one when the activity finishes.
            mBaseActivity.setResult(2, intent);
            title.set(nowImage.get()+1+"/"+imageNum.get());
        }
    }

    public static class ImageViewPagerItemViewModel extends BaseViewModel {
        public String image;
        public ImageViewPagerItemViewModel(BaseActivity mBaseActivity, String image) {
            super(mBaseActivity);
            this.image = image;
        }
        public View.OnClickListener mClickDismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a page posts the value 1 under bus code 9.
                RxBus.getDefault().post(9, 1);
            }
        };
    }

}
