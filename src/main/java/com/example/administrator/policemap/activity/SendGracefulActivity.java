/*
 * Runs the screen for writing a post with a title, body text and images; the post's state lives in
 * SendGracefulViewModel. The nested UI view model holds the click and text-change listeners that
 * the layout binds to. Each listener acts only while the view model's isShowProgressBar flag is
 * false, so edits, image actions and sending are frozen during a send. The intent's "type" extra
 * picks the toolbar title and, with an optional "graceful" parcelable, is handed to the view
 * model. Picking a gallery image uses request code 3 and opening the image pager uses request code
 * 2; onActivityResult sends each result back to the view model.
 */
package com.example.administrator.policemap.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivitySendGracefulBinding;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.util.FileUtils;
import com.example.administrator.policemap.util.SDCardUtils;
import com.example.administrator.policemap.util.ToastUtil;
import com.example.administrator.policemap.viewModel.SendGracefulViewModel;

import java.util.ArrayList;

import rx.functions.Action1;

public class SendGracefulActivity extends BaseActivity {

    private ActivitySendGracefulBinding activitySendGracefulBinding;
    public SendGracefulViewModel sendGracefulViewModel;
    public SendGracefulUIViewModel sendGracefulUIViewModel;
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to 1 when the intent has no "type" extra, which gives the same title as an
        // explicit 1.
        type = getIntent().getIntExtra("type", 1);
        activitySendGracefulBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_graceful);
        // The view model is built before either binding is set, so the layout finds it ready; when
        // no "graceful" extra was sent, getParcelableExtra yields null and that null goes to the
        // constructor.
        sendGracefulViewModel = new SendGracefulViewModel(this, type, (GracefulEntity.Graceful) getIntent().getParcelableExtra("graceful"));
        // The UI view model keeps only this activity and reads the public sendGracefulViewModel
        // field each time an event fires.
        sendGracefulUIViewModel = new SendGracefulUIViewModel(this);
        activitySendGracefulBinding.setUiViewModel(sendGracefulUIViewModel);
        activitySendGracefulBinding.setViewModel(sendGracefulViewModel);
        initView();
    }

    private void initView() {
        // Nested choice on type: 1 and 2 each get their own title, and any other value, such as 0
        // or 3, gets the third.
        activitySendGracefulBinding.toolBar.setTitle(type == 1 ? "上传风采" : type == 2 ? "上传上报" : "修改内容");
        setSupportActionBar(activitySendGracefulBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each time the screen is created, any nowImage.png left in the app cache directory is
        // removed.
        FileUtils.deleteFile(SDCardUtils.getCacheDir(this) + "/nowImage.png");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // While a send is in progress, the up button is swallowed with no dialog;
                // otherwise the screen finishes only if the user confirms the dialog.
                if (!sendGracefulViewModel.isShowProgressBar.get()) {
                    ToastUtil.showDialog(this, "提示", "是否退出编辑", new Action1<DialogInterface>() {
                        @Override
                        public void call(DialogInterface dialogInterface) {
                            finish();
                        }
                    });
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match the listeners below: 2 for the image pager, 3 for the gallery
        // pick. A null intent, for example after backing out, is ignored, and resultCode is not
        // checked.
        if (requestCode == 2 && data != null) {
            sendGracefulViewModel.deleteImage(data);
        } else if (requestCode == 3 && data != null) {
            // getData() carries the content Uri of the image picked in the gallery.
            sendGracefulViewModel.addImage(data.getData());
        }
    }


    /**
     * A static nested class, so it reaches the activity only through the field passed to its
     * constructor.
     */
    public static class SendGracefulUIViewModel {

        private SendGracefulActivity sendGracefulActivity;

        public SendGracefulUIViewModel(SendGracefulActivity sendGracefulActivity) {
            this.sendGracefulActivity = sendGracefulActivity;
        }

        public View.OnClickListener onClickSend = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard stops a second sendGraceful call from starting while one is already
                // showing progress.
                if (!sendGracefulActivity.sendGracefulViewModel.isShowProgressBar.get()) {
                    sendGracefulActivity.sendGracefulViewModel.sendGraceful();
                }
            }
        };

        public View.OnClickListener onClickCropImage = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sendGracefulActivity.sendGracefulViewModel.isShowProgressBar.get()) {
                    //打开手机中的相册
                    Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Accepts an image of any subtype, so the chooser lists only apps that can
                    // return images.
                    innerIntent.setType("image/*");
                    sendGracefulActivity.startActivityForResult(innerIntent, 3);
                }
            }
        };

        public View.OnClickListener onClickLookImage = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sendGracefulActivity.sendGracefulViewModel.isShowProgressBar.get()) {
                    // Starts at 1, so a view id that matches no case opens the pager on the second
                    // image, just like image_view_Two.
                    int nowImage = 1;
                    switch (view.getId()) {
                        case R.id.image_view_one:
                            nowImage = 0;
                            break;
                        case R.id.image_view_Two:
                            nowImage = 1;
                            break;
                        case R.id.image_view_Three:
                            nowImage = 2;
                            break;
                        case R.id.image_view_Four:
                            nowImage = 3;
                            break;
                        default:
                            break;
                    }

                    ArrayList<String> small = new ArrayList<>();

                    // Copies the current value of each observable field into a plain ArrayList,
                    // which the intent can carry where the observable wrappers cannot.
                    for(ObservableField<String> stringObservableField:sendGracefulActivity.sendGracefulViewModel.smallImageUris){
                        small.add(stringObservableField.get());
                    }

                    Intent intent = new Intent(sendGracefulActivity, ImageViewPagerActivity.class);
                    intent.putExtra("smallImages", small);
                    intent.putExtra("bigImages", sendGracefulActivity.sendGracefulViewModel.bigImageUris);
                    intent.putExtra("imageNum", sendGracefulActivity.sendGracefulViewModel.imageNum.get());
                    intent.putExtra("nowImage", nowImage);
                    // Request code 2 sends the pager's result to deleteImage in onActivityResult.
                    sendGracefulActivity.startActivityForResult(intent, 2);

                }
            }
        };

        /**
         * While a send is running, edits are not forwarded, so the view model keeps the title it
         * had when the send began.
         */
        public TextViewBindingAdapter.OnTextChanged titleTextChange = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text is forwarded too, so clearing the field clears the title in the view
                // model.
                if (!sendGracefulActivity.sendGracefulViewModel.isShowProgressBar.get()) {
                    sendGracefulActivity.sendGracefulViewModel.setTitle(charSequence.toString());
                }
            }
        };

        public TextViewBindingAdapter.OnTextChanged contentTextChange = new TextViewBindingAdapter.OnTextChanged() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same rule as for the title: empty content is forwarded too.
                if (!sendGracefulActivity.sendGracefulViewModel.isShowProgressBar.get()) {
                    sendGracefulActivity.sendGracefulViewModel.setContent(charSequence.toString());
                }
            }
        };

    }


}
