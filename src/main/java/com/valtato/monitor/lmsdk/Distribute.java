/*
 * Resolves per-platform attribution settings through one process-wide instance. Each getter that
 * takes a Context first reads a saved preference under an lm_ key and, when that is empty, falls
 * back to an application manifest meta-data entry, then caches the result in a field and returns
 * it. Integer meta-data becomes text by string concatenation, and one form of the TT app id is
 * Base64-decoded. The processParam checks read only the cached fields, so their answers depend on
 * which getters have already run. Channel ids are plain fields that start empty and are set from
 * outside, as TTCollect does after its HumeSDK lookup.
 */
package com.valtato.monitor.lmsdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import fusion.lm.communal.utils.various.ManifestUtil;
import cn.lm.sdk.util.SpUtils;

public class Distribute {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile Distribute instance = null;

    //穿山甲渠道号参数
    private String tt_channelId = "";

    //广点通渠道号参数
    private String gdt_channelId = "";

    //百度渠道号参数
    private String bd_channelId = "";

    //快手渠道号参数
    private String ks_channelId = "";

    /**
     * Cached only by getNaf_track_appkey; it stays null until that getter runs, and
     * processParamTrack depends on this.
     */
    private String naf_track_appkey;
    private String ks_app_name;
    private String ks_app_id;
    private String gdt_app_secret_key;
    private String gdt_user_action_set_id;
    private String tt_app_name;
    /**
     * Holds the Base64-decoded id written by getTt_app_id; getNewTt_app_id leaves this field
     * unchanged.
     */
    private String tt_app_id;
    private String planId;
    private String baidu_app_key;
    private String baidu_app_id;

    /**
     * Set by TTCollect.onLaunchApp right after AppLog.init, and read back through isIs_tt_initSuc.
     */
    private boolean is_tt_initSuc = false;


    public String getKs_channelId() {
        return ks_channelId;
    }

    public void setKs_channelId(String ks_channelId) {
        this.ks_channelId = ks_channelId;
    }

    public String getBd_channelId() {
        return bd_channelId;
    }

    public void setBd_channelId(String bd_channelId) {
        this.bd_channelId = bd_channelId;
    }

    public String getTTChannelId() {
        return tt_channelId;
    }

    public void setTTChannelId(String channelId) {
        this.tt_channelId = channelId;
    }

    public String getGDTChannelId() {
        return gdt_channelId;
    }

    public void setGDTChannelId(String channelId) {
        this.gdt_channelId = channelId;
    }

    public static Distribute getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both passed the outer one from each creating an instance.
        if (instance == null) {
            synchronized (Distribute.class) {
                if (instance == null) {
                    instance = new Distribute();
                }
            }
        }
        return instance;
    }

    public boolean processParamTT() {
        // Needs both fields non-null and non-empty, and both stay null until getTt_app_id and
        // getTt_app_name have been called.
        if (tt_app_id != null && tt_app_name != null && !tt_app_id.equals("") && !tt_app_name.equals("")) {
            return true;
        }
        return false;
    }

    public boolean processParamTTN() {
        // Unlike processParamTT, empty strings pass here, but the device must run API 29 (Q) or
        // newer: on API 28 this returns false whatever the fields hold.
        if (tt_app_id != null && tt_app_name != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return false;
    }

    public boolean processParamTrack() {
        // Only null fails, so an empty manifest value still counts as present.
        if (naf_track_appkey != null) {
            return true;
        }
        return false;
    }

    public String getNaf_track_appkey(Context context) {
        // Always rereads the manifest; there is no preference override for this key, unlike the
        // other getters.
        naf_track_appkey = ManifestUtil.getMetaString(context, "naf_track_appkey");
        return naf_track_appkey;
    }

    public String getTt_app_name(Context context) {
        // A non-empty saved preference wins over the manifest; the preference is read once for the
        // test and again for the value.
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_tt_app_name"))) {
            tt_app_name = SpUtils.getStringValue(context, "lm_tt_app_name");
        } else {
            tt_app_name = ManifestUtil.getMetaString(context, "lm_tt_app_name");
        }
        return tt_app_name;
    }

    public String getTt_app_id(Context context) {
        String tt_app = "";
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_tt_app_id"))) {
            tt_app = SpUtils.getStringValue(context, "lm_tt_app_id");
        } else {
            tt_app = "" + ManifestUtil.getMetaString(context, "lm_tt_app_id");
        }
        // The chosen text is Base64-decoded with DEFAULT flags, including a preference value, and
        // android.util.Base64.decode throws IllegalArgumentException on malformed input.
        tt_app_id = new String(android.util.Base64.decode(new String(tt_app), Base64.DEFAULT));
        return tt_app_id;
    }


    /**
     * Returns the raw text without Base64 decoding; the manifest fallback reads an int, so 123456
     * becomes "123456".
     */
    public String getNewTt_app_id(Context context) {
        String tt_app = "";
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_tt_app_id"))) {
            tt_app = SpUtils.getStringValue(context, "lm_tt_app_id");
        } else {
            tt_app =  tt_app + ManifestUtil.getMetaInt(context, "lm_tt_app_id");
        }
        return tt_app;
    }

    public boolean isIs_tt_initSuc() {
        return is_tt_initSuc;
    }

    public String getGdt_user_action_set_id(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_gdt_user_action_set_id"))) {
            gdt_user_action_set_id = SpUtils.getStringValue(context, "lm_gdt_user_action_set_id");
        } else {
            // Integer meta-data is turned into text, so a manifest value of 42 is returned as
            // "42".
            gdt_user_action_set_id = "" + ManifestUtil.getMetaInt(context, "lm_gdt_user_action_set_id");
        }
        return gdt_user_action_set_id;
    }

    public String getGdt_app_secret_key(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_gdt_app_secret_key"))) {
            gdt_app_secret_key = SpUtils.getStringValue(context, "lm_gdt_app_secret_key");
        } else {
            gdt_app_secret_key = ManifestUtil.getMetaString(context, "lm_gdt_app_secret_key");
        }
        return gdt_app_secret_key;
    }

    public String getKs_app_name(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_kuaishou_app_name"))) {
            ks_app_name = SpUtils.getStringValue(context, "lm_kuaishou_app_name");
        } else {
            ks_app_name = ManifestUtil.getMetaString(context, "lm_kuaishou_app_name");
        }
        return ks_app_name;
    }

    public String getKs_app_id(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_kuaishou_app_id"))) {
            ks_app_id = SpUtils.getStringValue(context, "lm_kuaishou_app_id");
        } else {
            ks_app_id = "" + ManifestUtil.getMetaInt(context, "lm_kuaishou_app_id");
        }
        return ks_app_id;
    }

    public String getNewKs_app_id(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_kuaishou_app_id"))) {
            ks_app_id = SpUtils.getStringValue(context, "lm_kuaishou_app_id");
        } else {
            // Same preference key as getKs_app_id, but the manifest fallback uses getMetaMsg
            // instead of getMetaInt; both methods write ks_app_id.
            ks_app_id = "" + ManifestUtil.getMetaMsg(context, "lm_kuaishou_app_id");
        }
        return ks_app_id;
    }

    public String getPlantId(Context context) {
        // Example: naf_lm_planId 0 with fusion_lm_planId 12 gives "12", while naf_lm_planId 7
        // gives "7"; the nonzero branch reads the manifest a second time.
        int tempId = ManifestUtil.getMetaInt(context, "naf_lm_planId");

        //naf_lm_planId 为 0 时使用 fusion_lm_planId
        if (tempId == 0) {
            planId = ManifestUtil.getMetaInt(context, "fusion_lm_planId") + "";
        }else{
            planId = ManifestUtil.getMetaInt(context, "naf_lm_planId") + "";
        }
        return planId;
    }

    public void setIs_tt_initSuc(boolean is_tt_initSuc) {
        this.is_tt_initSuc = is_tt_initSuc;
    }

    public String getAlhc_app_name(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_alhc_app_name"))) {
            // Writes the ks_app_name field, so the alhc and ks name getters share one cache and
            // the one called last decides what it holds.
            ks_app_name = SpUtils.getStringValue(context, "lm_alhc_app_name");
        } else {
            ks_app_name = ManifestUtil.getMetaString(context, "lm_alhc_app_name");
        }
        return ks_app_name;
    }

    public String getAlhc_app_id(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_alhc_app_id"))) {
            // Also writes ks_app_id, shared with getKs_app_id and getNewKs_app_id.
            ks_app_id = SpUtils.getStringValue(context, "lm_alhc_app_id");
        } else {
            ks_app_id = "" + ManifestUtil.getMetaInt(context, "lm_alhc_app_id");
        }
        return ks_app_id;
    }

    public String getBaidu_app_key(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_baidu_app_key"))) {
            baidu_app_key = SpUtils.getStringValue(context, "lm_baidu_app_key");
        } else {
            baidu_app_key = ManifestUtil.getMetaString(context, "lm_baidu_app_key");
        }
        return baidu_app_key;
    }


    public String getBaidu_app_id(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getStringValue(context, "lm_baidu_app_id"))) {
            baidu_app_id = SpUtils.getStringValue(context, "lm_baidu_app_id");
        } else {
            // The manifest fallback reads an int and turns it into text, as getKs_app_id does.
            baidu_app_id = "" + ManifestUtil.getMetaInt(context, "lm_baidu_app_id");
        }
        return baidu_app_id;
    }

}
