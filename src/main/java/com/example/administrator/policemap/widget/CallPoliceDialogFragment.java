/*
 * Shows a dialog where the user types a description and sends an alarm report. The nested view
 * model keeps the typed text, and on confirmation reads the stored user and current address from
 * shared preferences. It then sends them in one request off the main thread. The reply code picks
 * a toast, and the dialog closes once a reply arrives, whatever its code.
 */
package com.example.administrator.policemap.widget;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.databinding.CallPoliceDialogFragmentBinding;
import com.example.administrator.policemap.httpEntity.CallPoliceEntity;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.ResultEntity;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.util.ToastUtil;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 文件描述：报警对话框
 */

public class CallPoliceDialogFragment extends RxDialogFragment {

    private CallPoliceDialogFragmentBinding callPoliceDialogFragmentBinding;
    /**
     * Built in onCreateView and bound to call_police_dialog_fragment; it holds the fragment so its
     * listeners can close the dialog.
     */
    private CallPoliceViewModel callPoliceViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        callPoliceDialogFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.call_police_dialog_fragment, null, false);
        callPoliceViewModel = new CallPoliceViewModel((BaseActivity) getActivity(), this);
        callPoliceDialogFragmentBinding.setViewModel(callPoliceViewModel);

        return callPoliceDialogFragmentBinding.getRoot();
    }

    public static class CallPoliceViewModel extends BaseViewModel {
        /**
         * Starts as "" so a request sent with no typing carries an empty description rather than
         * null.
         */
        private String description = "";
        private String place;
        private CallPoliceDialogFragment callPoliceDialogFragment;
        public TextViewBindingAdapter.OnTextChanged descriptionEditText = new TextViewBindingAdapter.OnTextChanged() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is taken too, so a cleared field sends an empty description. If
                // nothing was ever typed, description stays "".
                description = s.toString();
            }
        };

        public View.OnClickListener onClickSure = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read at click time, so the address is the one stored when the
                // button is pressed; "无地点" is used when none is stored.
                final LoginEntity.UserEntity userEntity = SharePreferenceUtil.getModule("user", LoginEntity.UserEntity.class);
                place = SharePreferenceUtil.getString("nowAddress", "无地点");
                ToastUtil.showDialog(callPoliceDialogFragment.getActivity(), "提示", "是否确认发送报警信息，如果属实派出所将尽快出警！", new Action1<DialogInterface>() {
                    @Override
                    public void call(DialogInterface dialog) {

                        // userEntity comes from the "user" preference entry; the request also
                        // carries the stored username, the user's real name and unit id. The chain
                        // runs on a new thread, delivers on the main thread and is tied to the
                        // activity's lifecycle.
                        BaseActivity.httpApiService.callPolice(new CallPoliceEntity(place, description, SharePreferenceUtil.getUsername(),userEntity.patrolRealName,userEntity.unitId))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mBaseActivity.<ResultEntity>bindToLifecycle())
                        .subscribe(new Action1<ResultEntity>() {
                            @Override
                            public void call(ResultEntity resultEntity) {
                                // Code 1 means accepted and 5 means the text was rejected for its
                                // wording; other codes show no toast but still close the dialog.
                                if(resultEntity.getResult()==1){
                                    Toast.makeText(mBaseActivity,"上传成功，我们会尽快出警！",Toast.LENGTH_SHORT).show();
                                }else if(resultEntity.getResult()==5){
                                    Toast.makeText(mBaseActivity,"您的内容中含有非法字眼，请重新输入！",Toast.LENGTH_SHORT).show();
                                }
                                // The dialog is gone if the user closed it before the reply.
                                if (callPoliceDialogFragment.getDialog() != null) {
                                    callPoliceDialogFragment.getDialog().cancel();
                                }
                            }
                        }, new ErrorAction("报警", null));
                    }
                });
            }
        };
        /**
         * Closes the dialog without sending anything.
         */
        public View.OnClickListener onClickCancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPoliceDialogFragment.getDialog().cancel();
            }
        };

        public CallPoliceViewModel(BaseActivity context, CallPoliceDialogFragment callPoliceDialogFragment) {
            super(context);
            this.callPoliceDialogFragment = callPoliceDialogFragment;
        }
    }

}
