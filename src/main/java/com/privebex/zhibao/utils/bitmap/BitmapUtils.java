/*
 * Image helpers that decode a comma-prefixed Base64 string into a Bitmap, pick and create the
 * app's save folder, and save a photo with a scaled logo laid over it. The two-Bitmap saveBitmap
 * draws the picture on a new ARGB_8888 canvas and passes it to the single-Bitmap saveBitmap. That
 * method writes a timestamped JPEG into the folder from getDir and then registers it with the
 * gallery. Every Bitmap passed into either save method is recycled, so callers must not draw or
 * reuse it afterwards.
 */
package com.privebex.zhibao.utils.bitmap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.privebex.zhibao.R;

import app.cache.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class BitmapUtils {

    public BitmapUtils() {

    }

    /**
     * Only the text after the first comma is decoded, so the input must carry a header before a
     * comma, as in a data URI. With no comma, index 1 is out of bounds. Bytes that do not decode
     * make BitmapFactory return null.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        String[] datas = base64Data.split(",");
        byte[] bytes = Base64.decode(datas[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * From API level Q on, the folder is a Media subfolder of the app-specific external files
     * directory and ends with a separator. Below Q it is a fixed folder at the root of shared
     * external storage, with no trailing separator. The folder is created if missing, but a failed
     * mkdirs is not reported.
     */
    public static String getDir(Context context) {
        String path = "";
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            path=context.getExternalFilesDir("")+ File.separator+"Media"+File.separator;
        }else{
            path=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "值报";
        }
        File file=new File(path);
        if(!file.exists())file.mkdirs();
        return path;
    }

    /**
     * 保存至相册
     */
    public void saveBitmap(Context context, Bitmap bitmap,Bitmap bitmap2) {
        int width=bitmap.getWidth();
        int height=bitmap.getHeight();

        // The result has the base photo's size. The logo is scaled to the width of dimension x171
        // by a factor rounded to two decimals: a 171 px target over a 342 px logo gives 0.50. The
        // logo is centered horizontally with its top at 49% of the height. On a 1080x1920 photo, a
        // 171 px logo lands at x=(1080-171)/2=454 and y=49*1920/100=940, using integer division.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        //1.设置缩放比例
        Matrix matrix = new Matrix();
        //将logo图宽缩放到指定尺寸
        int dimension = (int) context.getResources().getDimension(R.dimen.x171);
        //计算比例
        float scale = new BigDecimal(dimension).divide(new BigDecimal(bitmap2.getWidth()), 2, RoundingMode.HALF_UP).floatValue();

        //将logo图进行缩放
        matrix.postScale(scale, scale);
        //生成logo图
        Bitmap bitMap2Newwater = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);

        //2.合成图片
        Canvas canvas = new Canvas(newBitmap);
        //原图画上去
        canvas.drawBitmap(bitmap, 0, 0, null);
        //主线图画在底下
        canvas.drawBitmap(bitMap2Newwater, (width - bitMap2Newwater.getWidth())/2, 49*height/100, null);
        //保存
        canvas.save();
        canvas.restore();
        // Both inputs are recycled before saving, and the composed newBitmap is recycled inside
        // the save call.
        bitmap.recycle();
        bitmap2.recycle();
        // The outcome reaches the user only as a success or failure toast, and nothing is returned
        // to the caller.
        if(saveBitmap(context,newBitmap)){
            ToastHelper.show("保存成功");
        }else{
            ToastHelper.show("保存失败");
        }
    }


    /**
     * 保存图片到相册，放到异步任务中 耗时操作
     */
    public Boolean saveBitmap(Context context, Bitmap bmp) {
        // getDir has already tried to create this folder, and the check below repeats that for the
        // resolved path.
        File appDir = new File(BitmapUtils.getDir(context));


        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // Files are named by the current time in milliseconds plus .jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir.getAbsolutePath(), fileName);
        boolean isSuccess;
        try {
            // Try-with-resources closes the stream before the gallery is told about the file, so
            // registration sees the finished JPEG written at quality 80.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                outputStream.flush();
            }
            Uri uri = Uri.fromFile(file);
            // Below Q, a scan broadcast registers the file where it is. From Q on,
            // MediaStore.Images.Media.insertImage adds it to the gallery through the content
            // resolver.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }else{
                MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(),file.getName(),null);
            }

            bmp.recycle();
            // The return value reflects only whether compress succeeded. An exception from gallery
            // registration is caught below and returns false.
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bmp.recycle();
            return false;
        } catch (IOException e) {
            bmp.recycle();
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            bmp.recycle();
            e.printStackTrace();
            return false;
        }

    }

}
