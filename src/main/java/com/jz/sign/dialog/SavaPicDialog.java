/*
 * Shows a tap-to-save dialog for an image. A tap dismisses the dialog. If a bitmap was given, the
 * tap writes it as a JPEG into the app's Pictures/jgj folder and registers it with MediaStore;
 * otherwise it calls the DownloadListener. saveExternalDirectory lets a download callback copy a
 * fetched file into the same folder through the shared directory lookup.
 */
package com.jz.sign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.jz.common.global.AppGlobal;
import com.torlanex.signimpl.databinding.SignInDialogSavaPicBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 长按图片的“保存图片”弹窗：有 bitmap 时直接保存到相册目录，否则交给 downloadListener 下载原图
 */
public class SavaPicDialog extends Dialog {

    /**
     * Used only when the dialog was built with a null bitmap; if it is unset, a tap just closes
     * the dialog.
     */
    public interface DownloadListener {
        void download();
    }

    private final Bitmap bitmap;
    private DownloadListener downloadListener;

    public SavaPicDialog(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        SignInDialogSavaPicBinding binding = SignInDialogSavaPicBinding.inflate(getLayoutInflater());
        binding.getRoot().setOnClickListener(v -> {
            dismiss();
            if (this.bitmap != null) {
                File file = saveBitmap(this.bitmap);
                if (file != null) {
                    sanFile(getContext(), file);
                }
                // The toast reflects only whether the JPEG file was written; sanFile swallows its
                // own failures.
                Toast.makeText(getContext(), file != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
            } else if (downloadListener != null) {
                downloadListener.download();
            }
        });
        setContentView(binding.getRoot());
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    private static File pictureDirectory() {
        // the app's own Pictures folder: writable without storage permission and shared through the file provider
        File dir = new File(AppGlobal.getInstance().getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jgj");
        // Returns null when the folder neither exists nor can be created; both savers then return
        // null.
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    private static File saveBitmap(Bitmap bitmap) {
        File dir = pictureDirectory();
        if (dir == null) {
            return null;
        }
        // Named by the current milliseconds, e.g. 123456789.jpg.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把下载好的图片复制到相册目录，失败时返回 null
     */
    public static File saveExternalDirectory(File resource) {
        File dir = pictureDirectory();
        if (dir == null || resource == null) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams even when copying fails partway; null is then
        // returned.
        try (InputStream in = new FileInputStream(resource); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks and writes only the count read, so the short last chunk adds
            // no stray bytes, e.g. a 20000-byte file copies as 8192, 8192 and 3616.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把图片加入系统相册：应用自己的目录不会被图库扫描，所以复制一份进 MediaStore
     */
    public static void sanFile(Context context, File file) {
        try {
            // insertImage stores a copy of the image in the MediaStore images collection, titled
            // with the file name; the JPEG in the app folder stays in place.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception ignored) {
        }
    }
}
