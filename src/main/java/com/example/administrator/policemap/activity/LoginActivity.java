/*
 * Shows the login form by inflating activity_login through data binding and setting two objects on
 * the binding. A LoginViewModel holds the form state and the login call. A LoginUIViewModel owns
 * the listener fields that the binding attaches to the views. Typing and box changes travel from
 * the views through those listeners into the LoginViewModel, and the binding watches that model's
 * observables to update the views in turn. Box choices are also written through
 * SharePreferenceUtil as they change, and both links open RegisterActivity, differing only in the
 * "type" extra.
 */
package com.example.administrator.policemap.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityLoginBinding;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.viewModel.LoginViewModel;

/**
 * The launcher. Creating the LoginViewModel runs its init(): the remembered user name and password
 * are filled in, and with auto login set it logs in by itself.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Set once in onCreate; the listeners of LoginUIViewModel reach the view model only through
     * this field, so it must be set before any of them fire.
     */
    private ActivityLoginBinding mActivityLoginBinding;
    private LoginViewModel mLoginViewModel;
    private LoginUIViewModel mLoginUIViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**隐藏标题栏*/
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        mActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mLoginViewModel = new LoginViewModel(this);
        mLoginUIViewModel = new LoginUIViewModel(this);
        // These setters only mark the binding dirty and request a rebind; the views get their
        // text, boxes and listeners in a later pass, once both objects are set.
        mActivityLoginBinding.setViewModel(mLoginViewModel);
        mActivityLoginBinding.setUiViewModel(mLoginUIViewModel);
    }

    /**
     * Holds the listeners the layout binds to and forwards them to the activity's LoginViewModel.
     */
    public static class LoginUIViewModel {
        /**
         * The listeners read mLoginViewModel from this activity each time they fire, so they
         * always use the activity's current view model.
         */
        private LoginActivity mLoginActivity;

        public LoginUIViewModel(LoginActivity loginActivity) {
            mLoginActivity = loginActivity;
        }

        // Empty text is forwarded too, so a cleared field is refused by login.
        public TextViewBindingAdapter.OnTextChanged username = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires when the binding writes a remembered name into a field showing
                // different text, because executeBindings attaches the watcher before it sets the
                // text; the stored name is then fed back through setUsername.
                mLoginActivity.mLoginViewModel.setUsername(s.toString());
            }
        };

        public TextViewBindingAdapter.OnTextChanged password = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mLoginActivity.mLoginViewModel.setPassword(s.toString());
            }
        };

        /**
         * The boxes are stored at once, as init reads them on the next start. Auto login needs the
         * remembered password, so dropping the password drops auto login too.
         */
        public CompoundButton.OnCheckedChangeListener rememberPassword = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The observable is set first because the binding watches it and checks or
                // unchecks the box to match. Example: unchecking sets isAutoLogin false, the
                // binding unchecks the auto-login box, and that box's listener runs with false,
                // which stores false again and goes no further.
                mLoginActivity.mLoginViewModel.isRememberPassword.set(isChecked);
                SharePreferenceUtil.commitBooleanNoUserName("isRememberPassword", isChecked);
                if (!isChecked) {
                    mLoginActivity.mLoginViewModel.isAutoLogin.set(false);
                    SharePreferenceUtil.commitBooleanNoUserName("isAutoLogin", false);
                }
            }
        };

        public CompoundButton.OnCheckedChangeListener autoLogin = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: checking sets isRememberPassword true, the binding checks the remember
                // box, and that listener runs with true and stores true again; its only branch is
                // for false, so the chain ends there.
                mLoginActivity.mLoginViewModel.isAutoLogin.set(isChecked);
                SharePreferenceUtil.commitBooleanNoUserName("isAutoLogin", isChecked);
                if (isChecked) {
                    mLoginActivity.mLoginViewModel.isRememberPassword.set(true);
                    SharePreferenceUtil.commitBooleanNoUserName("isRememberPassword", true);
                }
            }
        };

        public View.OnClickListener loginClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a login is under way.
                if (!mLoginActivity.mLoginViewModel.isShowProgressBar.get())
                    mLoginActivity.mLoginViewModel.login();
            }
        };

        public View.OnClickListener registerClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One RegisterActivity serves both links; only the "type" extra differs, 1 here
                // and 3 for the forgot-password link.
                Intent intent = new Intent(mLoginActivity, RegisterActivity.class);
                intent.putExtra("type", 1);
                mLoginActivity.startActivity(intent);
            }
        };

        public View.OnClickListener forgetPasswordClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mLoginActivity, RegisterActivity.class);
                intent.putExtra("type", 3);
                mLoginActivity.startActivity(intent);
            }
        };
    }
}
