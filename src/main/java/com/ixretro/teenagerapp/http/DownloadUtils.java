/*
 * Downloads a URL into a local file and reports the outcome to an OnFinishedListener. download
 * stores the listener, subscribes to the API service's download on an io thread, and hands the
 * response to a RetrofitUtil observer whose callbacks run on the Android main thread. On success
 * writeFile copies the body stream into the file and calls onFinished with its path. Request
 * errors and write errors both end in onFailed with a message.
 */
package com.ixretro.teenagerapp.http;

import com.ixretro.teenagerapp.http.restful.RetrofitProvider;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownloadUtils {
    private static final String TAG = "DownloadUtils";
    /**
     * Shared by download and writeFile; a later download on the same instance replaces it for
     * both.
     */
    private OnFinishedListener listener;

    /**
     * Returns a fresh instance on every call, so each caller gets its own listener field.
     */
    public static DownloadUtils getInstance(){
        return new DownloadUtils();
    }

    public void download(final String url, final File file, OnFinishedListener listener) {
        this.listener = listener;
        RetrofitProvider.Factory.getApiService().download(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitUtil().setOnResponeListener(new OnResponeListener<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        writeFile(result.byteStream(), file);
                        Logger.d(TAG, JsonUtil.getJsonFromObj(result));
                    }

                    @Override
                    public void onFailed(String message) {
                        if (null != DownloadUtils.this.listener) {
                            DownloadUtils.this.listener.onFailed(message);
                        }
                    }
                }));
    }

    /**
     * Deletes any old file, then copies in 1024-byte chunks, writing only the len bytes each read
     * returned; a 2500-byte body is written as 1024, 1024 and 452 bytes, then read returns -1. The
     * finally block closes both streams whether or not copying failed.
     */
    private void writeFile(InputStream is, File file) {
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            Logger.d(TAG, "success" + file.getPath());
            if (null != listener) {
                listener.onFinished(file.getPath());
            }
            is.close();
            fos.close();
        } catch (FileNotFoundException e) {
            if (null != listener) {
                listener.onFailed(e.getLocalizedMessage());
            }
            Logger.d(TAG, "FileNotFoundException");
        } catch (IOException ioException) {
            if (null != listener) {
                listener.onFailed(ioException.getLocalizedMessage());
            }
            Logger.d(TAG, "IOException");
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public interface OnFinishedListener {
        void onFinished(String result);

        void onFailed(String errorInfo);
    }
}
