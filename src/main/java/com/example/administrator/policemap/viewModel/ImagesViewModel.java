/*
 * Splits a "|"-separated path string into big-image paths and up to four bindable thumbnail paths,
 * telling them apart by the "_big.png" and "_small.png" substrings. Tapping a thumbnail opens
 * ImageViewPagerFragment on the big images, starting at that thumbnail's index.
 */
package com.example.administrator.policemap.viewModel;

import android.databinding.ObservableField;
import android.view.View;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.widget.ImageViewPagerFragment;

import java.util.ArrayList;

public class ImagesViewModel extends BaseViewModel{
    public final ArrayList<String> bigImageUris = new ArrayList<>();
    public final ArrayList<ObservableField<String>> smallImageUris = new ArrayList<>();
    public int imageNum;

    public ImagesViewModel(BaseActivity activity, String images) {
        super(activity);
        // All four slots are created with "" up front, so the layout can bind four thumbnails even
        // when fewer images exist.
        for(int i=0;i<4;i++){
            smallImageUris.add(new ObservableField<>(""));
        }
        // 图片地址以"|"分隔，按后缀区分大图和小图
        String[] imagePaths = images.split("\\|");
        // j is both the next thumbnail slot and the running count of small images.
        int j = 0;
        for(String image :imagePaths ){
            if(image.contains("_big.png"))
                bigImageUris.add(image);
            if(image.contains("_small.png"))
                smallImageUris.get(j++).set(image);
        }
        // Only small images are counted; "a_big.png|a_small.png|b_big.png|b_small.png" gives 2.
        imageNum = j;

    }

    public View.OnClickListener mClickShowImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageViewPagerFragment fragment = new ImageViewPagerFragment();
            fragment.setImageNum(imageNum);
            fragment.setImages(bigImageUris);
            // The id of the tapped view picks the starting page from 0 to 3; any other id leaves
            // the fragment's own default.
            switch (v.getId()){
                case R.id.image_one:
                    fragment.setNowImage(0);
                    break;
                case R.id.image_two:
                    fragment.setNowImage(1);
                    break;
                case R.id.image_three:
                    fragment.setNowImage(2);
                    break;
                case R.id.image_four:
                    fragment.setNowImage(3);
                    break;
            }

            fragment.show(mBaseActivity.getSupportFragmentManager(),"imageViewPagerFragment");
        }
    };
}
