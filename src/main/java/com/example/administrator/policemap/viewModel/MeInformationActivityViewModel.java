/*
 * Fills the bindable profile fields of the personal information screen from the user record stored
 * in shared preferences under "user", plus a unit name that is stored under its own key.
 */
package com.example.administrator.policemap.viewModel;

import android.databinding.ObservableField;

import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.util.SharePreferenceUtil;

public class MeInformationActivityViewModel extends BaseViewModel {

    public MeInformationActivityViewModel(BaseActivity activity) {
        super(activity);

        // Field initializers run before this constructor body, so every field below already exists
        // here. The user record must have been saved before this screen opens, because its fields
        // are read directly.
        LoginEntity.UserEntity user = SharePreferenceUtil.getModule("user",LoginEntity.UserEntity.class);
        name.set(user.patrolRealName);
        sex.set(user.gender);
        // The age is turned into text with the 岁 suffix, so a patrolAge of 35 shows as "35岁".
        age.set(String.valueOf(user.patrolAge)+"岁");
        phone.set(user.patrolMobile);
        workPlace.set(user.pUnitName);
        community.set(user.pCommunity);
        identity.set(user.patrolSid);
        // The unit name comes from its own preference key and falls back to an empty string when
        // that key is missing.
        unitName.set(SharePreferenceUtil.getString("unitName",""));
    }

    /**
     * 姓名  性别   年龄  联系电话 身份证号  所在社区或单位  工作单位  值勤员姓名
     */
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> sex = new ObservableField<>();
    public final ObservableField<String> age = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> workPlace = new ObservableField<>();
    public final ObservableField<String> identity = new ObservableField<>();
    public final ObservableField<String> community = new ObservableField<>();
    public final ObservableField<String> unitName = new ObservableField<>();

}
