package com.example.administrator.policemap.httpEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One unit of the tree (branch, police station, community, police room), passed between
 * components as a Parcelable. Fields are public and are read directly.
 */
public class UnitBaseEntity implements Parcelable {

    /**
     * unitId : 1
     * unitName : 花园街警务室
     * unitType : 5
     * wifiId : police-room
     * locLat : 30.75
     * locLng : 120.75
     */

    public int unitId;
    public String unitName;
    public int unitType;// 5为下设警务室的派出所
    /**
     * SSID of the unit's Wi-Fi; being in range of it is part of signing in.
     */
    public String wifiId;
    public double locLat;
    public double locLng;

    public UnitBaseEntity() {
    }

    public UnitBaseEntity(int unitId, String unitName, int unitType, String wifiId, double locLat, double locLng) {
        this.unitId = unitId;
        this.unitName = unitName;
        this.unitType = unitType;
        this.wifiId = wifiId;
        this.locLat = locLat;
        this.locLng = locLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unitId);
        dest.writeString(this.unitName);
        dest.writeInt(this.unitType);
        dest.writeString(this.wifiId);
        dest.writeDouble(this.locLat);
        dest.writeDouble(this.locLng);
    }

    protected UnitBaseEntity(Parcel in) {
        this.unitId = in.readInt();
        this.unitName = in.readString();
        this.unitType = in.readInt();
        this.wifiId = in.readString();
        this.locLat = in.readDouble();
        this.locLng = in.readDouble();
    }

    public static final Parcelable.Creator<UnitBaseEntity> CREATOR = new Parcelable.Creator<UnitBaseEntity>() {
        @Override
        public UnitBaseEntity createFromParcel(Parcel source) {
            return new UnitBaseEntity(source);
        }

        @Override
        public UnitBaseEntity[] newArray(int size) {
            return new UnitBaseEntity[size];
        }
    };

    /**
     * Asks for the children of unitId (0 for the top layer); otherTopUnitId names a further top
     * unit the user's account may see, 0 for none.
     */
    public static class Request {

        /**
         * unitId : 0
         * otherTopUnitId : 0
         */

        private int unitId;
        private int otherTopUnitId;

        public Request(int unitId, int otherTopUnitId) {
            this.unitId = unitId;
            this.otherTopUnitId = otherTopUnitId;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public int getOtherTopUnitId() {
            return otherTopUnitId;
        }

        public void setOtherTopUnitId(int otherTopUnitId) {
            this.otherTopUnitId = otherTopUnitId;
        }
    }

    /**
     * Wraps the returned units.
     */
    public static class Response {

        private List<UnitBaseEntity> unitBaseEntityList = new ArrayList<>();

        public Response(List<UnitBaseEntity> unitBaseEntityList) {
            this.unitBaseEntityList = unitBaseEntityList;
        }

        public List<UnitBaseEntity> getUnitBaseEntityList() {
            return unitBaseEntityList;
        }

        public void setUnitBaseEntityList(List<UnitBaseEntity> unitBaseEntityList) {
            this.unitBaseEntityList = unitBaseEntityList;
        }
    }
}
