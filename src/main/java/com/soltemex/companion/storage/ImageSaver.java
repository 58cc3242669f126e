package com.soltemex.companion.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a pet's pictures as PNG files in the app's private storage, one directory per kind of
 * picture. Set the directory, and the file name where one file is meant, before each call.
 */
public class ImageSaver {

    private static final String LOG_TAG = ImageSaver.class.getName();

    private final Context context;
    private String directoryName;
    private String fileName;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageSaver setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    /**
     * Overwrites a file of the same name. A failure is only logged.
     */
    public void save(Bitmap bitmap) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(createFile());
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            Log.e(LOG_TAG, "save: ", e);
        } finally {
            close(outputStream);
        }
    }

    /**
     * Gives null when the file is missing or can't be decoded.
     */
    public Bitmap load() {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(createFile());
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            Log.e(LOG_TAG, "load: ", e);
            return null;
        } finally {
            close(inputStream);
        }
    }

    public boolean deleteImage() {
        return createFile().delete();
    }

    /**
     * Deletes every file in the directory and keeps the directory.
     */
    public void clearDir() {
        File[] files = getDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File getDirectory() {
        return context.getDir(directoryName, Context.MODE_PRIVATE);
    }

    private File createFile() {
        return new File(getDirectory(), fileName);
    }

    private void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e(LOG_TAG, "close: ", e);
            }
        }
    }
}
