/*
 * Maps CarDeviceBean objects to rows of a 31-column SQLite table keyed by a text id, as a greenDAO
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy
 * entity fields into 1-based statement parameters. readKey and both readEntity methods read them
 * back by cursor position, counted from a caller-supplied offset. The image list, the BleUUID
 * object and the model-info list are stored as TEXT through three shared converter instances,
 * which are used both for writing and for reading. The column order in Properties, createTable,
 * bindValues and readEntity must stay identical, because every step addresses columns by position,
 * not by name.
 */
package com.selleno.aventon.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selleno.aventon.base.common.greendao.CarDeviceBeanConverter;
import com.selleno.aventon.base.common.greendao.ImgsInfoConverter;
import com.selleno.aventon.base.common.greendao.ModelInfoConverter;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_DEVICE_BEAN".
*/
public class CarDeviceBeanDao extends AbstractDao<CarDeviceBean, String> {

    /**
     * Table name used by the framework; createTable and dropTable spell the same name inline, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "CAR_DEVICE_BEAN";

    /**
     * Properties of entity CarDeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. It equals the cursor offset used in
         * readEntity and is one less than the bind index used in bindValues. For example, Id has
         * ordinal 2, so it is read at offset + 2 and bound at index 3. Only Id passes true for the
         * primary-key flag.
         */
        public final static Property CarName = new Property(0, String.class, "carName", false, "CAR_NAME");
        public final static Property CustomerId = new Property(1, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property Id = new Property(2, String.class, "id", true, "ID");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * itself holds a List of BikeImgsBean.
         */
        public final static Property Imgs = new Property(3, String.class, "imgs", false, "IMGS");
        public final static Property TopImg = new Property(4, String.class, "topImg", false, "TOP_IMG");
        public final static Property AgreementVer = new Property(5, String.class, "agreementVer", false, "AGREEMENT_VER");
        public final static Property BindTime = new Property(6, String.class, "bindTime", false, "BIND_TIME");
        public final static Property Bluetooth = new Property(7, String.class, "bluetooth", false, "BLUETOOTH");
        public final static Property HardSn = new Property(8, String.class, "hardSn", false, "HARD_SN");
        public final static Property HardVersion = new Property(9, String.class, "hardVersion", false, "HARD_VERSION");
        public final static Property Level = new Property(10, String.class, "level", false, "LEVEL");
        public final static Property Battery = new Property(11, String.class, "battery", false, "BATTERY");
        public final static Property ModelId = new Property(12, String.class, "modelId", false, "MODEL_ID");
        public final static Property Motor = new Property(13, String.class, "motor", false, "MOTOR");
        public final static Property Qrcode = new Property(14, String.class, "qrcode", false, "QRCODE");
        public final static Property SoftVersion = new Property(15, String.class, "softVersion", false, "SOFT_VERSION");
        public final static Property Status = new Property(16, String.class, "status", false, "STATUS");
        public final static Property UserId = new Property(17, String.class, "userId", false, "USER_ID");
        public final static Property UuidType = new Property(18, String.class, "uuidType", false, "UUID_TYPE");
        public final static Property VariableSpeed = new Property(19, String.class, "variableSpeed", false, "VARIABLE_SPEED");
        public final static Property Voltage = new Property(20, String.class, "voltage", false, "VOLTAGE");
        public final static Property Width = new Property(21, String.class, "width", false, "WIDTH");
        public final static Property WheelSize = new Property(22, String.class, "wheelSize", false, "WHEEL_SIZE");
        public final static Property BrandName = new Property(23, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ModelName = new Property(24, String.class, "modelName", false, "MODEL_NAME");
        public final static Property MinSpeed = new Property(25, String.class, "minSpeed", false, "MIN_SPEED");
        public final static Property MaxSpeed = new Property(26, String.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property Lock = new Property(27, String.class, "lock", false, "LOCK");
        /**
         * Ordinals 28 and 29 are, like Imgs, converted text columns whose entity-side types are
         * BleUUID and a List of ModelInfo.
         */
        public final static Property BleUUID = new Property(28, String.class, "bleUUID", false, "BLE_UUID");
        public final static Property ModelInfoList = new Property(29, String.class, "modelInfoList", false, "MODEL_INFO_LIST");
        /**
         * The only non-String property. It is a primitive boolean stored as an INTEGER NOT NULL
         * column, so it can never be absent from a row.
         */
        public final static Property IsSelector = new Property(30, boolean.class, "isSelector", false, "IS_SELECTOR");
    }

    /**
     * One converter per complex field, shared by both bindValues overloads and both readEntity
     * methods. Whatever text convertToDatabaseValue produces must be parseable by
     * convertToEntityProperty of the same converter, or stored rows will not read back.
     */
    private final ImgsInfoConverter imgsConverter = new ImgsInfoConverter();
    /**
     * Encodes and decodes the BleUUID object stored in column BLE_UUID (ordinal 28, bind index
     * 29).
     */
    private final CarDeviceBeanConverter bleUUIDConverter = new CarDeviceBeanConverter();
    /**
     * Encodes and decodes the List of ModelInfo stored in column MODEL_INFO_LIST (ordinal 29, bind
     * index 30).
     */
    private final ModelInfoConverter modelInfoListConverter = new ModelInfoConverter();

    /**
     * Builds the DAO from configuration alone, without a DaoSession.
     */
    public CarDeviceBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO attached to a DaoSession, passing both on to AbstractDao.
     */
    public CarDeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is a no-op on
        // an existing table. With false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes each column's position, which the binding and reading code
        // relies on. ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose id was left
        // unbound, and thus NULL. Inserting an existing id conflicts with the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_DEVICE_BEAN\" (" +
                "\"CAR_NAME\" TEXT," + // 0: carName
                "\"CUSTOMER_ID\" TEXT," + // 1: customerId
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: id
                "\"IMGS\" TEXT," + // 3: imgs
                "\"TOP_IMG\" TEXT," + // 4: topImg
                "\"AGREEMENT_VER\" TEXT," + // 5: agreementVer
                "\"BIND_TIME\" TEXT," + // 6: bindTime
                "\"BLUETOOTH\" TEXT," + // 7: bluetooth
                "\"HARD_SN\" TEXT," + // 8: hardSn
                "\"HARD_VERSION\" TEXT," + // 9: hardVersion
                "\"LEVEL\" TEXT," + // 10: level
                "\"BATTERY\" TEXT," + // 11: battery
                "\"MODEL_ID\" TEXT," + // 12: modelId
                "\"MOTOR\" TEXT," + // 13: motor
                "\"QRCODE\" TEXT," + // 14: qrcode
                "\"SOFT_VERSION\" TEXT," + // 15: softVersion
                "\"STATUS\" TEXT," + // 16: status
                "\"USER_ID\" TEXT," + // 17: userId
                "\"UUID_TYPE\" TEXT," + // 18: uuidType
                "\"VARIABLE_SPEED\" TEXT," + // 19: variableSpeed
                "\"VOLTAGE\" TEXT," + // 20: voltage
                "\"WIDTH\" TEXT," + // 21: width
                "\"WHEEL_SIZE\" TEXT," + // 22: wheelSize
                "\"BRAND_NAME\" TEXT," + // 23: brandName
                "\"MODEL_NAME\" TEXT," + // 24: modelName
                "\"MIN_SPEED\" TEXT," + // 25: minSpeed
                "\"MAX_SPEED\" TEXT," + // 26: maxSpeed
                "\"LOCK\" TEXT," + // 27: lock
                "\"BLE_UUID\" TEXT," + // 28: bleUUID
                "\"MODEL_INFO_LIST\" TEXT," + // 29: modelInfoList
                "\"IS_SELECTOR\" INTEGER NOT NULL );"); // 30: isSelector
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored. With false, SQLite raises an error when
        // the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into a greenDAO DatabaseStatement for insert or update. Parameter i is
     * ordinal i - 1, so bind index 1 is CAR_NAME and index 31 is IS_SELECTOR.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CarDeviceBean entity) {
        // Clearing first resets every parameter to NULL. A reused statement therefore stores NULL
        // for a null field instead of keeping the previous entity's value, because the null checks
        // below simply skip those binds.
        stmt.clearBindings();
 
        String carName = entity.getCarName();
        if (carName != null) {
            // SQLite parameters are 1-based, so each bind index is the Properties ordinal plus
            // one.
            stmt.bindString(1, carName);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(2, customerId);
        }
 
        String id = entity.getId();
        if (id != null) {
            // Skipping a null id leaves parameter 3 NULL, which the NOT NULL primary key rejects
            // on insert.
            stmt.bindString(3, id);
        }
 
        // The list is bound as the converter's text. A null list leaves the column NULL rather
        // than calling the converter.
        List<CarDeviceBean.BikeImgsBean> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(4, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        String topImg = entity.getTopImg();
        if (topImg != null) {
            stmt.bindString(5, topImg);
        }
 
        String agreementVer = entity.getAgreementVer();
        if (agreementVer != null) {
            stmt.bindString(6, agreementVer);
        }
 
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(7, bindTime);
        }
 
        String bluetooth = entity.getBluetooth();
        if (bluetooth != null) {
            stmt.bindString(8, bluetooth);
        }
 
        String hardSn = entity.getHardSn();
        if (hardSn != null) {
            stmt.bindString(9, hardSn);
        }
 
        String hardVersion = entity.getHardVersion();
        if (hardVersion != null) {
            stmt.bindString(10, hardVersion);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(11, level);
        }
 
        String battery = entity.getBattery();
        if (battery != null) {
            stmt.bindString(12, battery);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(13, modelId);
        }
 
        String motor = entity.getMotor();
        if (motor != null) {
            stmt.bindString(14, motor);
        }
 
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(15, qrcode);
        }
 
        String softVersion = entity.getSoftVersion();
        if (softVersion != null) {
            stmt.bindString(16, softVersion);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(18, userId);
        }
 
        String uuidType = entity.getUuidType();
        if (uuidType != null) {
            stmt.bindString(19, uuidType);
        }
 
        String variableSpeed = entity.getVariableSpeed();
        if (variableSpeed != null) {
            stmt.bindString(20, variableSpeed);
        }
 
        String voltage = entity.getVoltage();
        if (voltage != null) {
            stmt.bindString(21, voltage);
        }
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(22, width);
        }
 
        String wheelSize = entity.getWheelSize();
        if (wheelSize != null) {
            stmt.bindString(23, wheelSize);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(24, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(25, modelName);
        }
 
        String minSpeed = entity.getMinSpeed();
        if (minSpeed != null) {
            stmt.bindString(26, minSpeed);
        }
 
        String maxSpeed = entity.getMaxSpeed();
        if (maxSpeed != null) {
            stmt.bindString(27, maxSpeed);
        }
 
        String lock = entity.getLock();
        if (lock != null) {
            stmt.bindString(28, lock);
        }
 
        // Stored as TEXT through bleUUIDConverter. readEntity turns a NULL column back into a null
        // BleUUID without calling the converter.
        CarDeviceBean.BleUUID bleUUID = entity.getBleUUID();
        if (bleUUID != null) {
            stmt.bindString(29, bleUUIDConverter.convertToDatabaseValue(bleUUID));
        }
 
        List<CarDeviceBean.ModelInfo> modelInfoList = entity.getModelInfoList();
        if (modelInfoList != null) {
            stmt.bindString(30, modelInfoListConverter.convertToDatabaseValue(modelInfoList));
        }
        // Always bound, as 1 for true and 0 for false, which satisfies the NOT NULL constraint on
        // IS_SELECTOR.
        stmt.bindLong(31, entity.getIsSelector() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, applied to a raw Android SQLiteStatement.
     * Any change to a column's index or conversion must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CarDeviceBean entity) {
        // Resets every parameter to NULL, for the same reason as in the other overload.
        stmt.clearBindings();
 
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(1, carName);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(2, customerId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        List<CarDeviceBean.BikeImgsBean> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(4, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        String topImg = entity.getTopImg();
        if (topImg != null) {
            stmt.bindString(5, topImg);
        }
 
        String agreementVer = entity.getAgreementVer();
        if (agreementVer != null) {
            stmt.bindString(6, agreementVer);
        }
 
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(7, bindTime);
        }
 
        String bluetooth = entity.getBluetooth();
        if (bluetooth != null) {
            stmt.bindString(8, bluetooth);
        }
 
        String hardSn = entity.getHardSn();
        if (hardSn != null) {
            stmt.bindString(9, hardSn);
        }
 
        String hardVersion = entity.getHardVersion();
        if (hardVersion != null) {
            stmt.bindString(10, hardVersion);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(11, level);
        }
 
        String battery = entity.getBattery();
        if (battery != null) {
            stmt.bindString(12, battery);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(13, modelId);
        }
 
        String motor = entity.getMotor();
        if (motor != null) {
            stmt.bindString(14, motor);
        }
 
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(15, qrcode);
        }
 
        String softVersion = entity.getSoftVersion();
        if (softVersion != null) {
            stmt.bindString(16, softVersion);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(18, userId);
        }
 
        String uuidType = entity.getUuidType();
        if (uuidType != null) {
            stmt.bindString(19, uuidType);
        }
 
        String variableSpeed = entity.getVariableSpeed();
        if (variableSpeed != null) {
            stmt.bindString(20, variableSpeed);
        }
 
        String voltage = entity.getVoltage();
        if (voltage != null) {
            stmt.bindString(21, voltage);
        }
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(22, width);
        }
 
        String wheelSize = entity.getWheelSize();
        if (wheelSize != null) {
            stmt.bindString(23, wheelSize);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(24, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(25, modelName);
        }
 
        String minSpeed = entity.getMinSpeed();
        if (minSpeed != null) {
            stmt.bindString(26, minSpeed);
        }
 
        String maxSpeed = entity.getMaxSpeed();
        if (maxSpeed != null) {
            stmt.bindString(27, maxSpeed);
        }
 
        String lock = entity.getLock();
        if (lock != null) {
            stmt.bindString(28, lock);
        }
 
        CarDeviceBean.BleUUID bleUUID = entity.getBleUUID();
        if (bleUUID != null) {
            stmt.bindString(29, bleUUIDConverter.convertToDatabaseValue(bleUUID));
        }
 
        List<CarDeviceBean.ModelInfo> modelInfoList = entity.getModelInfoList();
        if (modelInfoList != null) {
            stmt.bindString(30, modelInfoListConverter.convertToDatabaseValue(modelInfoList));
        }
        // Booleans become 1 or 0 here as well, matching how readEntity decodes any nonzero value
        // as true.
        stmt.bindLong(31, entity.getIsSelector() ? 1L: 0L);
    }

    /**
     * offset is the cursor column where this entity's columns begin, so the key is read at offset
     * + 2 (ID). A NULL key yields null instead of a string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public CarDeviceBean readEntity(Cursor cursor, int offset) {
        // Reads positionally from offset. For example, with offset 0 carName comes from column 0
        // and modelInfoList from column 29. Each nullable column is tested with isNull first, so
        // converters only ever receive non-null text. The arguments must follow the CarDeviceBean
        // constructor's parameter order. isSelector is read as a short, with any nonzero value
        // meaning true.
        CarDeviceBean entity = new CarDeviceBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // carName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 3)), // imgs
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topImg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // agreementVer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bindTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bluetooth
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hardSn
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hardVersion
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // level
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // battery
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // modelId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // motor
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // qrcode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // softVersion
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // status
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // uuidType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // variableSpeed
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // voltage
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // width
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // wheelSize
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // brandName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // modelName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // minSpeed
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // maxSpeed
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // lock
            cursor.isNull(offset + 28) ? null : bleUUIDConverter.convertToEntityProperty(cursor.getString(offset + 28)), // bleUUID
            cursor.isNull(offset + 29) ? null : modelInfoListConverter.convertToEntityProperty(cursor.getString(offset + 29)), // modelInfoList
            cursor.getShort(offset + 30) != 0 // isSelector
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CarDeviceBean entity, int offset) {
        // Refills an existing entity from the cursor row. Every field is overwritten, and a NULL
        // column sets the field to null, so no earlier value survives.
        entity.setCarName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCustomerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL IMGS column sets imgs to null rather than to an empty list, because the converter
        // is not called.
        entity.setImgs(cursor.isNull(offset + 3) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setTopImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAgreementVer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBindTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBluetooth(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHardSn(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHardVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLevel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBattery(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setModelId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMotor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQrcode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSoftVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUuidType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVariableSpeed(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVoltage(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWidth(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWheelSize(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBrandName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setModelName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMinSpeed(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMaxSpeed(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setLock(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBleUUID(cursor.isNull(offset + 28) ? null : bleUUIDConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setModelInfoList(cursor.isNull(offset + 29) ? null : modelInfoListConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        // IS_SELECTOR is NOT NULL, so it is read without an isNull check. For example, a stored 0
        // gives false and a stored 1 gives true.
        entity.setIsSelector(cursor.getShort(offset + 30) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CarDeviceBean entity, long rowId) {
        // The key is the entity's own text id, so SQLite's rowId is ignored and the entity is
        // returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CarDeviceBean entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CarDeviceBean entity) {
        // An entity counts as keyed only when its id is non-null. There is no null check on
        // entity, so passing null throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the framework refresh existing entities in place, for example
        // through readEntity(cursor, entity, offset).
        return true;
    }
    
}
