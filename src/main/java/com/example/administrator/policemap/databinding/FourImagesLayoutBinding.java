/*
 * Binds the four_images_layout to an ImagesViewModel. imageNum decides which of the four
 * SimpleDraweeViews are visible, and all four share one click listener. Each image's URL is the
 * imageBaseUrl string resource joined with one entry of the view model's smallImageUris list. Each
 * entry is an observable registered in its own slot, so a change to one entry sets only its bit in
 * mDirtyFlags and the next executeBindings reloads just that image. A new view model (bit 16) or
 * invalidateAll (bit 32) recomputes every view.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.util.DataBindingAdapter;
import com.example.administrator.policemap.viewModel.ImagesViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class FourImagesLayoutBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final SimpleDraweeView imageFour;
    public final SimpleDraweeView imageOne;
    public final SimpleDraweeView imageThree;
    public final SimpleDraweeView imageTwo;
    /**
     * Bits 1, 2, 4 and 8 mark a change in list entries 3, 0, 1 and 2; bit 16 is a new view model
     * and 32 a full refresh. Mask 63 covers every bit, and 48 covers the two whole-model bits.
     */
    private long mDirtyFlags = -1L;
    private ImagesViewModel mViewModel;
    private final RelativeLayout mboundView0;

    public FourImagesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, one for each of the first four entries of smallImageUris.
        super(bindingComponent, root, 4);
        // Five tagged views: index 0 is the root RelativeLayout and 1 to 4 are imageOne to
        // imageFour.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        imageFour = (SimpleDraweeView) bindings[4];
        imageFour.setTag(null);
        imageOne = (SimpleDraweeView) bindings[1];
        imageOne.setTag(null);
        imageThree = (SimpleDraweeView) bindings[3];
        imageThree.setTag(null);
        imageTwo = (SimpleDraweeView) bindings[2];
        imageTwo.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies inside every mask executeBindings tests, so setting it alone refreshes
            // all views.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((ImagesViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ImagesViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // Only this bit, or a full refresh, re-reads imageNum and mClickShowImage; they are
            // not observed, so later changes to them show only after another setViewModel or
            // invalidateAll.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ImagesViewModel getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Slot numbers do not follow list order: slot 0 is entry 3 (imageFour), slot 1 entry 0
        // (imageOne), slot 2 entry 1 (imageTwo), slot 3 entry 2 (imageThree). An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                if (onChangeSmallImageUri3((ObservableField) object, fieldId)) {
                    result = true;
                }
                break;
            case 1:
                if (onChangeSmallImageUri0((ObservableField) object, fieldId)) {
                    result = true;
                }
                break;
            case 2:
                if (onChangeSmallImageUri1((ObservableField) object, fieldId)) {
                    result = true;
                }
                break;
            case 3:
                if (onChangeSmallImageUri2((ObservableField) object, fieldId)) {
                    result = true;
                }
                break;
        }
        return result;
    }

    /**
     * This handler and the three after it set their bit only for field id 0; any other id is
     * reported as not handled.
     */
    private boolean onChangeSmallImageUri3(ObservableField<String> observableField, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    private boolean onChangeSmallImageUri0(ObservableField<String> observableField, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    private boolean onChangeSmallImageUri1(ObservableField<String> observableField, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    private boolean onChangeSmallImageUri2(ObservableField<String> observableField, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change made during this pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImagesViewModel viewModel = mViewModel;
        View.OnClickListener viewModelClickShowImage = null;
        int imageNum = 0;
        boolean isFourImages = false;
        boolean isNoImage = false;
        boolean isOneImage = false;
        boolean isThreeImages = false;
        int imageOneVisibility = 0;
        int imageTwoVisibility = 0;
        int imageThreeVisibility = 0;
        int imageFourVisibility = 0;
        ArrayList<ObservableField<String>> smallImageUris = null;
        ObservableField<String> smallImageUriField0 = null;
        ObservableField<String> smallImageUriField1 = null;
        ObservableField<String> smallImageUriField2 = null;
        ObservableField<String> smallImageUriField3 = null;
        String smallImageUri0 = null;
        String smallImageUri1 = null;
        String smallImageUri2 = null;
        String smallImageUri3 = null;
        String imageOneUrl = null;
        String imageTwoUrl = null;
        String imageThreeUrl = null;
        String imageFourUrl = null;
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 48) != 0) {
                if (viewModel != null) {
                    viewModelClickShowImage = viewModel.mClickShowImage;
                    imageNum = viewModel.imageNum;
                }
                isFourImages = imageNum == 4;
                isNoImage = imageNum == 0;
                if ((dirtyFlags & 48) != 0) {
                    // These branch bits gate the later tests: 0x10000 (not four images) enables
                    // the isThreeImages check and 0x4000 (not zero images) enables isOneImage, so
                    // each comparison runs only when the shortcut answer is unknown.
                    dirtyFlags = isFourImages ? dirtyFlags | 0x800 | 0x20000 : dirtyFlags | 0x400 | 0x10000;
                }
                if ((dirtyFlags & 48) != 0) {
                    dirtyFlags = isNoImage ? dirtyFlags | 0x2000 | 0x8000 : dirtyFlags | 0x1000 | 0x4000;
                }
                imageFourVisibility = isFourImages ? View.VISIBLE : View.GONE;
                imageOneVisibility = isNoImage ? View.GONE : View.VISIBLE;
            }
            if (viewModel != null) {
                // The list is read on every pass, but each entry is fetched only under its own
                // mask, for example 49 for entry 3: bit 1 or either whole-model bit.
                smallImageUris = viewModel.smallImageUris;
            }
            if ((dirtyFlags & 49) != 0) {
                if (smallImageUris != null) {
                    // With a null list or a null entry the URI stays null, and the concatenation
                    // below then ends the URL with the text null.
                    smallImageUriField3 = getFromList(smallImageUris, 3);
                }
                // Registering on each pass moves slot 0 to the current list's entry 3, or clears
                // it when there is none.
                updateRegistration(0, smallImageUriField3);
                if (smallImageUriField3 != null) {
                    smallImageUri3 = smallImageUriField3.get();
                }
                imageFourUrl = getRoot().getResources().getString(R.string.imageBaseUrl) + smallImageUri3;
            }
            if ((dirtyFlags & 50) != 0) {
                if (smallImageUris != null) {
                    smallImageUriField0 = getFromList(smallImageUris, 0);
                }
                updateRegistration(1, smallImageUriField0);
                if (smallImageUriField0 != null) {
                    smallImageUri0 = smallImageUriField0.get();
                }
                imageOneUrl = getRoot().getResources().getString(R.string.imageBaseUrl) + smallImageUri0;
            }
            if ((dirtyFlags & 52) != 0) {
                if (smallImageUris != null) {
                    smallImageUriField1 = getFromList(smallImageUris, 1);
                }
                updateRegistration(2, smallImageUriField1);
                if (smallImageUriField1 != null) {
                    smallImageUri1 = smallImageUriField1.get();
                }
                imageTwoUrl = getRoot().getResources().getString(R.string.imageBaseUrl) + smallImageUri1;
            }
            if ((dirtyFlags & 56) != 0) {
                if (smallImageUris != null) {
                    smallImageUriField2 = getFromList(smallImageUris, 2);
                }
                updateRegistration(3, smallImageUriField2);
                if (smallImageUriField2 != null) {
                    smallImageUri2 = smallImageUriField2.get();
                }
                imageThreeUrl = getRoot().getResources().getString(R.string.imageBaseUrl) + smallImageUri2;
            }
        }
        // only evaluated when the image count is not 0
        if ((dirtyFlags & 0x4000) != 0) {
            isOneImage = imageNum == 1;
        }
        // only evaluated when the image count is not 4
        if ((dirtyFlags & 0x10000) != 0) {
            isThreeImages = imageNum == 3;
        }
        if ((48 & dirtyFlags) != 0) {
            // Tracing these rules: imageNum 3 shows images one to three and hides four; 2 shows
            // one and two; 1 shows only one; 0 hides all. A count outside 0 to 4, such as 5, shows
            // only one and two, because image three needs 3 or 4 and image four needs exactly 4.
            boolean hideImageTwo = isNoImage ? true : isOneImage;
            boolean showImageThree = isFourImages ? true : isThreeImages;
            if ((48 & dirtyFlags) != 0) {
                dirtyFlags = hideImageTwo ? dirtyFlags | 0x200 : dirtyFlags | 0x100;
            }
            if ((48 & dirtyFlags) != 0) {
                dirtyFlags = showImageThree ? dirtyFlags | 0x80 : dirtyFlags | 0x40;
            }
            imageTwoVisibility = hideImageTwo ? View.GONE : View.VISIBLE;
            imageThreeVisibility = showImageThree ? View.VISIBLE : View.GONE;
        }
        // Visibility and the shared click listener are written only on whole-model passes; a
        // single entry change touches only that image's source.
        if ((48 & dirtyFlags) != 0) {
            this.imageFour.setVisibility(imageFourVisibility);
            this.imageFour.setOnClickListener(viewModelClickShowImage);
            this.imageOne.setVisibility(imageOneVisibility);
            this.imageOne.setOnClickListener(viewModelClickShowImage);
            this.imageThree.setVisibility(imageThreeVisibility);
            this.imageThree.setOnClickListener(viewModelClickShowImage);
            this.imageTwo.setVisibility(imageTwoVisibility);
            this.imageTwo.setOnClickListener(viewModelClickShowImage);
        }
        // Each image gets its full URL from DataBindingAdapter.setImageBitMap when its entry's bit
        // or a whole-model bit is set.
        if ((49 & dirtyFlags) != 0) {
            DataBindingAdapter.setImageBitMap(this.imageFour, imageFourUrl);
        }
        if ((50 & dirtyFlags) != 0) {
            DataBindingAdapter.setImageBitMap(this.imageOne, imageOneUrl);
        }
        if ((56 & dirtyFlags) != 0) {
            DataBindingAdapter.setImageBitMap(this.imageThree, imageThreeUrl);
        }
        if ((52 & dirtyFlags) != 0) {
            DataBindingAdapter.setImageBitMap(this.imageTwo, imageTwoUrl);
        }
    }

    public static FourImagesLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil.inflate inflates the layout and returns this binding for it.
     */
    public static FourImagesLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.four_images_layout, root, attachToRoot, bindingComponent);
    }

    public static FourImagesLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FourImagesLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the layout is inflated detached and then passed to bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.four_images_layout, null, false), bindingComponent);
    }

    public static FourImagesLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FourImagesLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name four_images_layout fails with a RuntimeException showing
        // the tag found.
        if ("layout/four_images_layout_0".equals(view.getTag())) {
            return new FourImagesLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
