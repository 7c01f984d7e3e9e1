/*
 * Static helpers shared by the app's screens: window and text setup, email and phone checks,
 * snackbars and toasts, connectivity and location checks, image loading through Picasso or Glide,
 * and a few conversions. isNetworkAvailable, getFile and dpToPx take their Context from
 * ContextService rather than from a parameter, so that service must hold a context before they are
 * called. Most image loaders skip the load on a null or empty source and report the outcome only
 * through logs, an optional progress bar or a caller's callback. subMemberList is a static list
 * that any screen can read or replace while the process lives.
 */
package com.garmemex.kindwoodapp.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember.SubMember;
import com.garmemex.kindwoodapp.services.context.ContextService;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtility{

    /**
     * Hides the status bar for the activity's window; call before setContentView.
     */
    public static void fullScreenApp(Activity activity){
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
	
	/**
	 * links[i] is paired with clickableSpans[i], and every link must occur in the view's text,
	 * because a missing one gives indexOf -1 and setSpan rejects that range. Only the first
	 * occurrence is linked; in "Accept Terms and Privacy", "Terms" covers 7–12 and "Privacy"
	 * covers 17–24. color is a color resource id.
	 */
	@SuppressLint("ResourceAsColor")
    public static void makeLinksOfText(Context context, TextView tv, String[] links, ClickableSpan[] clickableSpans, int color){
	    SpannableString SpanString = new SpannableString(tv.getText());
	
	    for (int i = 0; i < links.length; i++) {
		    ClickableSpan myClickableSpan = clickableSpans[i];
		    String textToLink = links[i];

		    int startIndexOfLink = tv.getText().toString().indexOf(textToLink);
		    SpanString.setSpan(myClickableSpan, startIndexOfLink, startIndexOfLink + textToLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    SpanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), startIndexOfLink, startIndexOfLink + textToLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	    }
	
	    // Without LinkMovementMethod, the TextView does not pass taps to its ClickableSpans.
	    tv.setMovementMethod(LinkMovementMethod.getInstance());
	    tv.setText(SpanString, TextView.BufferType.SPANNABLE);

	}

    private static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Allows an optional leading "+" and then 7 to 12 digits, each optionally followed by /, ., (,
     * ) or -. "555-123-4567" matches, but a space anywhere makes the match fail.
     */
    private static final Pattern VALID_PHONE_REGEX =
            Pattern.compile("^(\\+[\\/.()-]*){0,3}?(\\d[\\/.()-]*){7,12}$", Pattern.CASE_INSENSITIVE);

    public static final String APPLICATION_ID = "com.example.mujadidiainc.islamiccenterappsfree";

    public static boolean validateEmail(String emailStr){
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        // The pattern is anchored with ^ and $, so find() must cover the whole string.
        return matcher.find();
    }

    /**
     * Whitespace-only text counts as empty, so "  " returns true.
     */
    public static boolean isEmptyOrNull(String string){
        if(string == null){
            return true;
        }

        boolean is = false;
		if(string.trim().length()>0){
			is= false;
		}else{
			is=true;
		}
		return is;
	}

    public static boolean validatePhone(String phone){
        Matcher matcher = VALID_PHONE_REGEX.matcher(phone);
        return matcher.find();
    }
	
	
	public static void showSnackBar(View view, String string, boolean longDuration){		

                Snackbar snackbar =
                Snackbar.make(view,string,longDuration?0:-1);
        snackbar.show();
	}
	
	public static void showToast(Context context, String msg){
		Toast.makeText(context,msg, Toast.LENGTH_LONG).show();
	}

    public static void ShowToastShort(Context context, String msg){
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
    }
	
	/**
	 * True only when a default network exists and reports itself connected; getActiveNetworkInfo
	 * returns null when there is no network.
	 */
	public static boolean isNetworkAvailable() {
        Context context = ContextService.getInstance().getContext();
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Logs a Base64 SHA-1 digest of each signing certificate under the tag "KeyHash:";
     * getDebugKeyHash does the same.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static void debugKeyHash(Context context){
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e){
	        e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or blank url. The caller shows the bar, and this method hides it on
     * both success and failure. RGB_565 stores 2 bytes per pixel instead of 4 and drops
     * transparency.
     */
    public static void setImageWithProgress(ImageView imageView, String url, int placeholder, final ProgressBar progressBar){
        if(!isEmptyOrNull(url)){
            Picasso.get()
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .error(placeholder)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d("Picasso Callback","onSuccess");
                            if(progressBar!=null){
                                progressBar.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onError(Exception e) {
                            Log.d("Picasso Callback","onError");
                            if(progressBar!=null){
                                progressBar.setVisibility(View.GONE);

                            }
                            e.printStackTrace();
                        }
                    });
        }
    }

    public static void setImageOptimized(Activity activity, ImageView imageView, String url, int error, RequestListener<Drawable> callback){

	    // Clearing first cancels any load still bound to the view, so a reused view does not show
	    // an older image; with an empty url the view stays cleared.
	    Glide.with(activity).clear(imageView);

	    if(!isEmptyOrNull(url)){
		    // The error argument serves as the placeholder shown while loading, and callback hears
		    // both success and failure.
		    Glide.with(activity)
				    .load(url)
				    .apply(new RequestOptions()
						    .placeholder(error)
						    .format(DecodeFormat.PREFER_RGB_565)
				    )
				    .addListener(callback)
				    .into(imageView);
	    }
    }

    /**
     * The bar is shown before the url check, so with a null or blank url it stays visible and
     * neither callback method runs. callback is called without a null check, so it must be
     * supplied.
     */
    public static void setImageWithProgressAndCallback(ImageView imageView, String url,int placeholder, final ProgressBar progressBar, final ImageLoadCallback callback){
        if(progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }

        if(!isEmptyOrNull(url)){
            Picasso.get()
                    .load(url)
                    .error(placeholder)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d("Picasso Callback","onSuccess");
                            if(progressBar!=null){
                                progressBar.setVisibility(View.GONE);
                            }
                            callback.onSuccess();

                        }

                        @Override
                        public void onError(Exception e) {
                            Log.d("Picasso Callback","onError");
                            if(progressBar!=null){
                                progressBar.setVisibility(View.GONE);
                            }
                            e.printStackTrace();
                            callback.onError();
                        }
                    });
        }
    }

    /**
     * Lets callers of setImageWithProgressAndCallback react to the outcome; the failure's
     * exception is printed and not passed on.
     */
    public interface ImageLoadCallback {
	    void onSuccess();
	    void onError();
    }
    
    /**
     * The same resource shows while loading and after a failure.
     */
    public static void setImage(ImageView imageView, String url, int placeholderid){


        if(!isEmptyOrNull(url)){
            Picasso.get()
                    .load(url)
                    .error(placeholderid)
                    .placeholder(placeholderid)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d("Picasso Callback","onSuccess");
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.d("Picasso Callback","onError");
                            e.printStackTrace();
                        }
                    });
        }
    }
    public static void setCircularImage(ImageView imageView, File file, int placeholderid){


        // A null file leaves the view as it is.
        if(file!=null){
            Picasso.get()
                    .load(file)
                    .error(placeholderid)
                    .transform(new CircleTransform())
                    .placeholder(placeholderid)

                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d("Picasso Callback Dana","onSuccess");
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.d("Picasso Callback Dana","onError");
                            e.printStackTrace();
                        }
                    });
        }
    }

    public static void setCircularImage(ImageView imageView, int resid, int placeholderid){


        // Resource ids are positive, so 0 or less means no image and nothing is loaded.
        if(resid>0){
            Picasso.get()
                    .load(resid)
                    .error(placeholderid)
                    .transform(new CircleTransform())
                    .placeholder(placeholderid)

                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d("Picasso Callback Dana","onSuccess");
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.d("Picasso Callback Dana","onError");
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * path must be the bare video id, as extractYTId returns it, not a full link.
     */
    public static void setYoutubeThumbnail(ImageView imageView, String path, int placeholderid){
        String url="https://img.youtube.com/vi/"+path+"/mqdefault.jpg";
        UIUtility.setImage(imageView,url,placeholderid);
    }

    public static void setCircularImage(ImageView imageView, String url, int placeholderid){


        // Only null and "" are skipped here, so a whitespace-only url still goes to Picasso.
        if(url!=null && !url.equals("")){
            Picasso.get()
                    .load(url)
                    .error(placeholderid)
                    .transform(new CircleTransform())
                    .placeholder(placeholderid)

                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d("Picasso Callback Robin","onSuccess");
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.d("Picasso Callback Robin","onError");
                            e.printStackTrace();
                        }
                    });
        }
    }
    
    /**
     * resource is passed to Picasso with no check.
     */
    public static void setImage(ImageView imageView, int resource, int placeholderid){
	    Picasso.get()
			    .load(resource)
			    .error(placeholderid)
			    .placeholder(placeholderid)
			    .into(imageView, new Callback() {
				    @Override
				    public void onSuccess() {
					    Log.d("Picasso Callback","onSuccess");
				    }
				
				    @Override
				    public void onError(Exception e) {
	                        Log.d("Picasso Callback","onError");
					    e.printStackTrace();
                        }
			    });
    }
    private static NetworkPolicy getPolicy() {
        // When online, NO_CACHE skips reading Picasso's cache; when offline, OFFLINE allows only
        // cached images.
        return isNetworkAvailable() ? NetworkPolicy.NO_CACHE : NetworkPolicy.OFFLINE;
    }

    /**
     * Decodes on the calling thread; BitmapFactory.decodeFile returns null for a missing or
     * undecodable file, which leaves the view with no image.
     */
    public static void setImage(ImageView imageView,File file, int placeholderid){
        Bitmap bitMap = BitmapFactory.decodeFile(file.getPath());
        imageView.setImageBitmap(bitMap);
    }

    /**
     * Looks up folder_name under the app's internal files directory and returns it only if it
     * exists, whether file or folder. A missing context in ContextService or a missing path gives
     * null.
     */
    public static File getFile(String folder_name){
        File imgFile = null;
        try {
            imgFile = new File(ContextService.getInstance().getContext().getFilesDir() + "/"+folder_name);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } catch (NullPointerException e){
            e.printStackTrace();
            return null;
        }

        if(imgFile.exists()){
            Log.d("File System", "image absolutepath from getfile() : " + imgFile.getAbsolutePath());
            return imgFile;

        }else{
            Log.d("FileSystem", "File Not Found");
            return null;
        }
    }

    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;

        // From KitKat on, LOCATION_MODE decides, and a missing setting counts as off. Older
        // versions treat any non-empty allowed-providers list as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }


            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        }else{
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }


    }

    public static void openAppInPlayStore(Context context){
        final String appPackageName = context.getPackageName();
        try {
            // The market: scheme opens a store app; if no app handles it, the web page for the
            // same package opens instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static void getDebugKeyHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setFabIconColor(Context context, int drawable, FloatingActionButton button, int color) {
        // newDrawable gives a separate instance, and mutate keeps the filter from reaching other
        // users of the same resource. MULTIPLY scales each channel, so white parts of the icon
        // take the given color and black parts stay black.
        Drawable _drawable = context.getResources().getDrawable(drawable).getConstantState().newDrawable();
        _drawable.mutate().setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.MULTIPLY);
        button.setImageDrawable(_drawable);
    }

    /**
     * Public and static, null until some code assigns it, and kept for the life of the process.
     */
    public static ArrayList<SubMember> subMemberList;

    public static int dpToPx(int dp) {
        DisplayMetrics metrics = ContextService.getInstance().getContext().getResources().getDisplayMetrics();
        // Scales by the screen's measured horizontal dpi over 160 rather than by the density
        // bucket; with an xdpi of 320, 10 dp gives 20 px.
        int px = Math.round(dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Returns the text after "youtu.be/", "watch?v=", "/videos/" or "embed/" up to the next #, &
     * or ?, so ".../watch?v=abc123&t=10" gives "abc123". With no match the result is the string
     * "error".
     */
    public static String extractYTId(String ytUrl) {
        String vId = "error";
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(ytUrl);
        if (matcher.find()) {
            vId = matcher.group();
        }
        return vId;
    }


}
