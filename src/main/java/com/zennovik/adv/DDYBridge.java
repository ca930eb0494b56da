/*
 * Receives Cordova plugin calls from the JavaScript side and forwards each recognized action to
 * the MainActivity singleton for login, ads, the privacy screen or quitting. Only showVideo keeps
 * the CallbackContext. It stores it and its second argument in static MainActivity fields, and the
 * static videoSuccess later passes them to echo to answer JavaScript. The other actions never
 * return a result to JavaScript.
 */
package com.zennovik.adv;

import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zennovik.apk.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class DDYBridge extends CordovaPlugin {
    private static final String TAG = "jsbridge";
    private FrameLayout web_view_container;
    private WebView web_view;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.v(TAG,"进入调用"+action);
        // An unrecognized action matches no case and calls nothing, yet execute still returns
        // true, so Cordova does not report it as an invalid action.
        switch (action) {
            case "login":
                login(args);
                break;
            case "showVideo":
                showVideo(args,callbackContext);
                break;
            case "showBanner":
                showBanner(args);
                break;
            case "showNative":
                showNative(args);
                break;
            case "showYinSi":
                showYinSi(args);
                break;
            case "showInterstitial":
                showInterstitial(args);
                break;
            case "showMoreGame":
                showMoreGame(args);
                break;
            case "exitGame":
                exitGame(args);
                break;

        }
        return true;
    }

    /**
     * A null message sends nothing and leaves the JavaScript callback pending. Only the exact text
     * "success" resolves it; any other text is passed to error.
     */
    private static void echo(String message, CallbackContext callbackContext) {
        Log.v(TAG, "回调JS" + message);
        if (message != null) {
            if ("success".equals(message))
                callbackContext.success(message);

            else
                callbackContext.error(message);
        }
    }

    public void login(JSONArray args){
        MainActivity.getInstance().login();

    }

    public void showBanner(JSONArray args){
        MainActivity.getInstance().showBanner();

    }

    public void showNative(JSONArray args){
        MainActivity.getInstance().showNativeAd();

    }

    public void showVideo(JSONArray args,CallbackContext callbackContext){
        Log.d(TAG, args.toString());
        // The callback is held statically so the video result can be reported later through
        // videoSuccess. Calling showVideo again before then overwrites the earlier callback, which
        // is never answered.
        MainActivity.vcallbackcontext=callbackContext;
        // optString(1) takes the second argument, falling back to a default when the array has
        // fewer than two entries.
        MainActivity.vmes=args.optString(1);
        MainActivity.getInstance().showVideo();

    }
    public static void videoSuccess(String vmes,CallbackContext callbackContext){
        echo(vmes,callbackContext);
    }

    public void showInterstitial(JSONArray args){
        Log.d(TAG, args.toString());
        MainActivity.getInstance().ChaPing();
    }

    public void showYinSi(JSONArray args){
        Log.d(TAG, args.toString());
        MainActivity.getInstance().showYinSi();
    }

    public void showMoreGame(JSONArray args){
        // This only logs the arguments and triggers nothing.
        Log.d(TAG, args.toString());
    }

    public void exitGame(JSONArray args){
     MainActivity.getInstance().QuitGame();
    }
}
