/*
 * Shows a dialog for changing a password and sends the change to the server. The nested view model
 * keeps the text of four fields, updated by data-binding text watchers. The confirm listener
 * checks them in a fixed order, then asks for confirmation; only a confirmed dialog calls
 * changePassword, which posts the phone number with the old and new passwords. A result code from
 * the server selects a toast.
 */
package com.example.administrator.policemap.widget;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.databinding.ChangePasswordDialogFragmentBinding;
import com.example.administrator.policemap.httpEntity.ChangePasswordEntity;
import com.example.administrator.policemap.httpEntity.ResultEntity;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangePasswordDialogFragment extends DialogFragment {


    private ChangePasswordDialogFragmentBinding changePasswordDialogFragmentBinding;
    /**
     * Public and set in onCreateView, so it is null before the view exists.
     */
    public ChangePasswordViewModel changePasswordViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        changePasswordDialogFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.change_password_dialog_fragment, null, false);
        changePasswordViewModel = new ChangePasswordViewModel((BaseActivity) getActivity(), this);
        changePasswordDialogFragmentBinding.setViewModel(changePasswordViewModel);
        return changePasswordDialogFragmentBinding.getRoot();
    }

    /**
     * Backs change_password_dialog_fragment. Its field changePasswordDialogFragment holds the
     * owning ChangePasswordDialogFragment.
     */
    public static class ChangePasswordViewModel extends BaseViewModel {

        private ChangePasswordDialogFragment changePasswordDialogFragment;
        /**
         * All four start as "", so a field the user never touched still counts as empty in
         * sureClick.
         */
        private String phoneStr="";
        private String oldPasswordStr="";
        private String newPasswordStr="";
        private String reNewPasswordStr="";
        public ChangePasswordViewModel(BaseActivity context, ChangePasswordDialogFragment changePasswordDialogFragment) {
            super(context);
            this.changePasswordDialogFragment = changePasswordDialogFragment;
        }

        //电话号码的改变
        public TextViewBindingAdapter.OnTextChanged phone=new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All four watchers take empty text too, so validation sees a cleared field as
                // empty.
                phoneStr=s.toString();
            }
        };
        //旧密码的改变
        public TextViewBindingAdapter.OnTextChanged oldPassword=new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                oldPasswordStr=s.toString();
            }
        };
        //新密码的改变
        public TextViewBindingAdapter.OnTextChanged newPassword=new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newPasswordStr=s.toString();
            }
        };
        //新密码2的改变
        public TextViewBindingAdapter.OnTextChanged reNewPassword=new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                reNewPasswordStr=s.toString();
            }
        };
        public View.OnClickListener sureClick=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: missing field, mismatch
                // between the two new passwords, then length.
                if(TextUtils.isEmpty(phoneStr)||TextUtils.isEmpty(oldPasswordStr)||TextUtils.isEmpty(newPasswordStr)||TextUtils.isEmpty(reNewPasswordStr)) {
                    Toast.makeText(mBaseActivity,"请输入完整信息",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!newPasswordStr.equals(reNewPasswordStr)){
                    Toast.makeText(mBaseActivity,"两次输入的新密码不一致",Toast.LENGTH_SHORT).show();
                    return;
                }
                // A length of 6 passes and 5 is rejected.
                if(newPasswordStr.length()<6){
                    Toast.makeText(mBaseActivity,"新密码长度必须大于6位",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request is only sent from this confirm callback; declining it sends nothing.
                ToastUtil.showDialog(mBaseActivity, "警告", "是否确认修改密码", new Action1<DialogInterface>() {
                    @Override
                    public void call(DialogInterface dialog) {
                        changePassword();
                    }
                });
                // Runs as soon as the confirmation is shown, not after the answer, so this dialog
                // is already gone when changePassword runs; the view model keeps the field values
                // it needs.
                changePasswordDialogFragment.getDialog().dismiss();
            }
        };
        public View.OnClickListener cancleClick=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePasswordDialogFragment.getDialog().dismiss();
            }
        };

        private void changePassword(){
            // Only the phone number and the old and new passwords are sent; the repeated password
            // is only checked locally. It runs on a new thread, delivers on the main thread and is
            // tied to the activity's lifecycle.
            BaseActivity.httpApiService.changePassword(new ChangePasswordEntity(phoneStr,oldPasswordStr,newPasswordStr))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseActivity.<ResultEntity>bindToLifecycle())
                    .subscribe(new Action1<ResultEntity>() {
                        @Override
                        public void call(ResultEntity resultEntity) {
                            //返回结果
                            if(resultEntity.getResult()==1){
                                Toast.makeText(mBaseActivity,"没有该帐号，请确认后再输入！",Toast.LENGTH_SHORT).show();
                            }else if(resultEntity.getResult()==2){
                                Toast.makeText(mBaseActivity,"密码验证错误",Toast.LENGTH_SHORT).show();
                            }else if(resultEntity.getResult()==3){
                                Toast.makeText(mBaseActivity,"修改密码成功",Toast.LENGTH_SHORT).show();
                            }
                        }
                    },new ErrorAction("修改密码",null));
        }
    }

}
