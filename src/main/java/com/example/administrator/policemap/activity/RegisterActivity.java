/*
 * Collects user details for three flows chosen by the "type" extra, default 1: 1 is registering, 2
 * is changing information and any other value is a forgotten password. That type sets the toolbar
 * title and is passed to RegisterViewModel. The nested RegisterUIViewModel is bound to the layout
 * next to it and holds the listener fields. Each listener forwards input into RegisterViewModel
 * through this activity's private fields: text listeners push every edit, the two check listeners
 * keep selectedMan and the sex value in step, and the selection listeners pass positions.
 */
package com.example.administrator.policemap.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityRegisterBinding;
import com.example.administrator.policemap.util.ToastUtil;
import com.example.administrator.policemap.viewModel.RegisterViewModel;

import rx.functions.Action1;

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding mActivityRegisterBinding;
    private RegisterViewModel mRegisterViewModel;
    private RegisterUIViewModel mRegisterUIViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**隐藏标题栏*/
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        // Listeners read mRegisterViewModel from this activity every time they fire, so that field
        // is assigned before the binding can deliver any input events.
        mActivityRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        mRegisterViewModel = new RegisterViewModel(this, getIntent().getIntExtra("type", 1));
        mRegisterUIViewModel = new RegisterUIViewModel(this);
        mActivityRegisterBinding.setUiViewModel(mRegisterUIViewModel);
        mActivityRegisterBinding.setViewModel(mRegisterViewModel);

        initView();
    }

    private void initView() {
        // Title choice: 1 gives "注册", 2 gives "修改信息", and any other value gives "忘记密码". A missing
        // extra counts as 1.
        mActivityRegisterBinding.toolBar.setTitle(getIntent().getIntExtra("type", 1) == 1 ? "注册" : getIntent().getIntExtra("type", 1) == 2 ? "修改信息" : "忘记密码");
        // With a threshold of 1, suggestions appear after the first typed character rather than
        // the default two.
        mActivityRegisterBinding.workPlaceEditText.setThreshold(1);
        // The toolbar installed here takes over from the action bar hidden in onCreate, so the up
        // arrow set on the next line belongs to the toolbar.
        setSupportActionBar(mActivityRegisterBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Static, so it holds the activity only through the reference passed to its constructor. Each
     * listener reads the activity's private fields at call time, which the enclosing class
     * permits.
     */
    public static class RegisterUIViewModel {
        private RegisterActivity mRegisterActivity;

        public RegisterUIViewModel(RegisterActivity registerActivity) {
            mRegisterActivity = registerActivity;
        }

        /**
         * The man and woman listeners mirror each other. Checking man sets selectedMan true and
         * sex "男", and unchecking it sets false and "女"; the woman listener does the same with
         * isChecked inverted. If one switch changes both buttons, e.g. man unchecked and woman
         * checked, each call yields selectedMan false and sex "女", so the order of the two calls
         * does not matter.
         */
        public CompoundButton.OnCheckedChangeListener man = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRegisterActivity.mRegisterViewModel.selectedMan.set(isChecked);
                if (isChecked) {
                    mRegisterActivity.mRegisterViewModel.setSex("男");
                } else {
                    mRegisterActivity.mRegisterViewModel.setSex("女");
                }
            }
        };

        public CompoundButton.OnCheckedChangeListener woman = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRegisterActivity.mRegisterViewModel.selectedMan.set(!isChecked);
                if (isChecked) {
                    mRegisterActivity.mRegisterViewModel.setSex("女");
                } else {
                    mRegisterActivity.mRegisterViewModel.setSex("男");
                }
            }
        };

        /**
         * The update runs only after the user confirms the warning dialog, whose text says the app
         * must be logged into again to show the change. finish is called as soon as
         * updateInformation returns, without any check of its outcome.
         */
        public View.OnClickListener changeInformationClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showDialog(mRegisterActivity, "警告", "确认修改之后，需要重新登录app进行信息更新，是否确认！",
                        new Action1<DialogInterface>() {
                            @Override
                            public void call(DialogInterface dialogInterface) {
                                mRegisterActivity.mRegisterViewModel.updateInformation();
                                mRegisterActivity.finish();

                            }
                        });
            }
        };

        public View.OnClickListener cancelChangeInformationClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without passing any entered values to the view model.
                mRegisterActivity.finish();
            }
        };

        /**
         * Clicks are ignored while isShowProgressBar is true, which stops a second register call
         * from starting while that flag is set. forgetPasswordClick below uses the same guard.
         */
        public View.OnClickListener registerClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRegisterActivity.mRegisterViewModel.isShowProgressBar.get())
                    mRegisterActivity.mRegisterViewModel.register();
            }
        };

        public View.OnClickListener forgetPasswordClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRegisterActivity.mRegisterViewModel.isShowProgressBar.get())
                    mRegisterActivity.mRegisterViewModel.forgetPassword();
            }
        };

        public TextViewBindingAdapter.OnTextChanged age = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change is forwarded, so clearing a field clears its value; the same applies
                // to the text listeners below. An age that is no number up to 127, or none, is
                // stored as 0, which register refuses as incomplete.
                try {
                    mRegisterActivity.mRegisterViewModel.setAge(Byte.parseByte(s.toString()));
                } catch (NumberFormatException e) {
                    mRegisterActivity.mRegisterViewModel.setAge((byte) 0);
                }
            }
        };

        /**
         * Password and its repeat are stored separately on each edit, and no comparison between
         * them is made in this class.
         */
        public TextViewBindingAdapter.OnTextChanged password = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRegisterActivity.mRegisterViewModel.setPassword(s.toString());
            }
        };

        public TextViewBindingAdapter.OnTextChanged rePassword = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRegisterActivity.mRegisterViewModel.setRePassword(s.toString());
            }
        };

        public TextViewBindingAdapter.OnTextChanged name = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRegisterActivity.mRegisterViewModel.setName(s.toString());
            }
        };

        public TextViewBindingAdapter.OnTextChanged phone = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRegisterActivity.mRegisterViewModel.setPhone(s.toString());
            }
        };

        public TextViewBindingAdapter.OnTextChanged identificationNumber = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRegisterActivity.mRegisterViewModel.setIdentificationNumber(s.toString());
            }
        };

        /**
         * Unlike the other text listeners, this one passes the field itself along with its text,
         * so getWorkPlace receives the view as well as the string.
         */
        public TextViewBindingAdapter.OnTextChanged workPlace = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRegisterActivity.mRegisterViewModel.getWorkPlace(mRegisterActivity.mActivityRegisterBinding.workPlaceEditText, s.toString());
            }
        };

        /**
         * The list position, not the item id, goes to setUnitId, and getCommunity runs after every
         * unit pick. A Spinner also reports its initial selection, so this can fire before the
         * user touches it.
         */
        public AdapterViewBindingAdapter.OnItemSelected unitSelected = new AdapterViewBindingAdapter.OnItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // setUnitId comes first so the new unit is stored before getCommunity is called.
                mRegisterActivity.mRegisterViewModel.setUnitId(position);
                mRegisterActivity.mRegisterViewModel.getCommunity();

            }
        };

        /**
         * Stores the community by position only. Nothing is requested after it, unlike a unit
         * pick.
         */
        public AdapterViewBindingAdapter.OnItemSelected communitySelected = new AdapterViewBindingAdapter.OnItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mRegisterActivity.mRegisterViewModel.setCommunity(position);

            }
        };
    }
}
