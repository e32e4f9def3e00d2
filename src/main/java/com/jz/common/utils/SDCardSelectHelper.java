/*
 * Lets an activity or fragment pick local files through the Activity Result document pickers, and
 * optionally videos through a custom contract, after storage permission is granted. The
 * constructors register the launchers. The select methods ask for permission and then launch a
 * picker with MIME types built from extensions. Each result reaches upLoadFiles, which runs the
 * URIs through SDCardUtils under an activity loading counter, filters the paths against the
 * remembered extensions and hands them to FileListener on the main thread. On the activity's
 * ON_DESTROY the helper releases the file launcher, the pending subscription and the listener.
 */
package com.jz.common.utils;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torlanex.scaffold.extension.StringExtKt;
import com.torlanex.scaffold.keel.processor.ActivityLoadingCountProcessor;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.jz.basic.tools.permissionx.bean.PermissionBean;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.common.KtxKt;
import com.jz.common.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SDCardSelectHelper implements LifecycleEventObserver {

    /**
     * Extensions from the last ByExt call, read later by checkExt; plain selectLocalFile calls do
     * not clear it, so they are still filtered by the previous extensions.
     */
    private       String[]      selectExtArr;
    private final boolean                              isSingleFile;
    private       FragmentActivity                     mActivity;
    private final ActivityResultLauncher<String[]>     startFileLauncher;
    /**
     * Stays null unless the three-argument constructor is called with canSelectVideo true.
     */
    private       ActivityResultLauncher<String[]>     startVideoLauncher;
    private       FileListener                         fileListener;
    /**
     * Holds only the most recent upload subscription; each upLoadFiles call overwrites it.
     */
    private       io.reactivex.disposables.Disposable subscribe;
    private boolean registerFlag = false;  //是否成功注册

    /**
     * Always single-file mode; the picker is registered on the fragment, but the helper follows
     * the activity's lifecycle, so cleanup happens only when the activity is destroyed.
     */
    public SDCardSelectHelper(FragmentActivity activity, Fragment fragment) {
        isSingleFile = true;
        mActivity = activity;
        mActivity.getLifecycle().addObserver(this);
        startFileLauncher = initActivityResult(fragment, fragment, isSingleFile);
    }

    public SDCardSelectHelper(FragmentActivity activity, boolean isSingleFile) {
        this.isSingleFile = isSingleFile;
        mActivity = activity;
        mActivity.getLifecycle().addObserver(this);
        startFileLauncher = initActivityResult(activity, activity, isSingleFile);
    }

    public SDCardSelectHelper(FragmentActivity activity) {
        this(activity, true);
    }

    /**
     * The file launcher is registered first through the delegated constructor, and then the video
     * launcher if requested; both must happen before the activity reaches STARTED.
     */
    public SDCardSelectHelper(FragmentActivity activity, boolean isSingleFile, boolean canSelectVideo) {
        this(activity, isSingleFile);
        if (canSelectVideo) {
            startVideoLauncher = initVideoActivityResult(activity, activity, isSingleFile);
        }
    }

    public void selectLocalFile() {
        selectLocalFile(new String[]{"*/*"});
    }

    /**
     * Remembers the raw extensions for checkExt and passes the derived MIME types to the picker,
     * so filtering happens both in the picker and after selection.
     */
    public void selectLocalFileByExt(String[] ext) {
        this.selectExtArr = ext;
        String[] type = fileExtToMimeType(ext);
        //获取Read_external_storage权限
        selectLocalFile(type);
    }

    public void selectLocalFile(String[] type) {
        PermissionBean externalStorageInfo = XPermissionUtils.getInstance().getExternalStorageInfo();
        XPermissionUtils.getInstance().getPermission(mActivity, new PermissionResultListener() {
            @Override
            public void GrantedPermission() {

                // Runs only once permission is granted; if it is denied nothing is launched and
                // the listener is never called.
                startFileLauncher.launch(type);

            }

            @Override
            public void DeniedPermission() {
            }
        }, externalStorageInfo, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public void selectLocalVideoFileByExt(String[] ext) {
        this.selectExtArr = ext;
        PermissionBean externalStorageInfo = XPermissionUtils.getInstance().getExternalStorageInfo();
        XPermissionUtils.getInstance().getPermission(mActivity, new PermissionResultListener() {
            @Override
            public void GrantedPermission() {
                // Without a video launcher the ordinary document picker is used with the same MIME
                // types.
                if (startVideoLauncher != null) {
                    startVideoLauncher.launch(fileExtToMimeType(ext));
                } else {
                    startFileLauncher.launch(fileExtToMimeType(ext));
                }

            }

            @Override
            public void DeniedPermission() {
            }
        }, externalStorageInfo, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private ActivityResultLauncher<String[]> initActivityResult(ActivityResultCaller caller, LifecycleOwner owner, boolean isSingleFile) {
        Lifecycle.State currentState = owner.getLifecycle().getCurrentState();
        // Registering for a result at or after STARTED is rejected by AndroidX, so a late
        // construction is reported here before registration is attempted.
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
            BuglyUtils.postCachedException(new IllegalStateException("需要在start之前初始化" + this.getClass().getSimpleName()));
        }
        ActivityResultLauncher<String[]> resultLauncher = null;
        if (!isSingleFile) {
            resultLauncher = caller.registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), list -> {
                // A cancelled multi-pick gives null or an empty list and is dropped, so the
                // listener hears nothing on cancel.
                if (list == null || list.isEmpty()) {
                    return;
                }
                upLoadFiles(list);
            });
        } else {
            // Single-pick results are wrapped in a one-element list so both modes share
            // upLoadFiles.
            resultLauncher = caller.registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
                if (uri == null) {
                    return;
                }
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(uri);
                upLoadFiles(uris);
            });
        }
        // Set whenever a file launcher is registered, which every constructor does; isOpen reads
        // it.
        registerFlag = true;
        return resultLauncher;
    }

    private ActivityResultLauncher<String[]> initVideoActivityResult(ActivityResultCaller caller, LifecycleOwner owner, boolean isSingleFile) {
        Lifecycle.State currentState = owner.getLifecycle().getCurrentState();
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
            BuglyUtils.postCachedException(new IllegalStateException("需要在start之前初始化" + this.getClass().getSimpleName()));
        }
        ActivityResultLauncher<String[]> resultLauncher = null;
        // This contract yields uri strings; upLoadFiles copies them off the main thread and then
        // runs the extension check.
        resultLauncher = caller.registerForActivityResult(new OpenOtherVideoSelectContracts(R.style.CommonFilePickerTheme, isSingleFile), list -> {
            ArrayList<Uri> uris = new ArrayList<>();
            // Each string from the custom contract is parsed back into a Uri to match the shape
            // the document contracts produce.
            for (String uri : list) {
                uris.add(Uri.parse(uri));
            }
            upLoadFiles(uris);
        });
        return resultLauncher;
    }

    /**
     * 上传文件
     *
     * @param uris 文件地址
     */
    private void upLoadFiles(List<Uri> uris) {
        // The loading counter is tied to the activity, and results are delivered on the main
        // thread, where the extension check and the listener call run.
        subscribe = SDCardUtils.saveExternalFileCanReadDir(mActivity, uris)
                .compose(new LoadingCountProcessTransformer<>(new ActivityLoadingCountProcessor(mActivity, mActivity)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    if (!checkExt(list, isSingleFile)) {
                        return;
                    }
                    if (fileListener != null) {
                        fileListener.onFileSelect(list);
                    }
                }, (e) -> {
                    if (fileListener != null) {
                        fileListener.onFileSelect(new ArrayList<>());
                    }
                });
    }

    /**
     * Returns false only in single-file mode when the file's extension is not allowed, after
     * showing a toast. In multi-file mode unsupported entries are removed from the list in place
     * and the method returns true, even if the list ends up empty. With no extensions configured,
     * or an empty list, everything passes.
     */
    private boolean checkExt(List<String> list, boolean isSingleFile) {
        //校验文件类型
        if (selectExtArr != null && selectExtArr.length > 0 && !list.isEmpty()) {
            //不包含的文件类型
            StringBuilder notContainsExt = new StringBuilder();
            //类型
            List<String> extList = Arrays.asList(selectExtArr);

            for (int i = 0; i < extList.size(); i++) {
                String it = extList.get(i);
                if (it.startsWith(".")) {
                    // The pattern "." matches any character, which works here only because the
                    // first character is known to be the dot.
                    it = it.replaceFirst(".", "");
                }
                //将扩展后缀全部改成小写
                extList.set(i, it.toLowerCase());
            }

            //遍历文件,检验是否包含类型
            for (int j = list.size() - 1; j >= 0; j--) {

                String fileExtension = FileUtils.getFileExtension(list.get(j)).toLowerCase();
                if (!extList.contains(fileExtension)) {
                    //不包含
                    if (notContainsExt.length() > 0) {
                        notContainsExt.append(",");
                    }
                    notContainsExt.append(fileExtension);
                    //多选,移除不支持的文件类型
                    if (!isSingleFile) {
                        list.remove(j);
                    }
                }
            }

            String ext = notContainsExt.toString();
            if (isSingleFile && !TextUtils.isEmpty(ext)) {
                KtxKt.toastCommonLong(mActivity, ext + "文件不支持,可支持的文件格式包括: " + extList, false);
                return false;
            }
        }
        return true;
    }

    public void destroy() {
        // Called automatically on ON_DESTROY; afterwards the file launcher cannot be launched
        // again, and results still arriving find no listener.
        if (startFileLauncher != null) {
            startFileLauncher.unregister();
        }
        if (this.subscribe != null && !this.subscribe.isDisposed()) {
            this.subscribe.dispose();
            this.subscribe = null;
        }
        this.fileListener = null;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    }

    public void setFileListener(FileListener fileListener) {
        this.fileListener = fileListener;
    }

    public interface FileListener {
        void onFileSelect(List<String> list);
    }

    //判断系统版本是否 >= Android Q 且已注册文件选择
    public boolean isOpen() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && registerFlag;
    }

    /**
     * True only when the helper was built with canSelectVideo true.
     */
    public boolean isVideoOpen() {
        if (startVideoLauncher != null) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * A null array means any type. Each extension loses a leading dot and is mapped by
     * MimeTypeMap, then by parseOtherExt, and finally falls back to "application/<ext>". Example:
     * "abc" with no match becomes "application/abc", while "dwg" without a system mapping becomes
     * "application/x-autocad". The result is passed through StringExtKt.arrayDeduplication.
     */
    public static String[] fileExtToMimeType(String[] fileExts) {
        if (fileExts == null) {
            return new String[] {"*/*"};
        }
        String[] mimeStrings = new String[fileExts.length];
        for (int i = 0; i < fileExts.length; i++) {
            String exts = fileExts[i];

            String fileExt = exts;
            if (exts.startsWith(".")) {
                fileExt = exts.replaceFirst(".", "");
            }
            MimeTypeMap mine = MimeTypeMap.getSingleton();
            String mimeType = mine.getMimeTypeFromExtension(fileExt);
            if (TextUtils.isEmpty(mimeType)) {
                //系统未识别的扩展名,使用自定义映射
                String otherType = parseOtherExt(fileExt);
                // parseOtherExt hands back the input unchanged when it has no mapping, so equality
                // with fileExt means nothing was found.
                if (otherType != null && !otherType.equals(fileExt)) {
                    mimeType = otherType;
                }
            }
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "application/" + fileExt;
            }
            mimeStrings[i] = mimeType;
        }
        return StringExtKt.arrayDeduplication(mimeStrings);
    }

    /**
     * Maps four extensions not always known to the system to MIME types; any other value is
     * returned as given, and null returns null.
     */
    public static String parseOtherExt(String ext) {
        if (ext == null) {
            return null;
        }
        switch (ext) {
            case "wps":
                ext = "application/vnd.ms-works";
                break;
            case "dwg":
            case "dxf":
                ext = "application/x-autocad";
                break;
            case "z":
                ext = "application/x-compress";
                break;
            case "bz2":
                ext = "application/x-bzip2";
                break;
        }
        return ext;
    }

}
