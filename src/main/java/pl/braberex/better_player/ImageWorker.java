/*
 * Background worker that loads the image named by the "url" input, either over HTTP or from a
 * local file, decodes it at reduced size and writes it as PNG into the app cache directory. Both
 * paths first decode only the bounds, pick a power-of-two sample size from them with
 * calculateInSampleSize, then decode the pixels. On success the cached file's absolute path is
 * returned under "filePath"; a missing URL, an undecodable image or any thrown exception yields
 * WorkFailure.
 */
package pl.braberex.better_player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;

import unnamed.WorkResult;
import unnamed.EnumEntriesFactory;
import unnamed.UriChecks;
import kotlin.text.StringsKt;
import unnamed.ProgressData;
import unnamed.WorkFailure;
import unnamed.WorkSuccess;

public final class ImageWorker extends Worker {

    public ImageWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Doubles the sample size while both half-dimensions, divided by it, stay at or above 256.
     * Example: 1024x768 halves to 512x384; with 1 both pass, so it becomes 2; then 384/2 is 192,
     * so 2 is returned. An image with both sides at most 256 decodes at full size, as does
     * 200x300, whose halves 100x150 fail the loop at once.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options) {
        int narrowBy = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        int heightRatio;
        int widthRatio;
        if (height <= 256 && width <= 256) {
            heightRatio = 1;
        } else {
            heightRatio = height / 2;
            widthRatio = width / 2;

            while (heightRatio / narrowBy >= 256 && widthRatio / narrowBy >= 256) {
                narrowBy *= 2;
            }

            heightRatio = narrowBy;
        }

        return heightRatio;
    }

    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        InputStream stream = null;

        try {
            URL imageUrl = new URL(url);
            URLConnection connection = imageUrl.openConnection();

            HttpURLConnection httpConnection = (HttpURLConnection) connection;

            stream = httpConnection.getInputStream();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(stream, null, options);
            // The bounds pass consumes the stream, so a second connection is opened to fetch the
            // bytes again for the real decode.
            stream.close();

            URLConnection secondConnection = imageUrl.openConnection();

            HttpURLConnection secondHttpConnection = (HttpURLConnection) secondConnection;

            stream = secondHttpConnection.getInputStream();

            options.inSampleSize = calculateInSampleSize(options);
            options.inJustDecodeBounds = false;

            // bitmap is assigned only here, so any earlier failure leaves the method returning
            // null.
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            // return whatever has been decoded so far
        } finally {
            if(stream != null) {
                try {
                    stream.close();
                } catch (Exception closeError) {
                }
            }

        }

        return bitmap;
    }

    @Override
    public final WorkResult doWork() {
        WorkResult result;
        try {
            String url = this.getInputData().getString("url");

            if(url != null) {

                Bitmap bitmap = null;
                if (UriChecks.isDownloadable(Uri.parse(url))) {

                    bitmap = downloadBitmap(url);

                } else {
                    try{

                        String path = url;
                        if (StringsKt.startsWith(url, "file://", false)) {
                            Uri uri = Uri.parse(url);
                            String uriPath = uri.getPath();
                            if (uriPath != null) {
                                path = uriPath;
                            }
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();

                        options.inJustDecodeBounds = true;

                        BitmapFactory.decodeFile(path, options);
                        options.inSampleSize = calculateInSampleSize(options);
                        options.inJustDecodeBounds = false;

                        bitmap = BitmapFactory.decodeFile(path, options);

                    }catch (Exception e){
                        // bitmap stays null when the file cannot be decoded
                    }
                }

                // Naming by the URL's hash means repeating a URL rewrites the same cache file; a
                // negative hash gives names like "-42.png".
                String fileName = url.hashCode() + ".png";


                String filePath = new File(this.getApplicationContext().getCacheDir(), fileName).getAbsolutePath();

                if (bitmap == null) {
                    result = new WorkFailure();
                } else {
                    // PNG is lossless, so the quality of 100 has no effect; try-with-resources
                    // closes the stream even when compression throws, and the exception then
                    // reaches the outer catch.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }

                    LinkedHashMap map = new LinkedHashMap();
                    map.put("filePath", filePath);
                    ProgressData filePathData = new ProgressData(map);

                    EnumEntriesFactory.validate(filePathData);

                    result = new WorkSuccess(filePathData);
                }

            } else {
                result = new WorkFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new WorkFailure();
        }

        return result;
    }
}
