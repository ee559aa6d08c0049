/*
 * Maps DeviceCmdResultEntity objects to and from the DEVICE_CMD_RESULT_ENTITY SQLite table through
 * the greenDAO AbstractDao base class, keyed by a Long row id. createTable and dropTable manage
 * the schema. The two bindValues overloads write an entity's fields into an insert or update
 * statement, and readKey and the two readEntity methods rebuild values from a query cursor. Every
 * column is addressed by one shared ordinal: Properties gives ordinal n, statements bind parameter
 * n + 1, and cursors read index offset + n, so Properties, createTable, both bindValues and both
 * readEntity must change together. Structured objects are stored as TEXT through one converter per
 * column, booleans as 0/1 integers, and each value column from ordinal 3 to 63 is followed by a
 * boolean column whose property name ends in Saved.
 */
package com.dorbevo.home.common.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorbevo.home.common.db.bean.DetectPlanResult;
import com.dorbevo.home.common.db.bean.PDZoneResult;
import com.dorbevo.home.common.db.bean.PirPlanResult;
import com.dorbevo.home.common.db.converter.CameraInfoConverter;
import com.dorbevo.home.common.db.converter.DetectPlanResultConverter;
import com.dorbevo.home.common.db.converter.DevAllSettingsV2Converter;
import com.dorbevo.home.common.db.converter.DoorbellHubInfoConverter;
import com.dorbevo.home.common.db.converter.DoorbellInfoConverter;
import com.dorbevo.home.common.db.converter.FormatInfoConverter;
import com.dorbevo.home.common.db.converter.MtAreaInfoConverter;
import com.dorbevo.home.common.db.converter.PDZoneResultConverter;
import com.dorbevo.home.common.db.converter.PirPlanResultConverter;
import com.dorbevo.home.common.db.converter.PirStateConverter;
import com.dorbevo.sdk.device.bean.DevAllSettingsV2;
import com.dorbevo.sdk.device.bean.FormatInfo;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.hub.CameraInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;
import com.dorbevo.sdk.device.bean.hub.PirState;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the _id column, which SQLite uses as the row id alias because
 * createTable declares it INTEGER PRIMARY KEY.
 */
public class DeviceCmdResultEntityDao extends AbstractDao<DeviceCmdResultEntity, Long> {

    /**
     * Must stay equal to the quoted table name written out in createTable and dropTable, which
     * repeat the literal instead of using this constant.
     */
    public static final String TABLENAME = "DEVICE_CMD_RESULT_ENTITY";

    /**
     * Properties of entity DeviceCmdResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks Id as the only primary-key property; its ordinal 0 is why the
         * id sits at bind parameter 1 and at cursor index offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * User and DeviceId are the only two columns from ordinal 3 down that have no Saved
         * partner.
         */
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        /**
         * createTable declares device_id UNIQUE, so a query on this property matches at most one
         * row, and inserting a second entity with the same device id breaks the constraint.
         */
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        /**
         * The Property type is String because the column holds the converter's text form; the
         * entity itself carries a DevAllSettingsV2 object, converted on every bind and read.
         */
        public final static Property DevAllSettingsV2 = new Property(3, String.class, "devAllSettingsV2", false, "dev_all_settings_v2");
        /**
         * Boolean properties map to INTEGER NOT NULL columns that bindValues fills with 1 or 0, so
         * queries comparing these columns should use those two numbers.
         */
        public final static Property DevAllSettingsV2Saved = new Property(4, boolean.class, "devAllSettingsV2Saved", false, "dev_all_settings_v2_saved");
        public final static Property IsRecordAudioOn = new Property(5, boolean.class, "isRecordAudioOn", false, "is_record_audio_on");
        public final static Property IsRecordAudioOnSaved = new Property(6, boolean.class, "isRecordAudioOnSaved", false, "is_record_audio_on_saved");
        public final static Property IsLedOn = new Property(7, boolean.class, "isLedOn", false, "is_led_on");
        public final static Property IsLedOnSaved = new Property(8, boolean.class, "isLedOnSaved", false, "is_led_on_saved");
        public final static Property IsRotate = new Property(9, boolean.class, "isRotate", false, "is_rotate");
        public final static Property IsRotateSaved = new Property(10, boolean.class, "isRotateSaved", false, "is_rotate_saved");
        public final static Property IsLoopRecordOn = new Property(11, boolean.class, "isLoopRecordOn", false, "is_loop_record_on");
        public final static Property IsLoopRecordOnSaved = new Property(12, boolean.class, "isLoopRecordOnSaved", false, "is_loop_record_on_saved");
        public final static Property IsSleep = new Property(13, boolean.class, "isSleep", false, "is_sleep");
        public final static Property IsSleepSaved = new Property(14, boolean.class, "isSleepSaved", false, "is_sleep_saved");
        /**
         * An int setting stored as a plain INTEGER with no conversion; its Saved flag at ordinal
         * 16 is a separate boolean column.
         */
        public final static Property IcrMode = new Property(15, int.class, "icrMode", false, "icr_mode");
        public final static Property IcrModeSaved = new Property(16, boolean.class, "icrModeSaved", false, "icr_mode_saved");
        public final static Property IsMotionTrack = new Property(17, boolean.class, "isMotionTrack", false, "is_motion_track");
        public final static Property IsMotionTrackSaved = new Property(18, boolean.class, "isMotionTrackSaved", false, "is_motion_track_saved");
        public final static Property MotionDetectLevel = new Property(19, int.class, "motionDetectLevel", false, "motion_detect_level");
        public final static Property MotionDetectLevelSaved = new Property(20, boolean.class, "motionDetectLevelSaved", false, "motion_detect_level_saved");
        public final static Property IsCryDetectOpen = new Property(21, boolean.class, "isCryDetectOpen", false, "is_cry_detect_open");
        public final static Property IsCryDetectOpenSaved = new Property(22, boolean.class, "isCryDetectOpenSaved", false, "is_cry_detect_open_saved");
        public final static Property SoundDetectLevel = new Property(23, int.class, "soundDetectLevel", false, "sound_detect_level");
        public final static Property SoundDetectLevelSaved = new Property(24, boolean.class, "soundDetectLevelSaved", false, "sound_detect_level_saved");
        /**
         * Motion and sound plan results share the DetectPlanResult type but live in separate
         * columns, ordinals 25 and 27, each read and written through its own converter field.
         */
        public final static Property MotionDetectPlanResult = new Property(25, String.class, "motionDetectPlanResult", false, "motion_detect_plan_result");
        public final static Property MotionDetectPlanResultSaved = new Property(26, boolean.class, "motionDetectPlanResultSaved", false, "motion_detect_plan_result_saved");
        public final static Property SoundDetectPlanResult = new Property(27, String.class, "soundDetectPlanResult", false, "sound_detect_plan_result");
        public final static Property SoundDetectPlanResultSaved = new Property(28, boolean.class, "soundDetectPlanResultSaved", false, "sound_detect_plan_result_saved");
        public final static Property FormatInfo = new Property(29, String.class, "formatInfo", false, "format_info");
        public final static Property FormatInfoSaved = new Property(30, boolean.class, "formatInfoSaved", false, "format_info_saved");
        /**
         * This column name, like USER and IS_PIR_AI_ON, is upper case while most others are lower
         * case; SQLite matches column names without regard to ASCII case, and createTable uses the
         * same spelling.
         */
        public final static Property MtAreaInfo = new Property(31, String.class, "mtAreaInfo", false, "MT_AREA_INFO");
        public final static Property MtAreaInfoSaved = new Property(32, boolean.class, "mtAreaInfoSaved", false, "mt_area_info_saved");
        public final static Property RingtoneIndex = new Property(33, int.class, "ringtoneIndex", false, "ringtone_index");
        public final static Property RingtoneIndexSaved = new Property(34, boolean.class, "ringtoneIndexSaved", false, "ringtone_index_saved");
        public final static Property RingtoneVolume = new Property(35, int.class, "ringtoneVolume", false, "ringtone_volume");
        public final static Property RingtoneVolumeSaved = new Property(36, boolean.class, "ringtoneVolumeSaved", false, "ringtone_volume_saved");
        public final static Property DoorbellHubInfo = new Property(37, String.class, "doorbellHubInfo", false, "doorbell_hub_info");
        public final static Property DoorbellHubInfoSaved = new Property(38, boolean.class, "doorbellHubInfoSaved", false, "doorbell_hub_info_saved");
        public final static Property PirState = new Property(39, String.class, "pirState", false, "pir_state");
        public final static Property PirStateSaved = new Property(40, boolean.class, "pirStateSaved", false, "pir_state_saved");
        public final static Property PirPlanResult = new Property(41, String.class, "pirPlanResult", false, "pir_plan_result");
        public final static Property PirPlanResultSaved = new Property(42, boolean.class, "pirPlanResultSaved", false, "pir_plan_result_saved");
        /**
         * The Saved partner of isPirAiOn is named pirAiOnSaved without the Is prefix, and the
         * entity accessors follow that spelling (getPirAiOnSaved, setPirAiOnSaved).
         */
        public final static Property IsPirAiOn = new Property(43, boolean.class, "isPirAiOn", false, "IS_PIR_AI_ON");
        public final static Property PirAiOnSaved = new Property(44, boolean.class, "pirAiOnSaved", false, "pir_ai_on_saved");
        public final static Property CameraInfo = new Property(45, String.class, "cameraInfo", false, "camera_info");
        public final static Property CameraInfoSaved = new Property(46, boolean.class, "cameraInfoSaved", false, "camera_info_saved");
        public final static Property IsDoorbellPressAudioOn = new Property(47, boolean.class, "isDoorbellPressAudioOn", false, "is_doorbell_press_audio_on");
        public final static Property IsDoorbellPressAudioOnSaved = new Property(48, boolean.class, "isDoorbellPressAudioOnSaved", false, "is_doorbell_press_audio_on_saved");
        public final static Property IrMode = new Property(49, int.class, "irMode", false, "ir_mode");
        public final static Property IrModeSaved = new Property(50, boolean.class, "irModeSaved", false, "ir_mode_saved");
        public final static Property DoorbellInfo = new Property(51, String.class, "doorbellInfo", false, "doorbell_info");
        public final static Property DoorbellInfoSaved = new Property(52, boolean.class, "doorbellInfoSaved", false, "doorbell_info_saved");
        public final static Property PirDistance = new Property(53, int.class, "pirDistance", false, "pir_distance");
        public final static Property PirDistanceSaved = new Property(54, boolean.class, "pirDistanceSaved", false, "pir_distance_saved");
        public final static Property IsTamperOn = new Property(55, boolean.class, "isTamperOn", false, "is_tamper_on");
        public final static Property IsTamperOnSaved = new Property(56, boolean.class, "isTamperOnSaved", false, "is_tamper_on_saved");
        /**
         * Stored as TEXT through pdZoneConverter; the entity side holds a PDZoneResult object.
         */
        public final static Property PdZone = new Property(57, String.class, "pdZone", false, "pd_zone");
        public final static Property PdZoneSaved = new Property(58, boolean.class, "pdZoneSaved", false, "pd_zone_saved");
        public final static Property IsPd = new Property(59, boolean.class, "isPd", false, "is_pd");
        public final static Property IsPdSaved = new Property(60, boolean.class, "isPdSaved", false, "is_pd_saved");
        public final static Property PowerFreq = new Property(61, int.class, "powerFreq", false, "power_freq");
        public final static Property PowerFreqSaved = new Property(62, boolean.class, "powerFreqSaved", false, "power_freq_saved");
        public final static Property IsPowerOnAudioPlayOn = new Property(63, boolean.class, "isPowerOnAudioPlayOn", false, "is_power_on_audio_play_on");
        /**
         * The highest ordinal is 64, so the table has 65 columns and every statement bound here
         * has 65 parameters.
         */
        public final static Property IsPowerOnAudioPlayOnSaved = new Property(64, boolean.class, "isPowerOnAudioPlayOnSaved", false, "is_power_on_audio_play_on_saved");
    };

    /**
     * Each object-valued column has its own converter instance turning the object into the String
     * stored in the column and back; bindValues calls convertToDatabaseValue only for non-null
     * objects and readEntity calls convertToEntityProperty only for non-NULL columns.
     */
    private final DevAllSettingsV2Converter devAllSettingsV2Converter = new DevAllSettingsV2Converter();

    /**
     * Same converter class as soundDetectPlanResultConverter below, held as a separate instance so
     * each plan column has its own converter.
     */
    private final DetectPlanResultConverter motionDetectPlanResultConverter = new DetectPlanResultConverter();

    private final DetectPlanResultConverter soundDetectPlanResultConverter = new DetectPlanResultConverter();

    private final FormatInfoConverter formatInfoConverter = new FormatInfoConverter();

    private final MtAreaInfoConverter mtAreaInfoConverter = new MtAreaInfoConverter();

    private final DoorbellHubInfoConverter doorbellHubInfoConverter = new DoorbellHubInfoConverter();

    private final PirStateConverter pirStateConverter = new PirStateConverter();

    private final PirPlanResultConverter pirPlanResultConverter = new PirPlanResultConverter();

    private final CameraInfoConverter cameraInfoConverter = new CameraInfoConverter();

    private final DoorbellInfoConverter doorbellInfoConverter = new DoorbellInfoConverter();

    /**
     * Serves the pdZone column at ordinal 57, bind parameter 58.
     */
    private final PDZoneResultConverter pdZoneConverter = new PDZoneResultConverter();


    /**
     * DaoConfig supplies the table metadata and statements the base class works with; this form
     * has no session attached.
     */
    public DeviceCmdResultEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the session is handed to the base class together
     * with the config.
     */
    public DeviceCmdResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and running it
        // against an existing table does nothing; with false an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines the ordinals used everywhere else. TEXT columns for
        // converted objects allow NULL, which is what a null object produces in bindValues, while
        // every scalar column is NOT NULL, which is why bindValues binds each of them
        // unconditionally. The UNIQUE constraint on device_id limits the table to one row per
        // device id.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_CMD_RESULT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER\" TEXT NOT NULL ," + // 1: user
                "\"device_id\" TEXT NOT NULL UNIQUE ," + // 2: deviceId
                "\"dev_all_settings_v2\" TEXT," + // 3: devAllSettingsV2
                "\"dev_all_settings_v2_saved\" INTEGER NOT NULL ," + // 4: devAllSettingsV2Saved
                "\"is_record_audio_on\" INTEGER NOT NULL ," + // 5: isRecordAudioOn
                "\"is_record_audio_on_saved\" INTEGER NOT NULL ," + // 6: isRecordAudioOnSaved
                "\"is_led_on\" INTEGER NOT NULL ," + // 7: isLedOn
                "\"is_led_on_saved\" INTEGER NOT NULL ," + // 8: isLedOnSaved
                "\"is_rotate\" INTEGER NOT NULL ," + // 9: isRotate
                "\"is_rotate_saved\" INTEGER NOT NULL ," + // 10: isRotateSaved
                "\"is_loop_record_on\" INTEGER NOT NULL ," + // 11: isLoopRecordOn
                "\"is_loop_record_on_saved\" INTEGER NOT NULL ," + // 12: isLoopRecordOnSaved
                "\"is_sleep\" INTEGER NOT NULL ," + // 13: isSleep
                "\"is_sleep_saved\" INTEGER NOT NULL ," + // 14: isSleepSaved
                "\"icr_mode\" INTEGER NOT NULL ," + // 15: icrMode
                "\"icr_mode_saved\" INTEGER NOT NULL ," + // 16: icrModeSaved
                "\"is_motion_track\" INTEGER NOT NULL ," + // 17: isMotionTrack
                "\"is_motion_track_saved\" INTEGER NOT NULL ," + // 18: isMotionTrackSaved
                "\"motion_detect_level\" INTEGER NOT NULL ," + // 19: motionDetectLevel
                "\"motion_detect_level_saved\" INTEGER NOT NULL ," + // 20: motionDetectLevelSaved
                "\"is_cry_detect_open\" INTEGER NOT NULL ," + // 21: isCryDetectOpen
                "\"is_cry_detect_open_saved\" INTEGER NOT NULL ," + // 22: isCryDetectOpenSaved
                "\"sound_detect_level\" INTEGER NOT NULL ," + // 23: soundDetectLevel
                "\"sound_detect_level_saved\" INTEGER NOT NULL ," + // 24: soundDetectLevelSaved
                "\"motion_detect_plan_result\" TEXT," + // 25: motionDetectPlanResult
                "\"motion_detect_plan_result_saved\" INTEGER NOT NULL ," + // 26: motionDetectPlanResultSaved
                "\"sound_detect_plan_result\" TEXT," + // 27: soundDetectPlanResult
                "\"sound_detect_plan_result_saved\" INTEGER NOT NULL ," + // 28: soundDetectPlanResultSaved
                "\"format_info\" TEXT," + // 29: formatInfo
                "\"format_info_saved\" INTEGER NOT NULL ," + // 30: formatInfoSaved
                "\"MT_AREA_INFO\" TEXT," + // 31: mtAreaInfo
                "\"mt_area_info_saved\" INTEGER NOT NULL ," + // 32: mtAreaInfoSaved
                "\"ringtone_index\" INTEGER NOT NULL ," + // 33: ringtoneIndex
                "\"ringtone_index_saved\" INTEGER NOT NULL ," + // 34: ringtoneIndexSaved
                "\"ringtone_volume\" INTEGER NOT NULL ," + // 35: ringtoneVolume
                "\"ringtone_volume_saved\" INTEGER NOT NULL ," + // 36: ringtoneVolumeSaved
                "\"doorbell_hub_info\" TEXT," + // 37: doorbellHubInfo
                "\"doorbell_hub_info_saved\" INTEGER NOT NULL ," + // 38: doorbellHubInfoSaved
                "\"pir_state\" TEXT," + // 39: pirState
                "\"pir_state_saved\" INTEGER NOT NULL ," + // 40: pirStateSaved
                "\"pir_plan_result\" TEXT," + // 41: pirPlanResult
                "\"pir_plan_result_saved\" INTEGER NOT NULL ," + // 42: pirPlanResultSaved
                "\"IS_PIR_AI_ON\" INTEGER NOT NULL ," + // 43: isPirAiOn
                "\"pir_ai_on_saved\" INTEGER NOT NULL ," + // 44: pirAiOnSaved
                "\"camera_info\" TEXT," + // 45: cameraInfo
                "\"camera_info_saved\" INTEGER NOT NULL ," + // 46: cameraInfoSaved
                "\"is_doorbell_press_audio_on\" INTEGER NOT NULL ," + // 47: isDoorbellPressAudioOn
                "\"is_doorbell_press_audio_on_saved\" INTEGER NOT NULL ," + // 48: isDoorbellPressAudioOnSaved
                "\"ir_mode\" INTEGER NOT NULL ," + // 49: irMode
                "\"ir_mode_saved\" INTEGER NOT NULL ," + // 50: irModeSaved
                "\"doorbell_info\" TEXT," + // 51: doorbellInfo
                "\"doorbell_info_saved\" INTEGER NOT NULL ," + // 52: doorbellInfoSaved
                "\"pir_distance\" INTEGER NOT NULL ," + // 53: pirDistance
                "\"pir_distance_saved\" INTEGER NOT NULL ," + // 54: pirDistanceSaved
                "\"is_tamper_on\" INTEGER NOT NULL ," + // 55: isTamperOn
                "\"is_tamper_on_saved\" INTEGER NOT NULL ," + // 56: isTamperOnSaved
                "\"pd_zone\" TEXT," + // 57: pdZone
                "\"pd_zone_saved\" INTEGER NOT NULL ," + // 58: pdZoneSaved
                "\"is_pd\" INTEGER NOT NULL ," + // 59: isPd
                "\"is_pd_saved\" INTEGER NOT NULL ," + // 60: isPdSaved
                "\"power_freq\" INTEGER NOT NULL ," + // 61: powerFreq
                "\"power_freq_saved\" INTEGER NOT NULL ," + // 62: powerFreqSaved
                "\"is_power_on_audio_play_on\" INTEGER NOT NULL ," + // 63: isPowerOnAudioPlayOn
                "\"is_power_on_audio_play_on_saved\" INTEGER NOT NULL );"); // 64: isPowerOnAudioPlayOnSaved
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false, dropping a table that doesn't
        // exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_CMD_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a greenDAO DatabaseStatement. Parameters are 1-based, so parameter n
     * + 1 carries the column with ordinal n: for example isLedOn, ordinal 7, goes to parameter 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceCmdResultEntity entity) {
        // Clearing first matters because the parameters skipped below, a null id or a null object,
        // would otherwise keep the value bound for a previous entity if the statement is reused;
        // after clearing they go to SQLite as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks a new row id for the
        // INTEGER PRIMARY KEY column; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // User and device id are bound without a null check, so callers must set both; their
        // columns are declared NOT NULL.
        stmt.bindString(2, entity.getUser());
        stmt.bindString(3, entity.getDeviceId());
 
        // The object is turned into text by its converter; when it is null, parameter 4 stays
        // NULL, which the nullable TEXT column accepts and readEntity maps back to null.
        DevAllSettingsV2 devAllSettingsV2 = entity.getDevAllSettingsV2();
        if (devAllSettingsV2 != null) {
            stmt.bindString(4, devAllSettingsV2Converter.convertToDatabaseValue(devAllSettingsV2));
        }
        // Booleans become 1L or 0L. Example: a saved flag of true writes 1 into
        // dev_all_settings_v2_saved, and readEntity later turns that 1 back into true.
        stmt.bindLong(5, entity.getDevAllSettingsV2Saved() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsRecordAudioOn() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsRecordAudioOnSaved() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsLedOn() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsLedOnSaved() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsRotate() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsRotateSaved() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsLoopRecordOn() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsLoopRecordOnSaved() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsSleep() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsSleepSaved() ? 1L: 0L);
        // Int settings are widened to long for bindLong with no change of value: an icrMode of 3
        // is stored as INTEGER 3 and read back as 3 by getInt.
        stmt.bindLong(16, entity.getIcrMode());
        stmt.bindLong(17, entity.getIcrModeSaved() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsMotionTrack() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsMotionTrackSaved() ? 1L: 0L);
        stmt.bindLong(20, entity.getMotionDetectLevel());
        stmt.bindLong(21, entity.getMotionDetectLevelSaved() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsCryDetectOpen() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsCryDetectOpenSaved() ? 1L: 0L);
        stmt.bindLong(24, entity.getSoundDetectLevel());
        stmt.bindLong(25, entity.getSoundDetectLevelSaved() ? 1L: 0L);
 
        // The motion plan result goes to parameter 26, column ordinal 25, through its own
        // converter.
        DetectPlanResult motionDetectPlanResult = entity.getMotionDetectPlanResult();
        if (motionDetectPlanResult != null) {
            stmt.bindString(26, motionDetectPlanResultConverter.convertToDatabaseValue(motionDetectPlanResult));
        }
        stmt.bindLong(27, entity.getMotionDetectPlanResultSaved() ? 1L: 0L);
 
        // The sound plan result uses the second DetectPlanResult converter and parameter 28;
        // swapping the two converters or parameters would cross the motion and sound data.
        DetectPlanResult soundDetectPlanResult = entity.getSoundDetectPlanResult();
        if (soundDetectPlanResult != null) {
            stmt.bindString(28, soundDetectPlanResultConverter.convertToDatabaseValue(soundDetectPlanResult));
        }
        stmt.bindLong(29, entity.getSoundDetectPlanResultSaved() ? 1L: 0L);
 
        FormatInfo formatInfo = entity.getFormatInfo();
        if (formatInfo != null) {
            stmt.bindString(30, formatInfoConverter.convertToDatabaseValue(formatInfo));
        }
        stmt.bindLong(31, entity.getFormatInfoSaved() ? 1L: 0L);
 
        // Written to the MT_AREA_INFO column, parameter 32; a null object leaves it NULL.
        MTAreaInfo mtAreaInfo = entity.getMtAreaInfo();
        if (mtAreaInfo != null) {
            stmt.bindString(32, mtAreaInfoConverter.convertToDatabaseValue(mtAreaInfo));
        }
        stmt.bindLong(33, entity.getMtAreaInfoSaved() ? 1L: 0L);
        // Ringtone index and volume are plain ints at parameters 34 and 36, each followed by its
        // Saved flag.
        stmt.bindLong(34, entity.getRingtoneIndex());
        stmt.bindLong(35, entity.getRingtoneIndexSaved() ? 1L: 0L);
        stmt.bindLong(36, entity.getRingtoneVolume());
        stmt.bindLong(37, entity.getRingtoneVolumeSaved() ? 1L: 0L);
 
        // Same null rule as the other converted objects: only a non-null hub info is converted and
        // bound, at parameter 38.
        DoorbellHubInfo doorbellHubInfo = entity.getDoorbellHubInfo();
        if (doorbellHubInfo != null) {
            stmt.bindString(38, doorbellHubInfoConverter.convertToDatabaseValue(doorbellHubInfo));
        }
        stmt.bindLong(39, entity.getDoorbellHubInfoSaved() ? 1L: 0L);
 
        PirState pirState = entity.getPirState();
        if (pirState != null) {
            stmt.bindString(40, pirStateConverter.convertToDatabaseValue(pirState));
        }
        stmt.bindLong(41, entity.getPirStateSaved() ? 1L: 0L);
 
        PirPlanResult pirPlanResult = entity.getPirPlanResult();
        if (pirPlanResult != null) {
            stmt.bindString(42, pirPlanResultConverter.convertToDatabaseValue(pirPlanResult));
        }
        stmt.bindLong(43, entity.getPirPlanResultSaved() ? 1L: 0L);
        // isPirAiOn at parameter 44 and its partner pirAiOnSaved at 45 are both stored as 1 or 0.
        stmt.bindLong(44, entity.getIsPirAiOn() ? 1L: 0L);
        stmt.bindLong(45, entity.getPirAiOnSaved() ? 1L: 0L);
 
        CameraInfo cameraInfo = entity.getCameraInfo();
        if (cameraInfo != null) {
            stmt.bindString(46, cameraInfoConverter.convertToDatabaseValue(cameraInfo));
        }
        stmt.bindLong(47, entity.getCameraInfoSaved() ? 1L: 0L);
        stmt.bindLong(48, entity.getIsDoorbellPressAudioOn() ? 1L: 0L);
        stmt.bindLong(49, entity.getIsDoorbellPressAudioOnSaved() ? 1L: 0L);
        stmt.bindLong(50, entity.getIrMode());
        stmt.bindLong(51, entity.getIrModeSaved() ? 1L: 0L);
 
        // Doorbell info, parameter 52, keeps the same pattern of object column followed by a Saved
        // flag.
        DoorbellInfo doorbellInfo = entity.getDoorbellInfo();
        if (doorbellInfo != null) {
            stmt.bindString(52, doorbellInfoConverter.convertToDatabaseValue(doorbellInfo));
        }
        stmt.bindLong(53, entity.getDoorbellInfoSaved() ? 1L: 0L);
        stmt.bindLong(54, entity.getPirDistance());
        stmt.bindLong(55, entity.getPirDistanceSaved() ? 1L: 0L);
        stmt.bindLong(56, entity.getIsTamperOn() ? 1L: 0L);
        stmt.bindLong(57, entity.getIsTamperOnSaved() ? 1L: 0L);
 
        // pdZone is converted by pdZoneConverter into parameter 58; a null zone leaves the column
        // NULL.
        PDZoneResult pdZone = entity.getPdZone();
        if (pdZone != null) {
            stmt.bindString(58, pdZoneConverter.convertToDatabaseValue(pdZone));
        }
        stmt.bindLong(59, entity.getPdZoneSaved() ? 1L: 0L);
        stmt.bindLong(60, entity.getIsPd() ? 1L: 0L);
        stmt.bindLong(61, entity.getIsPdSaved() ? 1L: 0L);
        stmt.bindLong(62, entity.getPowerFreq());
        stmt.bindLong(63, entity.getPowerFreqSaved() ? 1L: 0L);
        stmt.bindLong(64, entity.getIsPowerOnAudioPlayOn() ? 1L: 0L);
        // The last parameter, 65, matches ordinal 64; adding a column means adding a bind here,
        // and SQLite rejects a bind index beyond the statement's parameter count.
        stmt.bindLong(65, entity.getIsPowerOnAudioPlayOnSaved() ? 1L: 0L);
    }

    /**
     * Same layout as the DatabaseStatement overload, written against Android's own
     * SQLiteStatement; the base class calls one or the other depending on the statement it holds,
     * so each edit to one overload must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceCmdResultEntity entity) {
        // Cleared first for the same reason as above: the skipped parameters must end up NULL and
        // not hold values from an earlier entity.
        stmt.clearBindings();
 
        // Null id means SQLite assigns the row id on insert; otherwise the given id is written
        // into _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // User and device id must be non-null here as well; both columns are NOT NULL.
        stmt.bindString(2, entity.getUser());
        stmt.bindString(3, entity.getDeviceId());
 
        // The converter result goes to parameter 4 only when the settings object exists.
        DevAllSettingsV2 devAllSettingsV2 = entity.getDevAllSettingsV2();
        if (devAllSettingsV2 != null) {
            stmt.bindString(4, devAllSettingsV2Converter.convertToDatabaseValue(devAllSettingsV2));
        }
        // Each boolean is bound as 1L for true and 0L for false, the values readEntity tests with
        // != 0.
        stmt.bindLong(5, entity.getDevAllSettingsV2Saved() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsRecordAudioOn() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsRecordAudioOnSaved() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsLedOn() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsLedOnSaved() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsRotate() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsRotateSaved() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsLoopRecordOn() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsLoopRecordOnSaved() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsSleep() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsSleepSaved() ? 1L: 0L);
        // The int value is bound unchanged, widened to long.
        stmt.bindLong(16, entity.getIcrMode());
        stmt.bindLong(17, entity.getIcrModeSaved() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsMotionTrack() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsMotionTrackSaved() ? 1L: 0L);
        stmt.bindLong(20, entity.getMotionDetectLevel());
        stmt.bindLong(21, entity.getMotionDetectLevelSaved() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsCryDetectOpen() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsCryDetectOpenSaved() ? 1L: 0L);
        stmt.bindLong(24, entity.getSoundDetectLevel());
        stmt.bindLong(25, entity.getSoundDetectLevelSaved() ? 1L: 0L);
 
        // Motion plan results at parameter 26, through the motion converter instance.
        DetectPlanResult motionDetectPlanResult = entity.getMotionDetectPlanResult();
        if (motionDetectPlanResult != null) {
            stmt.bindString(26, motionDetectPlanResultConverter.convertToDatabaseValue(motionDetectPlanResult));
        }
        stmt.bindLong(27, entity.getMotionDetectPlanResultSaved() ? 1L: 0L);
 
        // Sound plan results at parameter 28, through the sound converter instance.
        DetectPlanResult soundDetectPlanResult = entity.getSoundDetectPlanResult();
        if (soundDetectPlanResult != null) {
            stmt.bindString(28, soundDetectPlanResultConverter.convertToDatabaseValue(soundDetectPlanResult));
        }
        stmt.bindLong(29, entity.getSoundDetectPlanResultSaved() ? 1L: 0L);
 
        FormatInfo formatInfo = entity.getFormatInfo();
        if (formatInfo != null) {
            stmt.bindString(30, formatInfoConverter.convertToDatabaseValue(formatInfo));
        }
        stmt.bindLong(31, entity.getFormatInfoSaved() ? 1L: 0L);
 
        // MT_AREA_INFO receives the converted area info at parameter 32.
        MTAreaInfo mtAreaInfo = entity.getMtAreaInfo();
        if (mtAreaInfo != null) {
            stmt.bindString(32, mtAreaInfoConverter.convertToDatabaseValue(mtAreaInfo));
        }
        stmt.bindLong(33, entity.getMtAreaInfoSaved() ? 1L: 0L);
        stmt.bindLong(34, entity.getRingtoneIndex());
        stmt.bindLong(35, entity.getRingtoneIndexSaved() ? 1L: 0L);
        stmt.bindLong(36, entity.getRingtoneVolume());
        stmt.bindLong(37, entity.getRingtoneVolumeSaved() ? 1L: 0L);
 
        DoorbellHubInfo doorbellHubInfo = entity.getDoorbellHubInfo();
        if (doorbellHubInfo != null) {
            stmt.bindString(38, doorbellHubInfoConverter.convertToDatabaseValue(doorbellHubInfo));
        }
        stmt.bindLong(39, entity.getDoorbellHubInfoSaved() ? 1L: 0L);
 
        PirState pirState = entity.getPirState();
        if (pirState != null) {
            stmt.bindString(40, pirStateConverter.convertToDatabaseValue(pirState));
        }
        stmt.bindLong(41, entity.getPirStateSaved() ? 1L: 0L);
 
        // PIR plan result at parameter 42 through pirPlanResultConverter; null leaves it NULL.
        PirPlanResult pirPlanResult = entity.getPirPlanResult();
        if (pirPlanResult != null) {
            stmt.bindString(42, pirPlanResultConverter.convertToDatabaseValue(pirPlanResult));
        }
        stmt.bindLong(43, entity.getPirPlanResultSaved() ? 1L: 0L);
        stmt.bindLong(44, entity.getIsPirAiOn() ? 1L: 0L);
        stmt.bindLong(45, entity.getPirAiOnSaved() ? 1L: 0L);
 
        CameraInfo cameraInfo = entity.getCameraInfo();
        if (cameraInfo != null) {
            stmt.bindString(46, cameraInfoConverter.convertToDatabaseValue(cameraInfo));
        }
        stmt.bindLong(47, entity.getCameraInfoSaved() ? 1L: 0L);
        stmt.bindLong(48, entity.getIsDoorbellPressAudioOn() ? 1L: 0L);
        stmt.bindLong(49, entity.getIsDoorbellPressAudioOnSaved() ? 1L: 0L);
        stmt.bindLong(50, entity.getIrMode());
        stmt.bindLong(51, entity.getIrModeSaved() ? 1L: 0L);
 
        DoorbellInfo doorbellInfo = entity.getDoorbellInfo();
        if (doorbellInfo != null) {
            stmt.bindString(52, doorbellInfoConverter.convertToDatabaseValue(doorbellInfo));
        }
        stmt.bindLong(53, entity.getDoorbellInfoSaved() ? 1L: 0L);
        stmt.bindLong(54, entity.getPirDistance());
        stmt.bindLong(55, entity.getPirDistanceSaved() ? 1L: 0L);
        stmt.bindLong(56, entity.getIsTamperOn() ? 1L: 0L);
        stmt.bindLong(57, entity.getIsTamperOnSaved() ? 1L: 0L);
 
        // pdZone at parameter 58, same null rule as the other objects.
        PDZoneResult pdZone = entity.getPdZone();
        if (pdZone != null) {
            stmt.bindString(58, pdZoneConverter.convertToDatabaseValue(pdZone));
        }
        stmt.bindLong(59, entity.getPdZoneSaved() ? 1L: 0L);
        stmt.bindLong(60, entity.getIsPd() ? 1L: 0L);
        stmt.bindLong(61, entity.getIsPdSaved() ? 1L: 0L);
        stmt.bindLong(62, entity.getPowerFreq());
        stmt.bindLong(63, entity.getPowerFreqSaved() ? 1L: 0L);
        stmt.bindLong(64, entity.getIsPowerOnAudioPlayOn() ? 1L: 0L);
        // Final parameter 65, paired with ordinal 64, the last column in createTable.
        stmt.bindLong(65, entity.getIsPowerOnAudioPlayOnSaved() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset + 0, where offset is the cursor index of this table's
        // first column; a NULL there yields a null key and not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceCmdResultEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 65 columns positionally in ordinal order, each read
        // at offset + ordinal. Example: with offset 0, deviceId comes from index 2; with offset
        // 10, from index 12. Converted columns are checked with isNull first so a NULL becomes a
        // null object and the converter never receives null. Booleans use getShort != 0, so a
        // stored 1 reads true and 0 reads false.
        DeviceCmdResultEntity entity = new DeviceCmdResultEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // user
            cursor.getString(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : devAllSettingsV2Converter.convertToEntityProperty(cursor.getString(offset + 3)), // devAllSettingsV2
            cursor.getShort(offset + 4) != 0, // devAllSettingsV2Saved
            cursor.getShort(offset + 5) != 0, // isRecordAudioOn
            cursor.getShort(offset + 6) != 0, // isRecordAudioOnSaved
            cursor.getShort(offset + 7) != 0, // isLedOn
            cursor.getShort(offset + 8) != 0, // isLedOnSaved
            cursor.getShort(offset + 9) != 0, // isRotate
            cursor.getShort(offset + 10) != 0, // isRotateSaved
            cursor.getShort(offset + 11) != 0, // isLoopRecordOn
            cursor.getShort(offset + 12) != 0, // isLoopRecordOnSaved
            cursor.getShort(offset + 13) != 0, // isSleep
            cursor.getShort(offset + 14) != 0, // isSleepSaved
            cursor.getInt(offset + 15), // icrMode
            cursor.getShort(offset + 16) != 0, // icrModeSaved
            cursor.getShort(offset + 17) != 0, // isMotionTrack
            cursor.getShort(offset + 18) != 0, // isMotionTrackSaved
            cursor.getInt(offset + 19), // motionDetectLevel
            cursor.getShort(offset + 20) != 0, // motionDetectLevelSaved
            cursor.getShort(offset + 21) != 0, // isCryDetectOpen
            cursor.getShort(offset + 22) != 0, // isCryDetectOpenSaved
            cursor.getInt(offset + 23), // soundDetectLevel
            cursor.getShort(offset + 24) != 0, // soundDetectLevelSaved
            cursor.isNull(offset + 25) ? null : motionDetectPlanResultConverter.convertToEntityProperty(cursor.getString(offset + 25)), // motionDetectPlanResult
            cursor.getShort(offset + 26) != 0, // motionDetectPlanResultSaved
            cursor.isNull(offset + 27) ? null : soundDetectPlanResultConverter.convertToEntityProperty(cursor.getString(offset + 27)), // soundDetectPlanResult
            cursor.getShort(offset + 28) != 0, // soundDetectPlanResultSaved
            cursor.isNull(offset + 29) ? null : formatInfoConverter.convertToEntityProperty(cursor.getString(offset + 29)), // formatInfo
            cursor.getShort(offset + 30) != 0, // formatInfoSaved
            cursor.isNull(offset + 31) ? null : mtAreaInfoConverter.convertToEntityProperty(cursor.getString(offset + 31)), // mtAreaInfo
            cursor.getShort(offset + 32) != 0, // mtAreaInfoSaved
            cursor.getInt(offset + 33), // ringtoneIndex
            cursor.getShort(offset + 34) != 0, // ringtoneIndexSaved
            cursor.getInt(offset + 35), // ringtoneVolume
            cursor.getShort(offset + 36) != 0, // ringtoneVolumeSaved
            cursor.isNull(offset + 37) ? null : doorbellHubInfoConverter.convertToEntityProperty(cursor.getString(offset + 37)), // doorbellHubInfo
            cursor.getShort(offset + 38) != 0, // doorbellHubInfoSaved
            cursor.isNull(offset + 39) ? null : pirStateConverter.convertToEntityProperty(cursor.getString(offset + 39)), // pirState
            cursor.getShort(offset + 40) != 0, // pirStateSaved
            cursor.isNull(offset + 41) ? null : pirPlanResultConverter.convertToEntityProperty(cursor.getString(offset + 41)), // pirPlanResult
            cursor.getShort(offset + 42) != 0, // pirPlanResultSaved
            cursor.getShort(offset + 43) != 0, // isPirAiOn
            cursor.getShort(offset + 44) != 0, // pirAiOnSaved
            cursor.isNull(offset + 45) ? null : cameraInfoConverter.convertToEntityProperty(cursor.getString(offset + 45)), // cameraInfo
            cursor.getShort(offset + 46) != 0, // cameraInfoSaved
            cursor.getShort(offset + 47) != 0, // isDoorbellPressAudioOn
            cursor.getShort(offset + 48) != 0, // isDoorbellPressAudioOnSaved
            cursor.getInt(offset + 49), // irMode
            cursor.getShort(offset + 50) != 0, // irModeSaved
            cursor.isNull(offset + 51) ? null : doorbellInfoConverter.convertToEntityProperty(cursor.getString(offset + 51)), // doorbellInfo
            cursor.getShort(offset + 52) != 0, // doorbellInfoSaved
            cursor.getInt(offset + 53), // pirDistance
            cursor.getShort(offset + 54) != 0, // pirDistanceSaved
            cursor.getShort(offset + 55) != 0, // isTamperOn
            cursor.getShort(offset + 56) != 0, // isTamperOnSaved
            cursor.isNull(offset + 57) ? null : pdZoneConverter.convertToEntityProperty(cursor.getString(offset + 57)), // pdZone
            cursor.getShort(offset + 58) != 0, // pdZoneSaved
            cursor.getShort(offset + 59) != 0, // isPd
            cursor.getShort(offset + 60) != 0, // isPdSaved
            cursor.getInt(offset + 61), // powerFreq
            cursor.getShort(offset + 62) != 0, // powerFreqSaved
            cursor.getShort(offset + 63) != 0, // isPowerOnAudioPlayOn
            cursor.getShort(offset + 64) != 0 // isPowerOnAudioPlayOnSaved
        );
        // A new object is built on every call; this method keeps no reference to it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceCmdResultEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, including its id,
        // using the same offset + ordinal indexing as the constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without a null check; the NOT NULL constraint on USER means a row from this table
        // always holds a value here.
        entity.setUser(cursor.getString(offset + 1));
        // Device id is NOT NULL and UNIQUE, so each row read gives a distinct device id.
        entity.setDeviceId(cursor.getString(offset + 2));
        // The isNull check keeps a NULL column from reaching the converter; the field is set to
        // null instead.
        entity.setDevAllSettingsV2(cursor.isNull(offset + 3) ? null : devAllSettingsV2Converter.convertToEntityProperty(cursor.getString(offset + 3)));
        // Any nonzero stored number reads as true; bindValues only ever writes 1 or 0.
        entity.setDevAllSettingsV2Saved(cursor.getShort(offset + 4) != 0);
        entity.setIsRecordAudioOn(cursor.getShort(offset + 5) != 0);
        entity.setIsRecordAudioOnSaved(cursor.getShort(offset + 6) != 0);
        entity.setIsLedOn(cursor.getShort(offset + 7) != 0);
        entity.setIsLedOnSaved(cursor.getShort(offset + 8) != 0);
        entity.setIsRotate(cursor.getShort(offset + 9) != 0);
        entity.setIsRotateSaved(cursor.getShort(offset + 10) != 0);
        entity.setIsLoopRecordOn(cursor.getShort(offset + 11) != 0);
        entity.setIsLoopRecordOnSaved(cursor.getShort(offset + 12) != 0);
        entity.setIsSleep(cursor.getShort(offset + 13) != 0);
        entity.setIsSleepSaved(cursor.getShort(offset + 14) != 0);
        // Int columns are read with getInt, the counterpart of the widened bindLong in bindValues.
        entity.setIcrMode(cursor.getInt(offset + 15));
        entity.setIcrModeSaved(cursor.getShort(offset + 16) != 0);
        entity.setIsMotionTrack(cursor.getShort(offset + 17) != 0);
        entity.setIsMotionTrackSaved(cursor.getShort(offset + 18) != 0);
        entity.setMotionDetectLevel(cursor.getInt(offset + 19));
        entity.setMotionDetectLevelSaved(cursor.getShort(offset + 20) != 0);
        entity.setIsCryDetectOpen(cursor.getShort(offset + 21) != 0);
        entity.setIsCryDetectOpenSaved(cursor.getShort(offset + 22) != 0);
        entity.setSoundDetectLevel(cursor.getInt(offset + 23));
        entity.setSoundDetectLevelSaved(cursor.getShort(offset + 24) != 0);
        // Motion plan text is decoded with the motion converter, the same instance used when
        // binding parameter 26.
        entity.setMotionDetectPlanResult(cursor.isNull(offset + 25) ? null : motionDetectPlanResultConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setMotionDetectPlanResultSaved(cursor.getShort(offset + 26) != 0);
        // Sound plan text uses the sound converter, matching parameter 28 in bindValues.
        entity.setSoundDetectPlanResult(cursor.isNull(offset + 27) ? null : soundDetectPlanResultConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setSoundDetectPlanResultSaved(cursor.getShort(offset + 28) != 0);
        entity.setFormatInfo(cursor.isNull(offset + 29) ? null : formatInfoConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setFormatInfoSaved(cursor.getShort(offset + 30) != 0);
        // Reads MT_AREA_INFO at offset + 31; NULL gives a null area info.
        entity.setMtAreaInfo(cursor.isNull(offset + 31) ? null : mtAreaInfoConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setMtAreaInfoSaved(cursor.getShort(offset + 32) != 0);
        entity.setRingtoneIndex(cursor.getInt(offset + 33));
        entity.setRingtoneIndexSaved(cursor.getShort(offset + 34) != 0);
        entity.setRingtoneVolume(cursor.getInt(offset + 35));
        entity.setRingtoneVolumeSaved(cursor.getShort(offset + 36) != 0);
        entity.setDoorbellHubInfo(cursor.isNull(offset + 37) ? null : doorbellHubInfoConverter.convertToEntityProperty(cursor.getString(offset + 37)));
        entity.setDoorbellHubInfoSaved(cursor.getShort(offset + 38) != 0);
        // PIR state text is decoded only when the column is non-NULL.
        entity.setPirState(cursor.isNull(offset + 39) ? null : pirStateConverter.convertToEntityProperty(cursor.getString(offset + 39)));
        entity.setPirStateSaved(cursor.getShort(offset + 40) != 0);
        entity.setPirPlanResult(cursor.isNull(offset + 41) ? null : pirPlanResultConverter.convertToEntityProperty(cursor.getString(offset + 41)));
        entity.setPirPlanResultSaved(cursor.getShort(offset + 42) != 0);
        // isPirAiOn at offset + 43 and its pirAiOnSaved partner at offset + 44 are decoded as 0/1
        // booleans.
        entity.setIsPirAiOn(cursor.getShort(offset + 43) != 0);
        entity.setPirAiOnSaved(cursor.getShort(offset + 44) != 0);
        // Camera info at offset + 45 follows the same NULL-to-null rule as the other converted
        // columns.
        entity.setCameraInfo(cursor.isNull(offset + 45) ? null : cameraInfoConverter.convertToEntityProperty(cursor.getString(offset + 45)));
        entity.setCameraInfoSaved(cursor.getShort(offset + 46) != 0);
        entity.setIsDoorbellPressAudioOn(cursor.getShort(offset + 47) != 0);
        entity.setIsDoorbellPressAudioOnSaved(cursor.getShort(offset + 48) != 0);
        entity.setIrMode(cursor.getInt(offset + 49));
        entity.setIrModeSaved(cursor.getShort(offset + 50) != 0);
        // Doorbell info comes from offset + 51, decoded by doorbellInfoConverter.
        entity.setDoorbellInfo(cursor.isNull(offset + 51) ? null : doorbellInfoConverter.convertToEntityProperty(cursor.getString(offset + 51)));
        entity.setDoorbellInfoSaved(cursor.getShort(offset + 52) != 0);
        entity.setPirDistance(cursor.getInt(offset + 53));
        entity.setPirDistanceSaved(cursor.getShort(offset + 54) != 0);
        entity.setIsTamperOn(cursor.getShort(offset + 55) != 0);
        entity.setIsTamperOnSaved(cursor.getShort(offset + 56) != 0);
        // pdZone text at offset + 57 is decoded by pdZoneConverter unless the column is NULL.
        entity.setPdZone(cursor.isNull(offset + 57) ? null : pdZoneConverter.convertToEntityProperty(cursor.getString(offset + 57)));
        entity.setPdZoneSaved(cursor.getShort(offset + 58) != 0);
        entity.setIsPd(cursor.getShort(offset + 59) != 0);
        entity.setIsPdSaved(cursor.getShort(offset + 60) != 0);
        entity.setPowerFreq(cursor.getInt(offset + 61));
        entity.setPowerFreqSaved(cursor.getShort(offset + 62) != 0);
        entity.setIsPowerOnAudioPlayOn(cursor.getShort(offset + 63) != 0);
        // The last column, offset + 64, closes the 65-column row; any column added to createTable
        // must also be read here and in the other readEntity.
        entity.setIsPowerOnAudioPlayOnSaved(cursor.getShort(offset + 64) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceCmdResultEntity entity, long rowId) {
        // Stores the row id returned by the insert as the entity's id; because _id is INTEGER
        // PRIMARY KEY, that row id is the _id value. Example: an insert returning 42 sets the id
        // to 42, and 42 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceCmdResultEntity entity) {
        // Null-safe: a null entity gives a null key, and so does an entity whose id has not been
        // set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DeviceCmdResultEntity entity) {
        // Expects a non-null entity, since it calls getId directly; true once an id exists, for
        // instance after updateKeyAfterInsert has stored the inserted row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always reports to the base class that this entity type is updateable.
        return true;
    }
    
}
