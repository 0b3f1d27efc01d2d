/*
 * Holds one process-wide set of game and channel identifiers for the SDK. The constructor reads
 * the fixed ones from the app manifest's meta-data through ManifestUtil and turns integer entries
 * into strings; getInstance builds the object lazily on first use. Setters can later replace some
 * of these values. sdk_version, isVest, adunit, ksChannel and groMoreId stay null until a caller
 * sets them. The version constants are static and fixed when the class loads.
 */
package fusion.lm.communal.primary;

import android.content.Context;
import android.text.TextUtils;

import fusion.lm.communal.utils.various.AppInfo;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.means.proxy.FusionCommonSdk;

public class PolymerParams {
    public static final int SDK_VERSION_INT = 6;
    private String naf_game_id;
    private String naf_game_name;
    private String naf_package_id;
    private String naf_pf_gameid;
    private String naf_pf_key;
    private String naf_app_id;
    private String naf_appkey;
    private String tf_planId;
    private String tf_pfname;
    private String sdk_version;
    private String isVest;
    private String adunit;
    private String ksChannel;
    private String groMoreId;

    /**
     * volatile, so a thread that skips the lock in getInstance sees a fully built object rather
     * than a half-initialised one.
     */
    private static volatile PolymerParams instance;
    private PolymerParams(){
        // The static context is taken from FusionCommonSdk when the class loads. If it was still
        // null then, it is fetched again here, before any manifest lookup uses it.
        if (context == null){
            context = FusionCommonSdk.getInstance().getContext();
        }
        // Integer meta-data is joined with an empty string to make a String, so a value of 1024 is
        // stored as "1024".
        this.naf_game_id = ManifestUtil.getMetaInt(context, "fusion_lm_game_id") + "";
        this.naf_game_name = ManifestUtil.getMetaString(context, "fusion_lm_game_name");
        this.naf_package_id = ManifestUtil.getMetaInt(context, "fusion_lm_package_id") + "";
        this.naf_pf_gameid = ManifestUtil.getMetaInt(context, "fusion_lm_gameid") + "";
        this.naf_pf_key = ManifestUtil.getMetaString(context, "fusion_pf_key");
        this.naf_appkey = ManifestUtil.getMetaString(context, "fusion_lm_app_key");
        this.tf_planId = ManifestUtil.getMetaInt(context, "fusion_lm_planId") + "";
        this.tf_pfname = ManifestUtil.getMetaString(context, "fusion_lm_pfname");
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads that both saw null from building two copies.
     */
    public static PolymerParams getInstance(){
        if (null == instance){
            synchronized (PolymerParams.class){
                if (null == instance){
                    instance = new PolymerParams();
                }
            }
        }
        return instance;
    }

    public String getKsChannel() {
        return ksChannel;
    }

    public void setKsChannel(String ksChannel) {
        this.ksChannel = ksChannel;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getIsVest() { return isVest; }

    public void setIsVest(String isVest) { this.isVest = isVest; }

    public String getFusionGameId() {
        return naf_game_id;
    }

    public String getFusionGameName() {
        return naf_game_name;
    }

    public String getFusionPackageId() {
        return naf_package_id;
    }

    /**
     * Overwrites the value read from the manifest, so every later reader of the shared instance
     * gets this value for the rest of the process. The tf_planId and tf_pfname setters work the
     * same way.
     */
    public void setNaf_package_id(String naf_package_id) {
        this.naf_package_id = naf_package_id;
    }

    public String getFusionPfGameId() {
        return naf_pf_gameid;
    }

    public String getNafPfKey() {
        return naf_pf_key;
    }

    public String getNafAppId(){
        return naf_app_id;
    }

    public String getFusionAppKey() {
        return naf_appkey;
    }

    public void setTf_planId(String tf_planId) {
        this.tf_planId = tf_planId;
    }

    public void setTf_pfname(String tf_pfname) {
        this.tf_pfname = tf_pfname;
    }

    public String getTf_planId() {
        return tf_planId;
    }

    public String getTf_pfname() {
        return tf_pfname;
    }

    public String getAdunit() {
        return adunit;
    }

    public void setAdunit(String adunit) {
        this.adunit = adunit;
    }

    public String getGroMoreId() {
        return groMoreId;
    }

    public void setGroMoreId(String groMoreId) {
        this.groMoreId = groMoreId;
    }

    /**
     * Static initialisers run in textual order when the class loads, which happens before
     * getInstance can call the constructor, so the constructor already sees this value.
     */
    private static Context context = FusionCommonSdk.getInstance().getContext();


    /**
     * ksChannel and sdk_version are left out of this text.
     */
    @Override
    public String toString() {
        return "PolymerParams{" +
                "naf_game_id='" + naf_game_id + '\'' +
                ", naf_game_name='" + naf_game_name + '\'' +
                ", naf_package_id='" + naf_package_id + '\'' +
                ", naf_pf_gameid='" + naf_pf_gameid + '\'' +
                ", naf_pf_key='" + naf_pf_key + '\'' +
                ", naf_app_id='" + naf_app_id + '\'' +
                ", naf_appkey='" + naf_appkey + '\'' +
                ", tf_planId='" + tf_planId + '\'' +
                ", tf_pfname='" + tf_pfname + '\'' +
                ", isVest='" + isVest + '\'' +
                ", adunit='" + adunit + '\'' +
                ", groMoreId='" + groMoreId + '\'' +
                '}';
    }

    /**
     * Computed once, at class load, from the app's version code, so later changes seen through
     * AppInfo do not change it.
     */
    public static final String SDK_VERSION = TextUtils.isEmpty(Long.toString(AppInfo.getInstance().getVersionCode())) ?"100":Long.toString(AppInfo.getInstance().getVersionCode());
}
