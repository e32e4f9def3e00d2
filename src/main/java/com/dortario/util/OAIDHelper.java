/*
 * Obtains the device's advertising identifier (OAID) through the MSA SDK and keeps it in the
 * "APP_OAID" shared preferences, together with a random UUID used as a fallback. get() returns one
 * lazily created instance, and its constructor makes sure a hashed UUID is stored. init() loads
 * the certificate from assets and starts the SDK with this object as the listener. For failure
 * codes it calls onSupport itself, and onSupport stores the OAID (hashed and raw) when one is
 * available, then notifies the caller's callback. getOAID and getUnencryptedOaidOrUuid read the
 * stored values back and fall back to the UUID.
 */
package com.dortario.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.dortario.application.UclientApplication;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.MD5;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

/**
 * @Description: 获取oaid
 */
public final class OAIDHelper implements IIdentifierListener {

    public interface OAIDCallbackListener {
        void onOAIDCallback();
    }

    private static final String ASSET_FILE_NAME_CERT = "com.torlanex.jgj.corporate.cert.pem";
    private static final String TAG = "OAIDHelper";

    /**
     * Becomes true only when the SDK accepts the certificate, so later init calls skip reloading
     * it, while a failed attempt is retried on the next call.
     */
    private boolean isCertInit = false;
    private String uuid;
    /**
     * Hashed OAID cache, refreshed from storage by onSupport and filled lazily by getOAID.
     */
    private String msaOaid;
    private final String prefix;
    private static final String FILE_NAME = "APP_OAID";
    private static final String sp_key_unencrypted_oaid = "unencrypted_oaid";
    /**
     * Set by init and called from every return path of onSupport.
     */
    private OAIDCallbackListener callbackListener;

    /**
     * volatile so the double-checked locking in get() never hands out a partly constructed
     * instance.
     */
    private static volatile OAIDHelper oaidHelper;

    public static OAIDHelper get() {
        if (oaidHelper == null) {
            synchronized (OAIDHelper.class) {
                if (oaidHelper == null) {
                    oaidHelper = new OAIDHelper();
                }
            }
        }
        return oaidHelper;
    }

    /**
     * The prefix is the last package segment, so "com.torlanex.jgj.corporate" gives "corporate" and
     * stored IDs become MD5("corporate" + id). A random UUID is generated and persisted only when
     * none is stored yet.
     */
    private OAIDHelper() {
        String packageNme = "com.torlanex.jgj.corporate"; //包名为"com.xxx.xxx.xxx",取最后一段作为MD5前缀。
        String pre;
        String xx[] = packageNme.split("\\.");
        pre = xx[xx.length - 1];
        prefix = pre;
        // getUuid returns the stored, already hashed value, so once a UUID has been saved it is
        // reused across launches instead of being regenerated.
        uuid = getUuid();
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            putUUid(uuid);
        }
    }

    private void initCert(Context context) {
        if (!isCertInit) {
            try {
                // If the asset cannot be read, this is an empty string and InitCert is called with
                // it.
                String cert = loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT);
                isCertInit = MdidSdkHelper.InitCert(context, cert);
            } catch (Error error) {
                error.printStackTrace();
            }
            if (!isCertInit) {
                LUtils.e(TAG, "getDeviceIds: cert init failed");
            }
        }
    }

    public void init(Context context, boolean isDebug, OAIDCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        initCert(context);
        // If InitSdk throws, errCode stays 0 and falls into the unknown-code branch, so onSupport
        // is not called from init and the callback does not fire on that path.
        int errCode = 0;
        try {
            errCode = MdidSdkHelper.InitSdk(context, isDebug,true, false, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For the failure codes this supplier is passed to onSupport so that the listener is still
        // notified even though no OAID comes back.
        IdSupplierImpl _supplier = new IdSupplierImpl();
        if (errCode == 1008612) {
            LUtils.e("OAIDHelper" + ":不支持的设备" + ">>" + "uuid:" + uuid);
            onSupport(_supplier);
        } else if (errCode == 1008613) {
            LUtils.e("OAIDHelper" + ":加载配置文件出错" + ">>" + "uuid:" + uuid);
            onSupport(_supplier);
        } else if (errCode == 1008611) {
            LUtils.e("OAIDHelper" + ":不支持的设备厂商" + ">>" + "uuid:" + uuid);
            onSupport(_supplier);
        } else if (errCode == 1008614) {
            // No onSupport call is made for this code; as the log text says, the result arrives
            // later through the SDK's callback on this listener, possibly on a worker thread.
            LUtils.e("OAIDHelper" + ":获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程" + ">>" + "uuid:" + uuid);
        } else if (errCode == 1008615) {
            LUtils.e("OAIDHelper" + ":sdk调用出错" + ">>" + "uuid:" + uuid);
            onSupport(_supplier);
        } else if (errCode == 1008616) {
            LUtils.e("OAIDHelper" + ":证书未初始化或证书无效" + ">>" + "uuid:" + uuid);
            onSupport(_supplier);
        } else if (errCode == 1008610) {
            LUtils.i("OAIDHelper" + ":result ok (sync)");
        } else {
            LUtils.i("OAIDHelper" + "getDeviceIds: unknown code: " + errCode);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // Reloads the stored hashed OAID first, so the field keeps an earlier saved value even
        // when this call finds no OAID.
        msaOaid = getMSAOaid();
        if (idSupplier == null) {
            LUtils.e("OAIDHelper" + ":supplier is null");
            setOnOAIDCallbackListener();
            return;
        }
        if (!idSupplier.isSupported() || idSupplier.isLimited()) {
            LUtils.e("OAIDHelper" + ":不支持或者限制获取OAID");
            setOnOAIDCallbackListener();
            return;
        }
        String oaid = idSupplier.getOAID();
        LUtils.e("OAIDHelper" + ":获取到OAID>>" + "oaid:" + oaid + ",uuid:" + uuid);
        if (!TextUtils.isEmpty(oaid)) {
            StatService.setOaid(UclientApplication.instance, oaid);
            // The raw OAID is saved in two places: under "real_oaid" through SPUtils, and in
            // APP_OAID through putMSAOaid.
            SPUtils.put(UclientApplication.instance, "real_oaid", oaid, "jlongg");
            putMSAOaid(oaid);
            msaOaid = getMSAOaid();
        }
        setOnOAIDCallbackListener();
    }

    /**
     * Lookup order is the cached field, then the stored hashed OAID, then the stored hashed UUID;
     * while the result is empty, each call reads storage again.
     */
    public String getOAID() {
        if (TextUtils.isEmpty(msaOaid)) {
            msaOaid = getMSAOaid();
            if (TextUtils.isEmpty(msaOaid)) {
                msaOaid = getUuid();
            }
        }
        return msaOaid;
    }

    /**
     * 获取msa接口的加密oaid
     */
    public String getMSAOaid() {
        SharedPreferences sp = UclientApplication
                .getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("msa_ad_oaid", "");
    }

    public String getUnencryptedOaid() {
        SharedPreferences sp = UclientApplication
                .getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(sp_key_unencrypted_oaid, "");
    }

    /**
     * 获取未加密的oaid，oaid无效时返回uuid
     */
    public String getUnencryptedOaidOrUuid() {
        // Any exception while reading preferences yields an empty string instead of an identifier.
        try {
            String unencryptedOaid = getUnencryptedOaid();
            if (oaidIsInvalid(unencryptedOaid)) {
                LUtils.e("获取的UUID: "+getUuid());
                return getUuid();
            } else {
                LUtils.e("获取的OAID: "+unencryptedOaid);
                return unencryptedOaid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * An empty value or the fixed all-zero string counts as invalid, which sends
     * getUnencryptedOaidOrUuid to the UUID instead.
     */
    private boolean oaidIsInvalid(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return true;
        }
        if ("00000000-0000-0000-0000-000000000000".equals(oaid)) {
            return true;
        }
        return false;
    }

    /**
     * This key holds the hashed random UUID that putUUid writes, not an OAID.
     */
    private String getUuid() {
        SharedPreferences sp = UclientApplication
                .getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("msa_oaid", "");
    }

    private void putMSAOaid(String oaid) {
        SharedPreferences sp = UclientApplication
                .getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // With prefix "corporate" and OAID "abc", msa_ad_oaid gets MD5("corporateabc") while
        // unencrypted_oaid keeps "abc"; an empty prefix would store the OAID unhashed.
        String key = TextUtils.isEmpty(prefix) ? oaid : MD5.getMD5(prefix + oaid);
        editor.putString("msa_ad_oaid", key);
        LUtils.e("OAIDHelper" + ":putOaid  " + key + ",oaid  " + oaid);
        editor.putString(sp_key_unencrypted_oaid, oaid);
        editor.apply();
    }

    private void putUUid(String oaid) {
        SharedPreferences sp = UclientApplication
                .getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only the hashed form is written, so getUuid returns MD5(prefix + uuid) rather than the
        // raw UUID.
        String key = TextUtils.isEmpty(prefix) ? oaid : MD5.getMD5(prefix + oaid);
        editor.putString("msa_oaid", key);
        LUtils.e("OAIDHelper" + ":putUUid  " + key + ",uuid  " + oaid);
        editor.apply();
    }

    /**
     * Reads the asset line by line and adds a newline after each line so the PEM layout is kept;
     * on IOException it logs and returns an empty string.
     */
    private String loadPemFromAssetFile(Context cxt, String assetFileName) {
        String pemStr = "";
        try {
            InputStream is = cxt.getAssets().open(assetFileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            is.close();
            pemStr = builder.toString();
        } catch (IOException e) {
            LUtils.e("OAIDHelper:" + "loadPemFromAssetFile failed");
        }
        return pemStr;
    }

    /**
     * Does nothing when init has not supplied a listener.
     */
    private void setOnOAIDCallbackListener() {
        if (callbackListener != null) {
            callbackListener.onOAIDCallback();
        }
    }
}
