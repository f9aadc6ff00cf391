/*
 * Compresses one image file into a target file through CompressImageTask and reports start,
 * success and failure to B4A subs named after a lowercased prefix. Initialize must run before
 * StartCompressImage, which reads ba and the prefix. The public Compress fields hold the settings
 * and are copied into the task's config only when StartCompressImage runs, so any change must come
 * before that call. IsCompressImage and DeathCompress query and stop the work through the same
 * CompressImageTask.get() entry point.
 */
package com.example.alimo_imagecompress;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

import java.io.File;

import utils.bean.ImageConfig;
import utils.task.CompressImageTask;

@BA.Version(1.0f)
@BA.Author("Example Author")
@BA.ShortName("Alimo_ImageCompress")
public class Alimo_ImageCompress {
    private BA ba;
    private String EventName;

    //<editor-fold desc="Default">
    public int CompressSize = 150;
    /**
     * Default settings copied into ImageConfig: size 150, a 1280 height by 720 width bound,
     * ARGB_8888 pixels and JPEG output.
     */
    public Bitmap.Config CompressConfig = Bitmap.Config.ARGB_8888;
    public int CompressHeight = 1280;
    public int CompressWidth = 720;
    public Bitmap.CompressFormat CompressFormat_2 = Bitmap.CompressFormat.JPEG;
    //</editor-fold>

    public void Initialize(BA mba, String eventName) {
        // Lowercased here, and each event name is lowercased again after its suffix is added.
        ba = mba;
        EventName = eventName.toLowerCase(ba.cul);
    }

    public void StartCompressImage(String pAddress, String pSourceFileName, String TargetAddressWithFileName, String TargetFileName) {
        // Only the source path is made absolute; the target stays the plain combination of folder
        // and file name.
        String SourceFile = new File(anywheresoftware.b4a.objects.streams.File.Combine(pAddress, pSourceFileName)).getAbsolutePath();
        String TargetFile = anywheresoftware.b4a.objects.streams.File.Combine(TargetAddressWithFileName, TargetFileName);

        // Starts from the task's defaults for these two paths, then overwrites five fields with
        // the public settings.
        ImageConfig config = ImageConfig.getDefaultConfig(SourceFile, TargetFile);
        config.compressSize = CompressSize;
        config.config = CompressConfig;
        config.compressHeight = CompressHeight;
        config.compressWidth = CompressWidth;
        config.format = CompressFormat_2;


        CompressImageTask.get().compressImage(ba.activity, config, new CompressImageTask.OnImageResult() {
            @Override
            public void startCompress() {
                ba.raiseEventFromDifferentThread(null, null, 0, (EventName+"_StartCompress").toLowerCase(ba.cul), false, null);
            }

            @Override
            public void resultFileSucceed(File file, String pText) {
                // With prefix "img", this raises img_resultfilesucceed with the text first and the
                // result file's absolute path second.
                ba.raiseEventFromDifferentThread(null, null, 0, (EventName+"_ResultFileSucceed").toLowerCase(ba.cul), false, new Object[]{pText,file.getAbsolutePath()});
            }

            @Override
            public void resultFileError() {
                ba.raiseEventFromDifferentThread(null, null, 0, (EventName+"_ResultFileError").toLowerCase(ba.cul), false, null);
            }
        });
    }

    public Boolean IsCompressImage() {
        return CompressImageTask.get().isCompressImage();
    }

    public void DeathCompress() {
        CompressImageTask.get().deathCompress();
    }

    /**
     * Returns a new holder whose static fields name the Bitmap.Config values that can be assigned
     * to CompressConfig.
     */
    public CompressConfig getCompressConfigs() {
        return new CompressConfig();
    }

    public CompressFormat getCompressFormats() {
        return new CompressFormat();
    }

    public static class CompressFormat {
        public static Bitmap.CompressFormat JPEG = Bitmap.CompressFormat.JPEG;
        public static Bitmap.CompressFormat PNG = Bitmap.CompressFormat.PNG;
        public static Bitmap.CompressFormat WEBP = Bitmap.CompressFormat.WEBP;
    }

    public static class CompressConfig {
        public static Bitmap.Config ARGB_8888 = Bitmap.Config.ARGB_8888;
        public static Bitmap.Config ALPHA_8 = Bitmap.Config.ALPHA_8;
        public static Bitmap.Config RGB_565 = Bitmap.Config.RGB_565;
        public static Bitmap.Config RGBA_F16 = Bitmap.Config.RGBA_F16;
        public static Bitmap.Config ARGB_4444 = Bitmap.Config.ARGB_4444;
    }
}
