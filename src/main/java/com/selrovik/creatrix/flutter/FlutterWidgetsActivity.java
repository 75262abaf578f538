/*
 * Hosts a Flutter screen whose initial route is the module name from the launching intent, and
 * links it to native Android code over two channels. onCreate first builds a JSON menu list from
 * the stored MenuParent record for four modules. It then swaps in a new-engine intent and
 * registers a string message channel and a method channel, and 200 ms later sends the session data
 * (token, base URL, user id, role, theme, timezone, module, label and menu) to Dart. Calls from
 * Dart open calendar event screens, finish the activity with a result code, or run the
 * storage-permission flow, whose pending reply waits in storageResult until
 * onRequestPermissionsResult answers it. The back key is forwarded to Dart instead of closing the
 * screen.
 */
package com.selrovik.creatrix.flutter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selrovik.creatrix.calendar.view.CalendarEventDetail;
import com.selrovik.creatrix.calendar.view.CalendarEventDetailNew;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;
import com.selrovik.creatrix.preference.PreferenceManager;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StringCodec;
import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class FlutterWidgetsActivity extends FlutterActivity {
    /**
     * Name of the string message channel that carries the session JSON to Dart and answers any
     * message Dart sends on it.
     */
    private static final String CHANNEL = "token";
    /**
     * Method-channel name used both ways: Dart invokes native actions on it, and onBackPressed
     * invokes flutterPageBack on the Dart side.
     */
    private static final String METHODCHANNEL = "androidDisableNativeBack";
    private BasicMessageChannel<String> messageChannel;
    private MethodChannel methodChannel;
    private PreferenceManager preferenceManager;
    /**
     * menuId stays empty unless the module is one of the four menu-driven modules, and that empty
     * value is what skips the Realm lookup. menuJson stays null when the parent is missing or has
     * no children.
     */
    private String module, label, menuId = "", menuJson;
    private Boolean isBackEnable = false;
    private String eventId;
    private static final String EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 100;
    /**
     * Pending reply for a hasPhotosAndGetPermission call. It is answered at once when no system
     * prompt is needed, otherwise later from onRequestPermissionsResult.
     */
    private MethodChannel.Result storageResult;
    private static final String PING = "ping";

    /**
     * Method names Dart sends on the method channel to reach the permission flow and the app
     * settings screen.
     */
    private String METHOD_HAS_PHOTOS_AND_GET_PERMISSION = "hasPhotosAndGetPermission";

    private String METHOD_OPEN_SETTINGS = "openSettings";
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        module = intent.getStringExtra("FlutterModule");
        // Falls back to an empty label so the payload sent to Dart always carries a string for
        // "label".
        label = intent.getStringExtra("label") != null ? intent.getStringExtra("label") : "";

        // Only these four modules read a menu id, and the same four are later the only ones sent
        // the "menu" key.
        if (module.equals("Directory") || module.equals("Academic") || module.equals("Applications")
                || module.equals("Placement")) {
            menuId = intent.getStringExtra("MenuId");
        }

        Log.e("Menu Id : ", menuId);
        if (!menuId.equals("")) {
            // Converts each non-null child of the matching parent into {"id","name"}. For example,
            // three children with one null give a two-element array string. The Realm instance is
            // closed once the string is built.
            Realm realm = Realm.getDefaultInstance();
            MenuParent objMenuParent = realm.where(MenuParent.class)
                    .equalTo("id", menuId).findFirst();
            if (objMenuParent != null && objMenuParent.getChildren() != null
                    && objMenuParent.getChildren().size() > 0) {
                JSONArray array = new JSONArray();
                int count = objMenuParent.getChildren().size();
                for (int i = 0; i < count; i++) {
                    JSONObject object = new JSONObject();
                    MenuChildren menuChildren = objMenuParent.getChildren().get(i);
                    if (menuChildren != null) {
                        try {
                            object.put("id", menuChildren.getId());
                            object.put("name", menuChildren.getLabel());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        array.put(object);
                    }
                }
                menuJson = array.toString();
                Log.e("Menu Json", menuJson);
            }
            realm.close();
        }

        preferenceManager = new PreferenceManager(this);
        // Replaces the activity intent with one built for a new engine whose initial route is the
        // module name. The extras above were read before this replacement.
        setIntent(FlutterActivity.withNewEngine().initialRoute(module).build(this));

        messageChannel =
                new BasicMessageChannel<>(
                        getFlutterEngine().getDartExecutor().getBinaryMessenger(), CHANNEL, StringCodec.INSTANCE);
        // Any message from Dart on this channel is logged and answered with the same fixed string.
        messageChannel.setMessageHandler(new BasicMessageChannel.MessageHandler<String>() {
            @Override
            public void onMessage(@Nullable String s, @NonNull BasicMessageChannel.Reply<String> reply) {
                Log.i("Reply", "Message " + s);
                reply.reply("Reply from android");
            }
        });


        methodChannel =
                new MethodChannel(
                        getFlutterEngine().getDartExecutor().getBinaryMessenger(), METHODCHANNEL);

        // Back and profile finish with RESULT_CANCELED, and back adds a "close" extra set to true.
        // Menu, logout and profile_reload finish with RESULT_OK, so the caller tells them apart
        // only by result code and extras. The permission call keeps result for a later answer, and
        // unknown methods get notImplemented.
        methodChannel.setMethodCallHandler((call, result) -> {
            if (call.method.equals("attendance")) {
                eventId = call.argument("scheduleId");
                Log.e("Event Id", eventId);
                Intent intent1;
                // Two specific college codes open the newer event detail screen and every other
                // code opens the older one. Both receive the Dart "scheduleId" argument as the
                // "id" extra.
                if (preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("otago") ||
                        preferenceManager.getCollegeCode().toLowerCase().equalsIgnoreCase("otagostage")) {
                    intent1 = new Intent(FlutterWidgetsActivity.this, CalendarEventDetailNew.class)
                            .putExtra("id", eventId);
                } else {
                    intent1 = new Intent(FlutterWidgetsActivity.this, CalendarEventDetail.class)
                            .putExtra("id", eventId);
                }

                startActivity(intent1);
                result.success(null);
            } else if (call.method.equals("back")) {
                Log.e("Back Pressed", "");
                Intent intent1 = new Intent()
                        .putExtra("close", true);
                FlutterWidgetsActivity.this.setResult(RESULT_CANCELED, intent1);
                FlutterWidgetsActivity.this.finish();
            } else if (call.method.equals("menu")) {
                Log.e("Menu Pressed", "");
                Intent intent1 = new Intent();
                FlutterWidgetsActivity.this.setResult(RESULT_OK, intent1);
                FlutterWidgetsActivity.this.finish();
            } else if (call.method.equals("logout")) {
                Log.e("Logged out", "");
                Intent intent1 = new Intent();
                FlutterWidgetsActivity.this.setResult(RESULT_OK, intent1);
                FlutterWidgetsActivity.this.finish();
            } else if (call.method.equals("profile")) {
                Log.e("Profile Pressed", "");
                Intent intent1 = new Intent();
                FlutterWidgetsActivity.this.setResult(RESULT_CANCELED, intent1);
                FlutterWidgetsActivity.this.finish();
            }else if (call.method.equals("profile_reload")) {
                Log.e("Profile Reload", "");
                Intent intent1 = new Intent();
                FlutterWidgetsActivity.this.setResult(RESULT_OK, intent1);
                FlutterWidgetsActivity.this.finish();
            } else if (call.method.equals(METHOD_HAS_PHOTOS_AND_GET_PERMISSION)) {
                Log.e("Photo Permission", "");
                storageResult = result;
                hasPhotosAndGetPermission();
            } else if (call.method.equals(METHOD_OPEN_SETTINGS)) {
                Log.e("Open Settings", "");
                openPermissionSettings();
                result.success(null);
            } else {
                Log.e("Channel Failed", "");
                result.notImplemented();
            }
        });

        // Sends the session payload 200 ms after onCreate on the main-thread handler rather than
        // inline. A JSONException stops adding the remaining keys, but whatever was already put is
        // still sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //Sending Access Token
                JSONObject object = new JSONObject();
                try {
                    object.put("token", preferenceManager.getACCESSTOKEN());
                    object.put("baseurl", preferenceManager.getBaseUrl());
                    object.put("id", preferenceManager.getUID().toString());
                    object.put("role", preferenceManager.getROLE());
                    object.put("theme", preferenceManager.getTheme().toLowerCase());
                    object.put("moduleName", module);
                    object.put("label", label);

                    Log.e("Role : ", preferenceManager.getROLE());
                    object.put("timezone", preferenceManager.getTIMEZONE());
                    Log.e("Time Zone : ", preferenceManager.getTIMEZONE());
                    // When menuJson is null, org.json's put with a null value removes the key, so
                    // "menu" is simply absent from the payload.
                    if (module.equals("Directory") || module.equals("Academic")
                            || module.equals("Applications")
                            || module.equals("Placement")) {
                        object.put("menu", menuJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                messageChannel.send(object.toString());
            }
        }, 200);
    }

    /**
     * Opens the system app-details screen for this package, where the user can change permissions;
     * NEW_TASK starts it in its own task.
     */
    public void openPermissionSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + this.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Translates the check into the reply Dart receives. Code 0 (granted) answers "0" and code 2
     * answers "2" immediately. Code 1 shows the system prompt and leaves the reply to
     * onRequestPermissionsResult.
     */
    private void hasPhotosAndGetPermission() {
        int result = hasPhotosPermission();
        Log.e("Permission Result : ", result + "");
        if (result == 0) storageResult.success("0");
        else if (result == 1) getStoragePermission();
        else {
            storageResult.success("2");
        }
    }

    /**
     * Returns 0 when WRITE_EXTERNAL_STORAGE is granted. Otherwise it returns 1 when the stored
     * first-request flag is set or the system reports a rationale should be shown, and 2 in the
     * remaining case.
     */
    private int hasPhotosPermission() {

        if (ContextCompat.checkSelfPermission(this,
                EXTERNAL_STORAGE_PERMISSION) != PackageManager.PERMISSION_GRANTED) { // Permission is not granted


            if (preferenceManager.getIsPhotoFirst() || ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    EXTERNAL_STORAGE_PERMISSION)) {
                return 1;
            } else {
                return 2;
            }
        } else { // Permission has already been granted
            return 0;
        }
    }

    private void getStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{EXTERNAL_STORAGE_PERMISSION}, MY_PERMISSIONS_REQUEST_STORAGE);
    }

    /**
     * After a storage request, the first-request flag is cleared, so later checks depend only on
     * the rationale result. The stored reply gets "0" when the array lengths match and every
     * result is PERMISSION_GRANTED, for example [GRANTED], and "1" otherwise, for example
     * [DENIED].
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE) {
            Log.d("@@", "reached activity result in app method Channel");

            Log.d("Permission Array:", "" + permissions.length);

            boolean allGranted = grantResults.length == permissions.length && Arrays.stream(grantResults)
                    .allMatch(e -> e == PackageManager.PERMISSION_GRANTED);

            if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE) {
                if (preferenceManager.getIsPhotoFirst())
                    preferenceManager.setIsPhotoFirst(false);
            }

            if (storageResult != null) {
                if (allGranted) {
                    storageResult.success("0");
                } else {
                    storageResult.success("1");
                }
            }

        }
    }

    /**
     * Does not call super, so the back key alone never finishes the activity. After 200 ms it
     * invokes flutterPageBack with {"back":true}, and the activity only closes if Dart then calls
     * the "back" method.
     */
    @Override
    public void onBackPressed() {
        Log.e("Back from flutter : ", "Received");
        isBackEnable = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("back", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                methodChannel.invokeMethod("flutterPageBack", object.toString());

            }
        }, 200);

    }

    /**
     * Creates one non-cancelable progress dialog on first use and reuses it on later calls.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading Profile");
        }
        dialog.show();
    }

    /**
     * Dismisses only when the dialog exists and is showing, so calling this twice or before
     * showDialog does nothing.
     */
    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
