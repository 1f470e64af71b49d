/*
 * A POST request whose body is a multipart form with either a file part or a JPEG image decoded
 * from a Uri's path, then scaled and recompressed. The file form adds its part in the constructor,
 * while the image form adds its part on the first getBody call. getBody builds the entity, records
 * its content type and writes it into memory through a CountingOutputStream, so the progress
 * listener sees each byte. getBodyContentType returns that type only after getBody has run. The
 * session token is sent as the Authorization header, so setUserAuthorizationService must be called
 * before Volley asks for headers.
 */
package com.obsavo.intimradar.communication.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.util.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;

public class MultipartRequest<ResT> extends JacksonRequest<Object, ResT> {
    private static final String TAG = "MultipartRequest";

    /**
     * One builder for the life of the request; parts added to it remain, so each getBody call
     * builds from the same parts.
     */
    private MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();


    private CountingOutputStream.MultipartProgressListener progressListener;

    /**
     * Empty until getBody builds the entity, whose content type carries the multipart boundary.
     */
    private String contentType = "";

    /**
     * Set only by the File constructor; null for the image form.
     */
    private final File mFilePart;
    public static final String FILE_PART_NAME = "file";

    public static final String IMAGE_PART_NAME = "image";

    /**
     * Non-null until getBody uses it and clears it, so the image is decoded and added once.
     */
    private Uri bitmapUri;
    /**
     * The image part's name; the file form passes its name straight to buildMultipartEntity and
     * leaves this null.
     */
    private String name;

    private UserAuthorizationService userAuthorizationService;

    public MultipartRequest(String url, ErrorListener listener, Response.Listener<ResT> responseListener,
                            Class<ResT> clazz, Uri bitmapUri, String name) {
        // The request body is null because the multipart entity replaces JacksonRequest's JSON
        // body through the overridden getBody.
        super(Method.POST, url, null, listener, clazz, responseListener);
        mFilePart = null;
        this.bitmapUri = bitmapUri;
        this.name = name;
    }


    public MultipartRequest(String url, ErrorListener listener, Response.Listener<ResT> responseListener,
                            Class<ResT> clazz, File file, String name) {
        super(Method.POST, url, null, listener, clazz, responseListener);
        mFilePart = file;
        bitmapUri = null;

        buildMultipartEntity(name);
    }


    private void buildMultipartEntity(String partName) {


        FileBody fileBody = new FileBody(mFilePart);
        entityBuilder.addPart(partName, fileBody);


    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] result = null;
        // The image part is added on the first call only; a retry's call builds the same parts again.
        if(bitmapUri != null) {

            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();



            // Only the Uri's path is used, so it must name a readable file on disk.
            Bitmap bitmap = BitmapFactory.decodeFile(bitmapUri.getPath());
            Bitmap scaledBitmap = BitmapUtils.scaleDown(bitmap, 2000f, false);


            // Recompresses as JPEG at quality 80 out of 100.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteOutputStream);

            ByteArrayBody body = new ByteArrayBody(byteOutputStream.toByteArray(),
                    ContentType.create("image/jpeg"), null);

            entityBuilder.addPart(name, body);
            bitmapUri = null;
        }

        try {
            HttpEntity entity = entityBuilder.build();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Read here because the boundary in the content type exists only once the entity is
            // built.
            contentType = entity.getContentType().getValue();
            // The entity's total length is the denominator of the progress percentage. The whole
            // body is written into memory before Volley sends it, so the progress tracks building
            // the body, not the network upload.
            entity.writeTo(new CountingOutputStream(bos, entity.getContentLength(), progressListener));
            result = bos.toByteArray();
        } catch (IOException e) {
            // On failure the result stays null, and Volley then sends no body.
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }
        return result;
    }

    public void setProgressListener(CountingOutputStream.MultipartProgressListener listener) {
        progressListener = listener;
    }

    public CountingOutputStream.MultipartProgressListener getProgressListener() {
        return progressListener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // The raw session token, with no scheme prefix, is sent under "Authorization".
        headers.put("Authorization", userAuthorizationService.getSessionToken());

        Log.i(TAG, "authorization header set");

        return headers;
    }

    public void setUserAuthorizationService(UserAuthorizationService userAuthorizationService) {
        this.userAuthorizationService = userAuthorizationService;
    }
}
