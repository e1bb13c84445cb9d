/*
 * Connects a message layout to a MessageViewModel and keeps its views in step with the model's
 * observables. Each observable the model exposes has a slot, 0 to 8, and a dirty bit. A change
 * sets that bit through onFieldChange and asks for a rebind. executeBindings then takes a snapshot
 * of the bits and recomputes only the texts, visibilities and click listeners those bits touch.
 * Setting a new view model sets bit 0x200, and invalidateAll sets 0x400; either one makes every
 * group rebind, because every group mask contains 0x600.
 */
package com.example.administrator.policemap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.httpEntity.InfoForPolice;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.viewModel.MessageViewModel;

/**
 * Holds direct references to the layout's views. Bit map for mDirtyFlags: 0x1 messageOneSize, 0x2
 * messageTwo, 0x4 messageThreeSize, 0x8 messageOne, 0x10 messageFour, 0x20 isSelected, 0x40
 * messageTwoSize, 0x80 messageFourSize, 0x100 messageThree, 0x200 viewModel, 0x400 full rebind.
 */
public class MessageBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to binding slots 21 to 28. These are views that have an id but no bound
	 * expression, so they are looked up by id rather than by binding tag.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static{
		// The slot numbers here must match the indices read in the constructor. For example, slot
		// 21 becomes imageOne and slot 22 becomes titleOne.
		sViewsWithIds.put(R.id.image_one, 21);
		sViewsWithIds.put(R.id.title_one, 22);
		sViewsWithIds.put(R.id.image_two, 23);
		sViewsWithIds.put(R.id.title_two, 24);
		sViewsWithIds.put(R.id.image_three, 25);
		sViewsWithIds.put(R.id.title_three, 26);
		sViewsWithIds.put(R.id.image_four, 27);
		sViewsWithIds.put(R.id.title_four, 28);
	}

	// views
	public final FrameLayout circleFour;
	/**
	 * The four circle frames are shown or hidden by whether the matching message count is zero.
	 */
	public final FrameLayout circleOne;
	public final FrameLayout circleThree;
	public final FrameLayout circleTwo;
	public final ImageView imageFour;
	public final ImageView imageOne;
	public final ImageView imageThree;
	public final ImageView imageTwo;
	/**
	 * Root view of the layout; its visibility follows the model's isSelected flag.
	 */
	private final LinearLayout mboundView0;
	private final RelativeLayout mboundView1;
	private final TextView mboundView10;
	private final RelativeLayout mboundView11;
	private final TextView mboundView12;
	private final TextView mboundView13;
	private final TextView mboundView15;
	private final RelativeLayout mboundView16;
	private final TextView mboundView17;
	private final TextView mboundView18;
	private final TextView mboundView2;
	private final TextView mboundView20;
	private final TextView mboundView3;
	private final TextView mboundView5;
	private final RelativeLayout mboundView6;
	private final TextView mboundView7;
	private final TextView mboundView8;
	// variables
	private MessageViewModel mViewModel;
	public final TextView titleFour;
	public final TextView titleOne;
	public final TextView titleThree;
	public final TextView titleTwo;
	// status bit map
	private long mDirtyFlags = 0xffffffffffffffffL;

	/**
	 * Collects every view into a 29-entry array with slots 0 to 28, then casts each entry to its
	 * field. The 9 passed to super is the number of observer slots, matching indices 0 to 8 in
	 * onFieldChange and updateRegistration.
	 */
	public MessageBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 9);
		// mapBindings walks the view tree once. It fills slots 0 to 20 from the layout's binding
		// tags and slots 21 to 28 from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
		// Views bound by expression have their binding tag cleared once captured, which leaves the
		// view tag free for other use.
		this.circleFour = (FrameLayout) bindings[19];
		this.circleFour.setTag(null);
		this.circleOne = (FrameLayout) bindings[4];
		this.circleOne.setTag(null);
		this.circleThree = (FrameLayout) bindings[14];
		this.circleThree.setTag(null);
		this.circleTwo = (FrameLayout) bindings[9];
		this.circleTwo.setTag(null);
		// The id-only views in slots 21 to 28 are read without clearing any tag, since they were
		// found by id, not by tag.
		this.imageFour = (ImageView) bindings[27];
		this.imageOne = (ImageView) bindings[21];
		this.imageThree = (ImageView) bindings[25];
		this.imageTwo = (ImageView) bindings[23];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView10 = (TextView) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView11 = (RelativeLayout) bindings[11];
		this.mboundView11.setTag(null);
		this.mboundView12 = (TextView) bindings[12];
		this.mboundView12.setTag(null);
		this.mboundView13 = (TextView) bindings[13];
		this.mboundView13.setTag(null);
		this.mboundView15 = (TextView) bindings[15];
		this.mboundView15.setTag(null);
		this.mboundView16 = (RelativeLayout) bindings[16];
		this.mboundView16.setTag(null);
		this.mboundView17 = (TextView) bindings[17];
		this.mboundView17.setTag(null);
		this.mboundView18 = (TextView) bindings[18];
		this.mboundView18.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView20 = (TextView) bindings[20];
		this.mboundView20.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (RelativeLayout) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (TextView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (TextView) bindings[8];
		this.mboundView8.setTag(null);
		this.titleFour = (TextView) bindings[28];
		this.titleOne = (TextView) bindings[22];
		this.titleThree = (TextView) bindings[26];
		this.titleTwo = (TextView) bindings[24];
		// Marks the root so the binding object can be found from it later; this has to happen
		// before the first rebind is queued.
		setRootTag(root);
		// Without this first invalidation no view would receive a value until some observable
		// changed.
		invalidateAll();
	}

	/**
	 * Replaces the whole dirty mask with 0x400 rather than OR-ing into it. The 0x400 bit alone is
	 * enough, because every group check in executeBindings masks with 0x600 or wider.
	 */
	@Override
	public void invalidateAll() {
		// The lock is the same monitor that executeBindings and the change handlers use, so no
		// pending bit is lost between them.
		synchronized (this) {
			mDirtyFlags = 0x400L;
		}
		requestRebind();
	}

	/**
	 * Returns true while any dirty bit, including 0x200 or 0x400, is still set and not yet
	 * consumed by executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Accepts only the viewModel variable id and returns false for any other id. Passing an object
	 * that is not a MessageViewModel under that id fails at the cast with ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// viewModel
		case BR.viewModel:
			setViewModel((MessageViewModel) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the model, then sets bit 0x200 so the next pass re-reads every observable from it.
	 * That pass also moves each observer slot over to the new model's fields.
	 */
	public void setViewModel(MessageViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x200L;
		}
		// Tells listeners on this binding that the viewModel property changed; the rebind is then
		// requested separately.
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	/**
	 * Returns the last model passed in, or null before any has been set.
	 */
	public MessageViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Called when an observable registered in slot index reports a change. The index picks the
	 * handler, which must agree with the slot given to updateRegistration in executeBindings. For
	 * example, a change to messageFour arrives as index 4 and sets bit 0x10. An unknown index
	 * returns false.
	 */
	@Override
	protected boolean onFieldChange(final int index, final Object localFieldObj, final int fieldId) {
		switch (index) {
		case 0:
			return onChangeViewModelMessageOneSize((ObservableInt) localFieldObj, fieldId);
		case 1:
			return onChangeViewModelMessageTwo((ObservableField<MessageEntity>) localFieldObj, fieldId);
		case 2:
			return onChangeViewModelMessageThreeSize((ObservableInt) localFieldObj, fieldId);
		case 3:
			return onChangeViewModelMessageOne((ObservableField<MessageEntity>) localFieldObj, fieldId);
		case 4:
			return onChangeViewModelMessageFour(
					(ObservableField<InfoForPolice.Info>) localFieldObj, fieldId);
		case 5:
			return onChangeViewModelIsSelected((ObservableBoolean) localFieldObj, fieldId);
		case 6:
			return onChangeViewModelMessageTwoSize((ObservableInt) localFieldObj, fieldId);
		case 7:
			return onChangeViewModelMessageFourSize((ObservableInt) localFieldObj, fieldId);
		case 8:
			return onChangeViewModelMessageThree((ObservableField<InfoForPolice.Info>) localFieldObj, fieldId);
		}
		return false;
	}

	/**
	 * Reacts only when fieldId is 0, meaning the whole observable changed; it then sets bit 0x1
	 * and returns true so a rebind is scheduled. Any other fieldId is ignored and returns false.
	 */
	private boolean onChangeViewModelMessageOneSize(ObservableInt MessageOneSizeViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same pattern as the size handler, for the messageTwo entity, setting bit 0x2.
	 */
	private boolean onChangeViewModelMessageTwo(
			ObservableField<MessageEntity> MessageTwoViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMessageThreeSize(ObservableInt MessageThreeSizeViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMessageOne(
			ObservableField<MessageEntity> MessageOneViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same fieldId-0 rule; sets 0x10, which later refreshes text views 17 and 18.
	 */
	private boolean onChangeViewModelMessageFour(
			ObservableField<InfoForPolice.Info> MessageFourViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Sets 0x20, which later drives the root view's visibility.
	 */
	private boolean onChangeViewModelIsSelected(
			ObservableBoolean IsSelectedViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMessageTwoSize(ObservableInt MessageTwoSizeViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMessageFourSize(ObservableInt MessageFourSizeViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Sets 0x100, which later refreshes text views 12 and 13 from messageThree.
	 */
	private boolean onChangeViewModelMessageThree(
			ObservableField<InfoForPolice.Info> MessageThreeViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Does the rebinding in two phases: first it reads the values for each dirty group, then it
	 * writes to the views. Values left unread stay at their defaults of null, 0 or false, so a
	 * null model or null entity gives empty text. A count of 0 gives GONE.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes a snapshot of the mask and clears it under the lock. A change that arrives while
		// the views are updating sets a fresh bit and causes another pass instead of being wiped
		// out.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These locals hold the defaults that are used when the model or any object along a read
		// chain is null.
		int viewModelMessageFourSizeGet = 0;
		android.view.View.OnClickListener viewModelMClickEarlyWarning = null;
		String viewModelMessageOneGetContent = null;
		int viewModelMessageTwoSizeVisibility = 0;
		int viewModelMessageOneSizeVisibility = 0;
		android.view.View.OnClickListener viewModelMClickManager = null;
		ObservableField<InfoForPolice.Info> viewModelMessageFour = null;
		int viewModelIsSelectedVisibility = 0;
		MessageViewModel viewModel = mViewModel;
		int viewModelMessageThreeSizeGet = 0;
		ObservableField<InfoForPolice.Info> viewModelMessageThree = null;
		String viewModelMessageThreeSizeString = null;
		String viewModelMessageThreeGetCreateTime = null;
		int viewModelMessageThreeSizeVisibility = 0;
		int viewModelMessageFourSizeVisibility = 0;
		InfoForPolice viewModelMessageFourGetInfoForPolice = null;
		InfoForPolice.Info viewModelMessageThreeGet = null;
		ObservableField<MessageEntity> viewModelMessageTwo = null;
		ObservableInt viewModelMessageFourSize = null;
		String viewModelMessageTwoSizeString = null;
		int viewModelMessageTwoSizeGet = 0;
		android.view.View.OnClickListener viewModelMClickNotification = null;
		ObservableBoolean viewModelIsSelected = null;
		boolean viewModelIsSelectedGet = false;
		ObservableInt viewModelMessageTwoSize = null;
		ObservableInt viewModelMessageOneSize = null;
		String viewModelMessageOneSizeString = null;
		String viewModelMessageFourGetInfoForPoliceGetPageUrl = null;
		android.view.View.OnClickListener viewModelMClickRemind = null;
		MessageEntity viewModelMessageTwoGet = null;
		String viewModelMessageFourGetInfoForPoliceGetCreateTime = null;
		String viewModelMessageFourSizeString = null;
		InfoForPolice viewModelMessageThreeGetInfoForPolice = null;
		int viewModelMessageOneSizeGet = 0;
		MessageEntity viewModelMessageOneGet = null;
		ObservableInt viewModelMessageThreeSize = null;
		String viewModelMessageTwoGetContent = null;
		String viewModelMessageTwoGetCreateTime = null;
		InfoForPolice.Info viewModelMessageFourGet = null;
		String viewModelMessageThreeGetInfoForPoliceGetPageUrl = null;
		ObservableField<MessageEntity> viewModelMessageOne = null;
		String viewModelMessageOneGetCreateTime = null;

		// 0x7ff covers bits 0x1 through 0x400, so the read phase is skipped only when no tracked
		// bit is set.
		if ((dirtyFlags & 0x7ffL) != 0) {

		// Click listeners are read only when the model itself changed or a full rebind was
		// requested. They are plain fields, not observables, so no other bit covers them.
		if ((dirtyFlags & 0x600L) != 0) {

		if (viewModel != null) {
			// read viewModel click listeners
			viewModelMClickRemind = viewModel.mClickRemind;
			viewModelMClickManager = viewModel.mClickManager;
			viewModelMClickEarlyWarning = viewModel.mClickEarlyWarning;
			viewModelMClickNotification = viewModel.mClickNotification;
		}
		}
		// Runs when messageOneSize changed (0x1), the model changed (0x200) or a full rebind was
		// requested (0x400).
		if ((dirtyFlags & 0x601L) != 0) {

		if (viewModel != null) {
			// read viewModelMessageOneSize
			viewModelMessageOneSize = viewModel.messageOneSize;
		}
		// Moves observer slot 0 onto the current observable. Passing null when the model is absent
		// drops the old registration, so a replaced model's counter no longer triggers rebinds.
		updateRegistration(0, viewModelMessageOneSize);
		if (viewModelMessageOneSize != null) {
			// read viewModelMessageOneSize.get()
			viewModelMessageOneSizeGet = viewModelMessageOneSize.get();
		}
		// read viewModelMessageOneSize.get() == 0
		boolean viewModelMessageOneSizeIs0 = (viewModelMessageOneSizeGet==0);
		// Example: a count of 3 gives the text "3" and makes circleOne VISIBLE. A count of 0 gives
		// "0" and hides the circle with GONE.
		viewModelMessageOneSizeString = String.valueOf(viewModelMessageOneSizeGet);
		// Records in the local copy of the mask which visibility branch was chosen; the shared
		// mask is not touched.
		if((dirtyFlags & 0x601L) != 0) {
			if(viewModelMessageOneSizeIs0) {
					dirtyFlags |= 0x4000L;
			}
			else {
					dirtyFlags |= 0x2000L;
			}
		}
			// read viewModelMessageOneSize.get() == 0 ? View.GONE : View.VISIBLE
			viewModelMessageOneSizeVisibility = viewModelMessageOneSizeIs0 ? android.view.View.GONE : android.view.View.VISIBLE;
		}
		// Reads messageTwo's content and createTime only when 0x2, 0x200 or 0x400 is set. Both
		// stay null if the field or its value is null.
		if ((dirtyFlags & 0x602L) != 0) {

		if (viewModel != null) {
			// read viewModelMessageTwo
			viewModelMessageTwo = viewModel.messageTwo;
		}
		// Slot 1 must follow messageTwo so that onFieldChange case 1 sees later replacements of
		// the entity.
		updateRegistration(1, viewModelMessageTwo);


		if (viewModelMessageTwo != null) {
			// read viewModelMessageTwo.get()
			viewModelMessageTwoGet = viewModelMessageTwo.get();
		}
		// Both strings come from the same entity snapshot, so the time and the content always
		// belong to one message.
		if (viewModelMessageTwoGet != null) {
			// read viewModelMessageTwo.get().content
			viewModelMessageTwoGetContent = viewModelMessageTwoGet.content;
			// read viewModelMessageTwo.get().createTime
			viewModelMessageTwoGetCreateTime = viewModelMessageTwoGet.createTime;
		}
		}
		// Same count-to-text and count-to-visibility rule as slot 0, applied to messageThreeSize
		// and circleThree.
		if ((dirtyFlags & 0x604L) != 0) {

		if (viewModel != null) {
			// read viewModelMessageThreeSize
			viewModelMessageThreeSize = viewModel.messageThreeSize;
		}
		updateRegistration(2, viewModelMessageThreeSize);
		if (viewModelMessageThreeSize != null) {
			// read viewModelMessageThreeSize.get()
			viewModelMessageThreeSizeGet = viewModelMessageThreeSize.get();
		}
		viewModelMessageThreeSizeString = String.valueOf(viewModelMessageThreeSizeGet);
		// read viewModelMessageThreeSize.get() == 0
		boolean viewModelMessageThreeSizeIs0 = (viewModelMessageThreeSizeGet==0);
		if((dirtyFlags & 0x604L) != 0) {
			if(viewModelMessageThreeSizeIs0) {
					dirtyFlags |= 0x10000L;
			}
			else {
					dirtyFlags |= 0x8000L;
			}
		}
			// read viewModelMessageThreeSize.get() == 0 ? View.GONE : View.VISIBLE
			viewModelMessageThreeSizeVisibility = viewModelMessageThreeSizeIs0 ? android.view.View.GONE : android.view.View.VISIBLE;
		}
		// Reads messageOne's createTime and content for text views 2 and 3, keeping null if the
		// entity is absent.
		if ((dirtyFlags & 0x608L) != 0) {

		if (viewModel != null) {
			// read viewModelMessageOne
			viewModelMessageOne = viewModel.messageOne;
		}
		updateRegistration(3, viewModelMessageOne);


		if (viewModelMessageOne != null) {
			// read viewModelMessageOne.get()
			viewModelMessageOneGet = viewModelMessageOne.get();
		}
		if (viewModelMessageOneGet != null) {
			// read viewModelMessageOne.get().content
			viewModelMessageOneGetContent = viewModelMessageOneGet.content;
			// read viewModelMessageOne.get().createTime
			viewModelMessageOneGetCreateTime = viewModelMessageOneGet.createTime;
		}
		}
		// Follows a three-step chain, messageFour, then its value, then infoForPolice. A null at
		// any step leaves both pageUrl and createTime null.
		if ((dirtyFlags & 0x610L) != 0) {

		if (viewModel != null) {
			// read viewModelMessageFour
			viewModelMessageFour = viewModel.messageFour;
		}
		updateRegistration(4, viewModelMessageFour);


		if (viewModelMessageFour != null) {
			// read viewModelMessageFour.get()
			viewModelMessageFourGet = viewModelMessageFour.get();
		}
		// An Info value without infoForPolice still clears the two texts, since their locals stay
		// null.
		if (viewModelMessageFourGet != null) {
			// read viewModelMessageFour.get().infoForPolice
			viewModelMessageFourGetInfoForPolice = viewModelMessageFourGet.infoForPolice;
		}
		if (viewModelMessageFourGetInfoForPolice != null) {
			// read viewModelMessageFour.get().infoForPolice.pageUrl
			viewModelMessageFourGetInfoForPoliceGetPageUrl = viewModelMessageFourGetInfoForPolice.pageUrl;
			// read viewModelMessageFour.get().infoForPolice.createTime
			viewModelMessageFourGetInfoForPoliceGetCreateTime = viewModelMessageFourGetInfoForPolice.createTime;
		}
		}
		// isSelected is read the opposite way to the counts: true gives VISIBLE and false,
		// including a missing model, gives GONE.
		if ((dirtyFlags & 0x620L) != 0) {

		if (viewModel != null) {
			// read viewModelIsSelected
			viewModelIsSelected = viewModel.isSelected;
		}
		updateRegistration(5, viewModelIsSelected);


		if (viewModelIsSelected != null) {
			// read viewModelIsSelected.get()
			viewModelIsSelectedGet = viewModelIsSelected.get();
		}
		if((dirtyFlags & 0x620L) != 0) {
			if(viewModelIsSelectedGet) {
					dirtyFlags |= 0x40000L;
			}
			else {
					dirtyFlags |= 0x20000L;
			}
		}
			// read viewModelIsSelected.get() ? View.VISIBLE : View.GONE
			viewModelIsSelectedVisibility = viewModelIsSelectedGet ? android.view.View.VISIBLE : android.view.View.GONE;
		}
		// messageTwoSize drives circleTwo and text view 10, with zero meaning hidden.
		if ((dirtyFlags & 0x640L) != 0) {

		if (viewModel != null) {
			// read viewModelMessageTwoSize
			viewModelMessageTwoSize = viewModel.messageTwoSize;
		}
		updateRegistration(6, viewModelMessageTwoSize);
		if (viewModelMessageTwoSize != null) {
			// read viewModelMessageTwoSize.get()
			viewModelMessageTwoSizeGet = viewModelMessageTwoSize.get();
		}
		// read viewModelMessageTwoSize.get() == 0
		boolean viewModelMessageTwoSizeIs0 = (viewModelMessageTwoSizeGet==0);
		viewModelMessageTwoSizeString = String.valueOf(viewModelMessageTwoSizeGet);
		if((dirtyFlags & 0x640L) != 0) {
			if(viewModelMessageTwoSizeIs0) {
					dirtyFlags |= 0x100000L;
			}
			else {
					dirtyFlags |= 0x80000L;
			}
		}
			// read viewModelMessageTwoSize.get() == 0 ? View.GONE : View.VISIBLE
			viewModelMessageTwoSizeVisibility = viewModelMessageTwoSizeIs0 ? android.view.View.GONE : android.view.View.VISIBLE;
		}
		// messageFourSize drives circleFour and text view 20; its branch bits here are 0x800 and
		// 0x1000.
		if ((dirtyFlags & 0x680L) != 0) {

		if (viewModel != null) {
			// read viewModelMessageFourSize
			viewModelMessageFourSize = viewModel.messageFourSize;
		}
		updateRegistration(7, viewModelMessageFourSize);
		if (viewModelMessageFourSize != null) {
			// read viewModelMessageFourSize.get()
			viewModelMessageFourSizeGet = viewModelMessageFourSize.get();
		}
		// read viewModelMessageFourSize.get() == 0
		boolean viewModelMessageFourSizeIs0 = (viewModelMessageFourSizeGet==0);
		viewModelMessageFourSizeString = String.valueOf(viewModelMessageFourSizeGet);
		if((dirtyFlags & 0x680L) != 0) {
			if(viewModelMessageFourSizeIs0) {
					dirtyFlags |= 0x1000L;
			}
			else {
					dirtyFlags |= 0x800L;
			}
		}
			// read viewModelMessageFourSize.get() == 0 ? View.GONE : View.VISIBLE
			viewModelMessageFourSizeVisibility = viewModelMessageFourSizeIs0 ? android.view.View.GONE : android.view.View.VISIBLE;
		}
		// messageThree follows the same three-step chain as messageFour. Its createTime and
		// pageUrl go to text views 12 and 13.
		if ((dirtyFlags & 0x700L) != 0) {

		if (viewModel != null) {
			// read viewModelMessageThree
			viewModelMessageThree = viewModel.messageThree;
		}
		updateRegistration(8, viewModelMessageThree);


		if (viewModelMessageThree != null) {
			// read viewModelMessageThree.get()
			viewModelMessageThreeGet = viewModelMessageThree.get();
		}
		if (viewModelMessageThreeGet != null) {
			// read viewModelMessageThree.get().infoForPolice
			viewModelMessageThreeGetInfoForPolice = viewModelMessageThreeGet.infoForPolice;
		}
		if (viewModelMessageThreeGetInfoForPolice != null) {
			// read viewModelMessageThree.get().infoForPolice.createTime
			viewModelMessageThreeGetCreateTime = viewModelMessageThreeGetInfoForPolice.createTime;
			// read viewModelMessageThree.get().infoForPolice.pageUrl
			viewModelMessageThreeGetInfoForPoliceGetPageUrl = viewModelMessageThreeGetInfoForPolice.pageUrl;
		}
		}
		}
		// batch finished
		if ((dirtyFlags & 0x700L) != 0) {

			// The write phase checks the same masks as the read phase, so a view is written only
			// when its inputs were just recomputed.
			TextViewBindingAdapter.setText(this.mboundView12, viewModelMessageThreeGetCreateTime);
			TextViewBindingAdapter.setText(this.mboundView13, viewModelMessageThreeGetInfoForPoliceGetPageUrl);
		}
		if ((dirtyFlags & 0x610L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView17, viewModelMessageFourGetInfoForPoliceGetCreateTime);
			TextViewBindingAdapter.setText(this.mboundView18, viewModelMessageFourGetInfoForPoliceGetPageUrl);
		}
		if ((dirtyFlags & 0x680L) != 0) {

			// The visibility and the count text are written together. A hidden circle still gets
			// its "0" text, so it is correct when it shows again.
			this.circleFour.setVisibility(viewModelMessageFourSizeVisibility);
			TextViewBindingAdapter.setText(this.mboundView20, viewModelMessageFourSizeString);
		}
		if ((dirtyFlags & 0x604L) != 0) {

			this.circleThree.setVisibility(viewModelMessageThreeSizeVisibility);
			TextViewBindingAdapter.setText(this.mboundView15, viewModelMessageThreeSizeString);
		}
		// Listeners are reattached only on a model change or a full rebind. A null model sets
		// every listener to null.
		if ((dirtyFlags & 0x600L) != 0) {

			// Each clickable row gets the model's matching listener: row 1 manager, row 11
			// notification, row 16 early warning, row 6 remind.
			this.mboundView1.setOnClickListener(viewModelMClickManager);
			this.mboundView11.setOnClickListener(viewModelMClickNotification);
			this.mboundView16.setOnClickListener(viewModelMClickEarlyWarning);
			this.mboundView6.setOnClickListener(viewModelMClickRemind);
		}
		if ((dirtyFlags & 0x608L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageOneGetCreateTime);
			TextViewBindingAdapter.setText(this.mboundView3, viewModelMessageOneGetContent);
		}
		if ((dirtyFlags & 0x601L) != 0) {

			this.circleOne.setVisibility(viewModelMessageOneSizeVisibility);
			TextViewBindingAdapter.setText(this.mboundView5, viewModelMessageOneSizeString);
		}
		if ((dirtyFlags & 0x602L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView7, viewModelMessageTwoGetCreateTime);
			TextViewBindingAdapter.setText(this.mboundView8, viewModelMessageTwoGetContent);
		}
		if ((dirtyFlags & 0x640L) != 0) {

			this.circleTwo.setVisibility(viewModelMessageTwoSizeVisibility);
			TextViewBindingAdapter.setText(this.mboundView10, viewModelMessageTwoSizeString);
		}
		if ((dirtyFlags & 0x620L) != 0) {

			// Hides or shows the whole layout from the root, independent of the per-row values.
			this.mboundView0.setVisibility(viewModelIsSelectedVisibility);
		}
	}

	/**
	 * Inflates R.layout.message with the default binding component, optionally attaching it to
	 * root.
	 */
	public static MessageBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes the parent to DataBindingUtil, so the layout params come from root even when
	 * attachToRoot is false.
	 */
	public static MessageBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return DataBindingUtil.<MessageBinding>inflate(inflater, R.layout.message, root, attachToRoot, bindingComponent);
	}

	/**
	 * Inflates with no parent and the default component; the caller must attach the root view
	 * itself.
	 */
	public static MessageBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates detached from any parent, then runs the tag check in bind before building the
	 * binding.
	 */
	public static MessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.message, null, false), bindingComponent);
	}

	/**
	 * Binds an already inflated view using the default component.
	 */
	public static MessageBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Accepts only a root whose tag is the message layout's marker and throws RuntimeException
	 * otherwise, so a view from another layout is never cast into these fields.
	 */
	public static MessageBinding bind(View view, DataBindingComponent bindingComponent) {
		// A null tag also fails this check, because equals is called on the constant rather than
		// on the tag.
		if (!"layout/message_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MessageBinding(bindingComponent, view);
	}
}
