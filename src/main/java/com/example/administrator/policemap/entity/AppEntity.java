/*
 * Keeps the fixed catalogue of app tiles and a record of which tile ids are currently shown, and
 * turns a tile tap into an action. The constructor builds six AppItemEntity entries with ids 0 to
 * 5, the first five marked chosen. Separately, nowShowItemNumbers and nowShowItemSize track the
 * shown ids as a comma-separated string and a count. addShowItem and deleteShowItem change only
 * that string and count, never an item's isChoose flag, so callers have to keep both in step
 * themselves. AppItemEntity.executeClick maps an item id to an int "type" code and then either
 * starts the activity the item names or, for id 4, opens CallPoliceDialogFragment. Both classes
 * can be written to and rebuilt from a Parcel.
 */
package com.example.administrator.policemap.entity;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.widget.CallPoliceDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AppEntity implements Parcelable {

    /**
     * Starts at 5 to match the five ids in nowShowItemNumbers and the five entries the constructor
     * builds with isChoose true.
     */
    private int nowShowItemSize = 5;

    /**
     * Holds each shown id followed by a comma; getNowShowItemNumbers hands this raw text to
     * callers.
     */
    private String nowShowItemNumbers = "0,1,2,3,4,";

    private List<AppItemEntity> appItemEntityList;

    public AppEntity() {

        appItemEntityList = new ArrayList<>();
        // Each entry's last argument is a fully qualified class name that startActivity resolves
        // with Class.forName, so renaming or moving an activity needs this string changed too. Ids
        // 0 and 1 open the same activity and differ only in the type extra that executeClick sets.
        appItemEntityList.add(new AppItemEntity(true, 0, R.drawable.app_two, "巡防上报", "com.example.administrator.policemap.activity.GracefulActivity"));
        appItemEntityList.add(new AppItemEntity(true, 1, R.drawable.app_one, "巡防风采", "com.example.administrator.policemap.activity.GracefulActivity"));
        appItemEntityList.add(new AppItemEntity(true, 2, R.drawable.app_four, "巡防预约", "com.example.administrator.policemap.activity.PlaceActivity"));
        appItemEntityList.add(new AppItemEntity(true, 3, R.drawable.app_five, "巡防统计", "com.example.administrator.policemap.activity.StatisticsActivity"));
        // The null class name here is never used, because executeClick handles id 4 with a dialog
        // and does not reach startActivity.
        appItemEntityList.add(new AppItemEntity(true, 4, R.drawable.app_three, "我要举报", null));
        appItemEntityList.add(new AppItemEntity(false, 5, R.drawable.app_eight, "路况监控", "com.example.administrator.policemap.activity.TrafficMapActivity"));
    }

    /**
     * Appends without checking for duplicates: from "0,1,2,3,4,", adding 5 gives "0,1,2,3,4,5,"
     * with size 6, and adding 5 again appends a second "5,". Always returns true.
     */
    public boolean addShowItem(int id){
        nowShowItemNumbers += id + ",";
        nowShowItemSize++;
        return true;
    }

    /**
     * Removes every occurrence of the id followed by a comma: "0,1,2,3,4," minus 2 becomes
     * "0,1,3,4," with size 4. The count drops even when the id was not present. Always returns
     * true.
     */
    public boolean deleteShowItem(int id){
        nowShowItemNumbers = nowShowItemNumbers.replace(id + ",", "");
        nowShowItemSize--;
        return true;
    }

    public int getNowShowItemSize(){
        return nowShowItemSize;
    }

    public String getNowShowItemNumbers(){
        return nowShowItemNumbers;
    }

    public List<AppItemEntity> getAppItemEntityList(){
        return appItemEntityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as int, string, typed list; the Parcel constructor below reads in the same
        // order, so the two must change together.
        dest.writeInt(this.nowShowItemSize);
        dest.writeString(this.nowShowItemNumbers);
        dest.writeTypedList(this.appItemEntityList);
    }

    protected AppEntity(Parcel in) {
        this.nowShowItemSize = in.readInt();
        this.nowShowItemNumbers = in.readString();
        // Each list element is rebuilt through AppItemEntity.CREATOR, which matches writeTypedList
        // because it writes elements without their class names.
        this.appItemEntityList = in.createTypedArrayList(AppItemEntity.CREATOR);
    }

    public static final Parcelable.Creator<AppEntity> CREATOR = new Parcelable.Creator<AppEntity>() {
        @Override
        public AppEntity createFromParcel(Parcel source) {
            return new AppEntity(source);
        }

        @Override
        public AppEntity[] newArray(int size) {
            return new AppEntity[size];
        }
    };

    /**
     * One tile: chosen flag, id, drawable resource id, label, and the class name of the activity
     * it opens, or null when it opens none.
     */
    public static class AppItemEntity implements Parcelable{
        private boolean isChoose;

        private int itemId;

        private int itemIcon;

        private String itemName;

        private String activityType;

        /**
         * Copies id, icon, name and class name from the given item and takes only the chosen flag
         * from the argument, giving a re-flagged copy without touching the original.
         */
        public AppItemEntity(boolean isChoose, AppItemEntity appItemEntity){
            this.isChoose = isChoose;
            this.itemId     = appItemEntity.itemId;
            this.itemIcon   = appItemEntity.itemIcon;
            this.itemName   = appItemEntity.itemName;
            this.activityType= appItemEntity.activityType;
        }

        public AppItemEntity(boolean isChoose, int itemId, int itemIcon, String itemName, String activityType){
            this.isChoose   = isChoose;
            this.itemId     = itemId;
            this.itemIcon   = itemIcon;
            this.itemName   = itemName;
            this.activityType= activityType;
        }

        /**
         * Starts the activity only when both the host activity and activityType are non-null,
         * passing type as the int extra "type"; otherwise it logs a message under the tag
         * "AppItemEntity" and starts nothing.
         */
        public void startActivity(BaseActivity baseActivity, int type){
            if(baseActivity != null && activityType != null) {
                Intent intent = null;
                try {
                    intent = new Intent(baseActivity, Class.forName(activityType));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                intent.putExtra("type", type);
                baseActivity.startActivity(intent);
            }else{
                try {
                    throw new Exception("这个item不允许调起Activity！");
                }catch (Exception e){
                    e.printStackTrace();
                    Log.d("AppItemEntity", e.getMessage());
                }
            }
        }

        /**
         * Maps id to type: 0 gives 2, 1 and 2 give 1, and 3 gives 0. Any id without a case, such
         * as 5, keeps the default 0 before startActivity runs.
         */
        public void executeClick(BaseActivity baseActivity){
            int type = 0;
            switch (itemId){
                case 0:
                    type = 2;
                    break;
                case 1:
                    type = 1;
                    break;
                case 4:
                    // Returns right after showing the dialog, so id 4 never goes through
                    // startActivity.
                    CallPoliceDialogFragment callPoliceDialogFragment = new CallPoliceDialogFragment();
                    callPoliceDialogFragment.show(baseActivity.getSupportFragmentManager(), "");
                    return;
                case 2:
                    type = 1;
                    break;
                case 3:
                    type = 0;
                    break;
            }
            startActivity(baseActivity, type);
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getItemIcon() {
            return itemIcon;
        }

        public void setItemIcon(int itemIcon) {
            this.itemIcon = itemIcon;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is written as byte 1 or 0 and read back as "non-zero"; the five fields
            // are read in the same order they are written.
            dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
            dest.writeInt(this.itemId);
            dest.writeInt(this.itemIcon);
            dest.writeString(this.itemName);
            dest.writeString(this.activityType);
        }

        protected AppItemEntity(Parcel in) {
            this.isChoose   = in.readByte() != 0;
            this.itemId     = in.readInt();
            this.itemIcon   = in.readInt();
            this.itemName   = in.readString();
            this.activityType= in.readString();
        }

        public static final Parcelable.Creator<AppItemEntity> CREATOR = new Parcelable.Creator<AppItemEntity>() {
            @Override
            public AppItemEntity createFromParcel(Parcel source) {
                return new AppItemEntity(source);
            }

            @Override
            public AppItemEntity[] newArray(int size) {
                return new AppItemEntity[size];
            }
        };
    }
}
