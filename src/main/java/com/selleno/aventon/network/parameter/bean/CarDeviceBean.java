/*
 * Holds one device record as flat string fields plus nested image, Bluetooth UUID and model-info
 * data, and carries it between Android components through Parcelable. The Parcel constructor reads
 * the fields back in exactly the order writeToParcel writes them, so the two must always change
 * together. The nested BikeImgsBean, BleUUID and ModelInfo classes follow the same write/read
 * pairing and are rebuilt through their CREATOR fields. A few int getters turn numeric strings
 * into values, with fixed fallbacks when the string is empty. Most other accessors return or store
 * a field unchanged.
 */
package com.selleno.aventon.network.parameter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * @Description : 设备信息
 */
public class CarDeviceBean implements Parcelable {
    public String carName;
    public String customerId;
    public String id;
    /**
     * Written with writeTypedList and rebuilt through BikeImgsBean.CREATOR, so its element type
     * must stay Parcelable.
     */
    public List<BikeImgsBean> imgs;
    public String topImg;
    public String agreementVer;
    public String bindTime;
    public String bluetooth;
    public String hardSn;
    public String hardVersion;
    public String level;
    public String battery;
    public String modelId;
    public String motor;
    public String qrcode;
    public String softVersion;
    public String status;
    public String userId;
    public String uuidType;
    public String variableSpeed;
    public String voltage;
    public String width;
    public String wheelSize;
    public String brandName;
    public String modelName;
    public String minSpeed;
    public String maxSpeed;
    /**
     * Kept as text; getLockStatus parses it into an int.
     */
    public String lock;
    /**
     * Parcelled with writeParcelable and restored with BleUUID's class loader.
     */
    public BleUUID bleUUID;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false, as the last value in the stream.
     */
    public boolean isSelector;

    /**
     * Rows of key/value text, parcelled after bleUUID and before the isSelector byte.
     */
    public List<ModelInfo> modelInfoList;

    /**
     * Parses lock as a decimal int and gives 0 when lock is null or empty. Text that is not a
     * plain integer, such as "1.0", makes Integer.parseInt throw NumberFormatException.
     */
    public int getLockStatus() {
        return TextUtils.isEmpty(lock) ? 0 : Integer.parseInt(lock);
    }

    /**
     * Uses the same pattern as getLockStatus but falls back to 1, so a device with no agreementVer
     * reads as version 1, while "3" gives 3.
     */
    public int getAgreementVerInt() {
        return TextUtils.isEmpty(agreementVer) ? 1 : Integer.parseInt(agreementVer);
    }

    /**
     * Returns the bluetooth field under a second name, so it always matches getBluetooth.
     */
    public String getBleMac() {
        return bluetooth;
    }


    /**
     * Assigns each argument to the field of the same name. The lists and bleUUID are stored by
     * reference, so later changes to the passed objects show through this bean.
     */
    public CarDeviceBean(String carName, String customerId, String id, List<BikeImgsBean> imgs, String topImg, String agreementVer, String bindTime, String bluetooth, String hardSn, String hardVersion, String level, String battery, String modelId, String motor, String qrcode, String softVersion, String status, String userId, String uuidType, String variableSpeed, String voltage, String width, String wheelSize, String brandName, String modelName, String minSpeed, String maxSpeed, String lock, BleUUID bleUUID, List<ModelInfo> modelInfoList, boolean isSelector) {
        this.carName = carName;
        this.customerId = customerId;
        this.id = id;
        this.imgs = imgs;
        this.topImg = topImg;
        this.agreementVer = agreementVer;
        this.bindTime = bindTime;
        this.bluetooth = bluetooth;
        this.hardSn = hardSn;
        this.hardVersion = hardVersion;
        this.level = level;
        this.battery = battery;
        this.modelId = modelId;
        this.motor = motor;
        this.qrcode = qrcode;
        this.softVersion = softVersion;
        this.status = status;
        this.userId = userId;
        this.uuidType = uuidType;
        this.variableSpeed = variableSpeed;
        this.voltage = voltage;
        this.width = width;
        this.wheelSize = wheelSize;
        this.brandName = brandName;
        this.modelName = modelName;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.lock = lock;
        this.bleUUID = bleUUID;
        this.modelInfoList = modelInfoList;
        this.isSelector = isSelector;
    }

    /**
     * Leaves all reference fields null and isSelector false; callers fill them afterwards through
     * the public fields or setters.
     */
    public CarDeviceBean() {
    }

    /**
     * Rebuilds a bean by reading in the order writeToParcel wrote: 3 strings, the image list, 24
     * strings, bleUUID, the model list, then the isSelector byte. Adding or moving a field on only
     * one side shifts every later read.
     */
    protected CarDeviceBean(Parcel in) {
        carName = in.readString();
        customerId = in.readString();
        id = in.readString();
        // createTypedArrayList with BikeImgsBean.CREATOR is the counterpart of
        // writeTypedList(imgs).
        imgs = in.createTypedArrayList(BikeImgsBean.CREATOR);
        topImg = in.readString();
        agreementVer = in.readString();
        bindTime = in.readString();
        bluetooth = in.readString();
        hardSn = in.readString();
        hardVersion = in.readString();
        level = in.readString();
        battery = in.readString();
        modelId = in.readString();
        motor = in.readString();
        qrcode = in.readString();
        softVersion = in.readString();
        status = in.readString();
        userId = in.readString();
        uuidType = in.readString();
        variableSpeed = in.readString();
        voltage = in.readString();
        width = in.readString();
        wheelSize = in.readString();
        brandName = in.readString();
        modelName = in.readString();
        minSpeed = in.readString();
        maxSpeed = in.readString();
        lock = in.readString();
        // The class loader lets the Parcel instantiate the nested BleUUID type recorded by
        // writeParcelable.
        bleUUID = in.readParcelable(BleUUID.class.getClassLoader());
        // Mirrors writeTypedList(modelInfoList), using ModelInfo.CREATOR for each element.
        modelInfoList = in.createTypedArrayList(ModelInfo.CREATOR);
        // Any non-zero byte reads as true, which matches the 1/0 written by writeToParcel.
        isSelector = in.readByte() != 0;
    }

    /**
     * The Android framework calls this to rebuild beans, and arrays of beans, from a Parcel, for
     * example when one is passed through an Intent or Bundle.
     */
    public static final Creator<CarDeviceBean> CREATOR = new Creator<CarDeviceBean>() {
        @Override
        public CarDeviceBean createFromParcel(Parcel in) {
            return new CarDeviceBean(in);
        }

        @Override
        public CarDeviceBean[] newArray(int size) {
            return new CarDeviceBean[size];
        }
    };

    /**
     * 获取最小速度
     */
    public int getMinSpeedInt() {
        // Parses minSpeed as a float and truncates toward zero, so "12.8" gives 12 and "-0.5"
        // gives 0. A null or empty value gives 0; other non-numeric text throws
        // NumberFormatException.
        return TextUtils.isEmpty(minSpeed) ? 0 : (int) Float.parseFloat(minSpeed);
    }

    /**
     * 获取最大速度
     */
    public int getMaxSpeedInt() {
        // Parses the same way as getMinSpeedInt, but a null or empty maxSpeed yields 255 instead
        // of 0. For example, "25.9" gives 25.
        return TextUtils.isEmpty(maxSpeed) ? 255 : (int) Float.parseFloat(maxSpeed);
    }

    /**
     * 实体类，图片地址
     */
    public static class BikeImgsBean implements Parcelable {

        /**
         * Written first, before the isDefault byte.
         */
        public String url;
        /**
         * Written as byte 1 or 0.
         */
        public boolean isDefault;


        public BikeImgsBean() {
        }

        public BikeImgsBean(String url, boolean isDefault) {
            this.url = url;
            this.isDefault = isDefault;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes url, then one byte for isDefault. The Parcel constructor below reads them in that
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        }

        protected BikeImgsBean(Parcel in) {
            this.url = in.readString();
            // Any non-zero byte means true.
            this.isDefault = in.readByte() != 0;
        }

        /**
         * Passed to createTypedArrayList when CarDeviceBean restores its imgs list.
         */
        public static final Creator<BikeImgsBean> CREATOR = new Creator<BikeImgsBean>() {
            @Override
            public BikeImgsBean createFromParcel(Parcel source) {
                return new BikeImgsBean(source);
            }

            @Override
            public BikeImgsBean[] newArray(int size) {
                return new BikeImgsBean[size];
            }
        };
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<BikeImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<BikeImgsBean> imgs) {
        this.imgs = imgs;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public String getHardSn() {
        return hardSn;
    }

    public void setHardSn(String hardSn) {
        this.hardSn = hardSn;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getMotor() {
        return motor;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuidType() {
        return uuidType;
    }

    public void setUuidType(String uuidType) {
        this.uuidType = uuidType;
    }

    public String getVariableSpeed() {
        return variableSpeed;
    }

    public void setVariableSpeed(String variableSpeed) {
        this.variableSpeed = variableSpeed;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWheelSize() {
        return wheelSize;
    }

    public void setWheelSize(String wheelSize) {
        this.wheelSize = wheelSize;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(String minSpeed) {
        this.minSpeed = minSpeed;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public boolean getIsSelector() {
        return isSelector;
    }

    public void setIsSelector(boolean selector) {
        isSelector = selector;
    }

    public BleUUID getBleUUID() {
        return bleUUID;
    }

    public void setBleUUID(BleUUID bleUUID) {
        this.bleUUID = bleUUID;
    }

    /**
     * Returning 0 declares that the parcelled content holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. bleUUID goes through
     * writeParcelable, which also records its class name. The two lists use writeTypedList and are
     * read back with the matching CREATORs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carName);
        dest.writeString(this.customerId);
        dest.writeString(this.id);
        dest.writeTypedList(this.imgs);
        dest.writeString(this.topImg);
        dest.writeString(this.agreementVer);
        dest.writeString(this.bindTime);
        dest.writeString(this.bluetooth);
        dest.writeString(this.hardSn);
        dest.writeString(this.hardVersion);
        dest.writeString(this.level);
        dest.writeString(this.battery);
        dest.writeString(this.modelId);
        dest.writeString(this.motor);
        dest.writeString(this.qrcode);
        dest.writeString(this.softVersion);
        dest.writeString(this.status);
        dest.writeString(this.userId);
        dest.writeString(this.uuidType);
        dest.writeString(this.variableSpeed);
        dest.writeString(this.voltage);
        dest.writeString(this.width);
        dest.writeString(this.wheelSize);
        dest.writeString(this.brandName);
        dest.writeString(this.modelName);
        dest.writeString(this.minSpeed);
        dest.writeString(this.maxSpeed);
        dest.writeString(this.lock);
        // Passes flags on, so the nested object is written under the same flags as the outer call.
        dest.writeParcelable(this.bleUUID, flags);
        dest.writeTypedList(this.modelInfoList);
        // The last value in the stream: 1 for true, 0 for false.
        dest.writeByte((byte) (this.isSelector ? 1 : 0));
    }

    public void setAgreementVer(String agreementVer) {
        this.agreementVer = agreementVer;
    }

    public String getAgreementVer() {
        return agreementVer;
    }

    /**
     * Four UUID strings parcelled in field order: serverRxUUID, serverTxUUID, serverFRxUUID,
     * serverFTxUUID. Its Parcel constructor reads them back in that same order.
     */
    public static class BleUUID implements Parcelable {
        public String serverRxUUID;
        public String serverTxUUID;
        public String serverFRxUUID;
        public String serverFTxUUID;


        public BleUUID() {
        }

        protected BleUUID(Parcel in) {
            serverRxUUID = in.readString();
            serverTxUUID = in.readString();
            serverFRxUUID = in.readString();
            serverFTxUUID = in.readString();
        }

        /**
         * CarDeviceBean's readParcelable call uses this to rebuild the object.
         */
        public static final Creator<BleUUID> CREATOR = new Creator<BleUUID>() {
            @Override
            public BleUUID createFromParcel(Parcel in) {
                return new BleUUID(in);
            }

            @Override
            public BleUUID[] newArray(int size) {
                return new BleUUID[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.serverRxUUID);
            dest.writeString(this.serverTxUUID);
            dest.writeString(this.serverFRxUUID);
            dest.writeString(this.serverFTxUUID);
        }
    }

    /**
     * Holds two key/value pairs of text, cnKey/cnValue and enKey/enValue. They are parcelled as
     * four strings in field order, and the Parcel constructor mirrors that order.
     */
    public static class ModelInfo implements Parcelable {
        public String cnKey;
        public String cnValue;
        public String enKey;
        public String enValue;


        public ModelInfo() {
        }

        protected ModelInfo(Parcel in) {
            cnKey = in.readString();
            cnValue = in.readString();
            enKey = in.readString();
            enValue = in.readString();
        }

        /**
         * Passed to createTypedArrayList when CarDeviceBean restores modelInfoList.
         */
        public static final Creator<ModelInfo> CREATOR = new Creator<ModelInfo>() {
            @Override
            public ModelInfo createFromParcel(Parcel in) {
                return new ModelInfo(in);
            }

            @Override
            public ModelInfo[] newArray(int size) {
                return new ModelInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cnKey);
            dest.writeString(cnValue);
            dest.writeString(enKey);
            dest.writeString(enValue);
        }
    }

    public List<ModelInfo> getModelInfoList() {
        return modelInfoList;
    }

    public void setModelInfoList(List<ModelInfo> modelInfoList) {
        this.modelInfoList = modelInfoList;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }
}
