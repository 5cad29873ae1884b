/*
 * Reads a JSON list of webcams, downloads each preview image with Picasso, and stores the image
 * plus a square icon crop in the webcam table. After each write it reloads the repository's
 * webcams for the airport. parse() walks the webcams array on the calling thread and registers one
 * Picasso Target per entry. Decoding, cropping and database work happen later, in that target's
 * callback, on a fresh single-thread executor. The download helpers fetch an image straight from a
 * URL and return null on failure.
 */
package com.evsavio.android.aeroweather.parser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.WebcamEntity;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.respository.MainRepository;
import com.evsavio.android.aeroweather.viewmodel.WebcamViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebcamParser {

    private static String TAG = WebcamParser.class.getSimpleName();
    private boolean DEBUG = false;

    private WebcamViewModel mWebcamViewModel;
    private Context mContext;
    private final MainRepository mMainRepository;
    private UserDatabase mUserDatabase;
    private final String mResponse;
    private double mLatitude;
    private double mLongitude;
    /**
     * Airport code written into every stored webcam and used for reloads; a null or empty code
     * skips only the final reload in parse().
     */
    private final String mIcaoCode;


    private List<Target> mTarget;

    List<Webcam> webcams  = new ArrayList<>();
    /**
     * Keeps a strong reference to every Target handed to Picasso, which holds targets only weakly,
     * so a target is not garbage collected before its bitmap arrives.
     */
    private List<Target> mTargets = new ArrayList<>();

    public WebcamParser(final Context context, final UserDatabase userDatabase, final MainRepository mainRepository, final String response, double latitude, double longitude, String icaoCode) {
        mContext = context;
        mMainRepository = mainRepository;
        mResponse = response;
        mUserDatabase = userDatabase;
        mLatitude = latitude;
        mLongitude = longitude;
        mIcaoCode = icaoCode;
    }

    // Convert a Bitmap to byte (to insert into DB)
    public static byte[] getBitmapAsByteArray(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored and the bytes hold the full
        // bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
        return outputStream.toByteArray();
    }

    // Function to get image form a URL.
    public static Drawable loadImageFromWeb(String url) {
        try {

            // Blocking network read that must run off the main thread; any exception, including a
            // failed download, is logged and yields null.
            InputStream is = (InputStream) new URL(url).getContent();
            return Drawable.createFromStream(is, "src name");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    // Function to get Bitmap from a URL
    public Bitmap getBitmapFromUrl(String src) {
        try {
            URL url = new URL(src);
            // Blocking HTTP request; decodeStream returns null for data that is not an image, and
            // an IOException also yields null after its stack trace is printed.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Must be called on the main thread, because Picasso's into() requires it; that check failing,
     * or a missing webcams array, lands in the outer catch and ends the loop.
     */
    public void parse() {

        try {
            JSONObject json = new JSONObject(mResponse);
            JSONArray array = json.getJSONArray("webcams");
            for (int i = 0; i < array.length(); i++) {
                // Read JSON schema
                try {

                    // A JSONException on any required field skips just this webcam, and is logged
                    // only when DEBUG is true.
                    JSONObject jObject = array.getJSONObject(i);

                    int id = jObject.getInt("webcamId");
                    String title = jObject.getString("title");
                    String lastUpdatedOn = jObject.getString("lastUpdatedOn");
                    JSONObject images = jObject.getJSONObject("images");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = new Date();
                    try {
                        // If lastUpdatedOn cannot be parsed, date keeps the current time, so the
                        // webcam is stored as just updated.
                        date = sdf.parse(lastUpdatedOn);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Milliseconds to seconds, e.g. 1,234,567 becomes 1,234; the entity receives
                    // it cast to int.
                    long update = date.getTime() / 1000;
                    JSONObject current = images.getJSONObject("current");
                    String preview = current.getString("preview");
                    String icon = current.getString("icon");
                    JSONObject location = jObject.getJSONObject("location");
                    float longitude = (float) location.getDouble("longitude");
                    float latitude = (float) location.getDouble("latitude");


                    // The target captures this entry's id, title, update time and coordinates, so
                    // each callback writes its own webcam.
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Picasso calls onBitmapLoaded on the main thread, so the database
                            // work moves to a new single-thread executor that is shut down once
                            // its one task is queued.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(() -> {

                                WebcamEntity entity = new WebcamEntity(id, mIcaoCode, title, (int) update , latitude, longitude);

                                entity.setPreview(getBitmapAsByteArray(bitmap));

                                // Cut the image to square (using the smaller side), to display the icon
                                int originWidth = bitmap.getWidth();
                                int originHeight = bitmap.getHeight();
                                int destWidth = Math.min(originWidth, originHeight);

                                // need square picture
                                int x = (originWidth - destWidth) / 2;
                                int y = 0;

                                // smaller than original
                                Bitmap dstBmp = Bitmap.createBitmap(bitmap, x, y, destWidth, destWidth);

                                entity.setIcon(getBitmapAsByteArray(dstBmp));

                                // Check if the webcam already exist using the Id
                                WebcamEntity webcamEntity = mUserDatabase.userDao().getWebcamById(id);
                                if (webcamEntity != null) {
                                    // Copies the stored row's id into the new entity, so the
                                    // update replaces that row with the fresh title, time,
                                    // coordinates and images.
                                    entity.setId(webcamEntity.getId());
                                    try {
                                        // The webcam already exist, update the webcams...
                                        mUserDatabase.userDao().updateWebcam(entity);

                                        // Reload the webcam
                                        mMainRepository.loadWebcams(mIcaoCode);

                                    } catch (Exception ex) {
                                        // An update failure is logged and skips that reload.
                                        Log.e(TAG, ex.getMessage());
                                    }

                                } else {
                                    if (entity.getId() < Integer.MAX_VALUE) { // Check if there is enough space (Int) to store the ID
                                        try {
                                            // The raw does not exist, add it...
                                            mUserDatabase.userDao().insertWebcam(entity);

                                            // Reload the webcam data
                                            mMainRepository.loadWebcams(mIcaoCode);

                                        } catch (Exception ex) {
                                            // An insert failure is logged and skips that reload.
                                            Log.e(TAG, ex.getMessage());
                                        }
                                    }
                                }
                            });
                            executor.shutdown();

                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    };

                    mTargets.add(target);
                    RequestCreator requestCreator = Picasso.get().load(preview);
                    // The download runs asynchronously, so the loop moves on before any image
                    // arrives.
                    requestCreator.into(mTargets.get(mTargets.size() - 1)); // Last position

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 1000);

                } catch (JSONException exJSON) {
                    if (DEBUG)
                        Log.i(TAG, exJSON.getMessage());
                }

            }

            // One reload after queuing all downloads shows the rows already stored; each later
            // image callback reloads again after its own write.
            if (mIcaoCode != null && !mIcaoCode.equals("")) {
                mMainRepository.loadWebcams(mIcaoCode);
            }

        } catch (Exception ex) {
            // Any other failure is only printed; if it happens before the final reload, that
            // reload is skipped.
            ex.printStackTrace();
        }
    }

}
