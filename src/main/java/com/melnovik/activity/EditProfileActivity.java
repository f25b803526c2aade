/*
 * Lets the user edit their name, mobile number and profile picture, then posts the changes to the
 * server. onCreate reads the ApiResponse passed as the "user_details" extra and fills the form.
 * Save runs validate. When the mobile differs from the loaded one, checkExistMobileApi and an OTP
 * dialog come before editProfileApi. A picture goes through a permission check, a bottom dialog,
 * the camera or gallery, then CropImage, and onActivityResult turns the cropped file into the
 * encoded string that editProfileApi uploads. The imageName field links these steps and is kept
 * across recreation in the saved instance state.
 */
package com.melnovik.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melnovik.R;
import com.melnovik.cropimage.CropImage;
import com.melnovik.databinding.ActivityEditProfileBinding;
import com.melnovik.databinding.DialogPhotoBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.AppConstant;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CircleTransformation;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.TypefaceUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the single View.OnClickListener for the camera icon, the save button and the toolbar
 * menu icon, and dispatches on the view id in onClick.
 */
public class EditProfileActivity extends BaseActivity {


    /**
     * Generated binding for activity_edit_profile, set once in onCreate; the form fields are read
     * from it at the moment each request is built.
     */
    private ActivityEditProfileBinding binding;

    /**
     * Holds this same activity, so anonymous callbacks and dialogs can use it; it is cast back to
     * Activity before the crop screen is started.
     */
    private Context mContext;

    /**
     * Base64 text of the cropped picture, set only after a successful crop; it stays empty when no
     * new picture was chosen, and editProfileApi sends it either way.
     */
    private String encoded = "";
    /**
     * Base name, without extension, of the working file in the app's external "Melnovik" folder,
     * e.g. picture_123 for picture_123.png; set when a picture source is chosen and read again in
     * onActivityResult.
     */
    private String imageName = "";

    /**
     * Starts as an empty instance, so setData's null checks simply skip every field when no extra
     * was passed.
     */
    private ApiResponse userDetails = new ApiResponse();

    /**
     * Decoded mobile loaded from userDetails; Save compares it case-insensitively with the field
     * to decide whether the server check and OTP step are needed.
     */
    private String mMobile = "";
    /**
     * Four-digit code made by sendOTP; it is sent to the server, handed to the OTP dialog, and
     * reused unchanged when the user asks for a resend.
     */
    private String otpValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(EditProfileActivity.this, R.layout.activity_edit_profile);
        mContext = EditProfileActivity.this;
        // Restores imageName when the activity is recreated, for example while the camera app was
        // in front, so onActivityResult still finds the right file.
        if (savedInstanceState != null) {
            imageName = savedInstanceState.getString("image_name", "");
        }

        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");

        setToolbar();
        setListeners();

        // Must run before setData, which reads the userDetails filled here.
        mGetIntent();

        setData();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one read back in onCreate.
        outState.putString("image_name", imageName);
    }


    /**
     * Method called on onCreate()
     * Purpose:-
     * 1. Get Extra From previous screen
     */

    private void mGetIntent() {
        // Without this extra, userDetails stays the empty instance and the form starts blank.
        if (getIntent() != null && getIntent().hasExtra("user_details")) {
            userDetails = (ApiResponse) getIntent().getSerializableExtra("user_details");
        }
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.edit_profile);
        // The menu icon works as the back button; onClick routes iv_menu to onBackPressed.
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        binding.ivCam.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_cam:
            checkPermission();
            break;

            case R.id.btn_save:

                // Runs only after validate passes. An unchanged number goes straight to
                // editProfileApi; a changed one goes first through checkExistMobileApi and the OTP
                // dialog.
                if ( validate(view) ) {
                    if (CommonUtils.isOnline(mContext)) {
                        if(!binding.etMobile.getText().toString().equalsIgnoreCase(mMobile)) {
                            askReadSmsPermission();
                        }else{
                            editProfileApi();
                        }
                    } else {
                        // When offline, the dialog's confirm repeats the same branch without
                        // testing connectivity again, and it reads the mobile field at that
                        // moment.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isConfirmClicked) {
                                if(!binding.etMobile.getText().toString().equalsIgnoreCase(mMobile)) {
                                    askReadSmsPermission();
                                }else{
                                    editProfileApi();
                                }
                            }
                        });
                    }

                }

                break;

            case R.id.iv_menu:
                onBackPressed();
                break;

        }

    }


    /**
     * Only delegates to checkExistMobileApi; no permission is requested here.
     */
    private void askReadSmsPermission()
    {

       checkExistMobileApi();

    }


    /**
     * Server values arrive encoded and are passed through CommonUtils.decodeBaseString. Each field
     * is set only when its getter is non-null, and the cursor is moved to the end of the editable
     * texts.
     */
    private void setData() {
        if (userDetails.getName() != null) {
            binding.etFullName.setText(CommonUtils.decodeBaseString(userDetails.getName().trim()));
            binding.etFullName.setSelection(binding.etFullName.getText().length());
        }
        if (userDetails.getEmail() != null) {
            // The email is only displayed; editProfileApi does not send it.
            binding.tvEmail.setText(CommonUtils.decodeBaseString(userDetails.getEmail()).trim());
        }
        if (userDetails.getMobile() != null) {
            binding.etMobile.setText(CommonUtils.decodeBaseString(userDetails.getMobile()).trim());
            mMobile = CommonUtils.decodeBaseString(userDetails.getMobile());
            binding.etMobile.setSelection(binding.etMobile.getText().length());
        }


        // Both Picasso caches are bypassed, so each visit fetches the image again; it is resized
        // to 200x200 and drawn as a circle, with the thumbnail shown meanwhile.
        if (userDetails.getImage() != null && !userDetails.getImage().equalsIgnoreCase("")) {
            Picasso.with(mContext).load(CommonUtils.decodeBaseString(userDetails.getImage())).transform(new CircleTransformation()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).resize(200, 200).placeholder(R.mipmap.thumbnail).into(binding.ivUserImg);
        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through the same back handling, including the slide animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, and the slide pair replaces the
        // default exit transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Checks the entered mobile number with the server and,
     * if it may be used, verifies it by OTP before saving the profile.
     */


    private void checkExistMobileApi() {

        ApiRequest request = new ApiRequest();
        // Trimmed and then encoded, the same form that editProfileApi sends.
        request.setMobile(CommonUtils.encodeBaseString(binding.etMobile.getText().toString().trim()));


        CommonUtils.showProgressDialog(mContext);
        // Uses getApiServiceLogin, while editProfileApi uses getApiService(mContext).
        APIExecutor.getApiServiceLogin().calledCheckExistMobile(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    // The status must be a non-empty string before it is decoded; a missing body
                    // or status is handled like a network problem and offers a retry of this same
                    // check.
                    if (response.body() != null && response.body().getStatus()!=null && response.body().getStatus().length()>0) {

                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());

                        // Status "1" means the number may be used. sendOTP makes and sends a code,
                        // and the OTP dialog opens at once with that code, without waiting for the
                        // send result. Confirm leads to editProfileApi, and resend calls
                        // sendOTPApiExecute with the same otpValue.
                        if(response_code.equalsIgnoreCase("1"))

                        {
                            sendOTP();

                            CommonUtils.showOTPDialog(mContext,otpValue,new CallbackOkInterface() {
                                @Override
                                public void onSuccess(boolean isConfirmClicked) {
                                    editProfileApi();
                                }

                                @Override
                                public void onClick(boolean isResendClicked) {
                                    sendOTPApiExecute();
                                }
                            });

                        }else if(response_code.equalsIgnoreCase("0"))
                        {
                            // Status "0" shows the server message; any other decoded status does
                            // nothing.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                        }

                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isConfirmClicked) {
                                checkExistMobileApi();
                            }
                        });
                    }

                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isConfirmClicked) {
                            checkExistMobileApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The retry dialog calls this method again from scratch, rebuilding the request
                // from the current field.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isConfirmClicked) {
                        checkExistMobileApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });

    }


    /**
     * Saving the profile: on status "1" the name and returned image are stored, RESULT_OK is set
     * and the screen closes. Status "0", or another status with a message, shows that message. Any
     * other outcome offers a retry that calls this method again.
     */
    private void editProfileApi() {

        ApiRequest request = new ApiRequest();

        // encoded is already Base64 text and is not passed through encodeBaseString like the two
        // text fields.
        request.setImage(encoded);
        request.setName(CommonUtils.encodeBaseString(binding.etFullName.getText().toString().trim()));
        request.setMobile(CommonUtils.encodeBaseString(binding.etMobile.getText().toString().trim()));


        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiService(mContext).calledEditProfile(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus()!=null && response.body().getStatus().length()>0) {

                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());

                        LogUtils.errorLog("response_code", responseCode);

                        if (responseCode.equalsIgnoreCase("1")) {

                            // Preferences are updated before the screen closes, so later screens
                            // reading them see the new values.
                            setEditData(response.body());

                            // The Intent carries no extras, so only the result code tells the
                            // caller the save succeeded.
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            // Closes through onBackPressed, so the slide animation also plays on
                            // success.
                            onBackPressed();

                        } else if (responseCode.equalsIgnoreCase("0")) {

                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null ) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isConfirmClicked) {
                                        editProfileApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isConfirmClicked) {
                                editProfileApi();
                            }
                        });
                    }

                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isConfirmClicked) {
                            editProfileApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isConfirmClicked) {
                        editProfileApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    private void setEditData(ApiResponse body) {

        // The name comes from the form field as typed, untrimmed, not from the response.
        PreferenceManager.saveStringPreferences(
                mContext,
                "user_name",
                binding.etFullName.getText().toString());
        // The image URL is stored only when the response includes one; otherwise the stored
        // "user_image" value is left unchanged.
        if (body.getImage() != null) {
            PreferenceManager.saveStringPreferences(
                    mContext,
                    "user_image",
                    CommonUtils.decodeBaseString(body.getImage()));
        }
    }

    /**
     * Builds a four-character code by picking each digit uniformly from 0 to 9 with SecureRandom.
     * For example, picks 0, 7, 3, 0 give "0730"; leading zeros are kept because the code is a
     * string.
     */
    private void sendOTP() {
        char[] numberset = "0123456789".toCharArray();
        Random random = new SecureRandom();
        StringBuilder numb = new StringBuilder();
        for (int i = 0; i < 4; i++) numb.append(numberset[random.nextInt(numberset.length)]);
        otpValue = numb.toString();

        // Sends the new code right away; the caller shows the dialog without waiting for this
        // request.
        sendOTPApiExecute();

    }

    private void sendOTPApiExecute() {
        ApiRequest request = new ApiRequest();
        // The mobile is not trimmed here, unlike in checkExistMobileApi.
        request.setMobile(CommonUtils.encodeBaseString(binding.etMobile.getText().toString()));
        request.setOtp( CommonUtils.encodeBaseString(otpValue));


        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiServiceLogin().calledSendOTP(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();

                if (response != null) {
                    if (response.body() != null && response.body().getStatus()!=null && response.body().getStatus().length()>0) {

                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());

                        // Success needs no action, because the OTP dialog is already showing.
                        if(response_code.equalsIgnoreCase("1"))

                        {

                        }else if(response_code.equalsIgnoreCase("0"))
                        {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                        }

                    } else {
                        // These failures show a fixed dialog with no retry; the user can use
                        // resend in the OTP dialog.
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }

                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    private void checkPermission() {

        // Below API 23 permissions are granted at install time, so the picker opens at once.
        if (Build.VERSION.SDK_INT < 23) {
            addPhotoDialog();
        } else {


            int hasPermissionRequestCount = 0;
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };

            // Only the permissions not yet granted are requested, and the others are counted.
            List<String> missingPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                } else {
                    hasPermissionRequestCount += 1;
                }
            }
            if (!missingPermissions.isEmpty()) {
                requestPermissions(
                        missingPermissions.toArray(new String[0]),
                        AppConstant.REQUEST_CODE_ASK_PERMISSIONS);
            }

            // The dialog opens here only when both permissions were already granted. With one or
            // both missing, the count is below 2 and onRequestPermissionsResult opens it after the
            // user grants them.
            if (hasPermissionRequestCount == 2) {

                addPhotoDialog();
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker only if every permission in this request was granted. An empty result
        // array, as when the request is interrupted, does nothing.
        if (requestCode == AppConstant.REQUEST_CODE_ASK_PERMISSIONS && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            addPhotoDialog();
        }
    }

    private void addPhotoDialog() {

        final Dialog mDialog;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Full-width dialog anchored to the bottom, with the window behind dimmed to 0.75.
        mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().getAttributes().dimAmount = (float) 0.75;
        // dimAmount takes effect only together with FLAG_DIM_BEHIND.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow();
        View view = inflater.inflate(R.layout.dialog_photo, null);
        mDialog.setContentView(view);
        mDialog.show();

        DialogPhotoBinding dialogPhotoBinding = DataBindingUtil.bind(view);

        dialogPhotoBinding.tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // A new time-based name is set before leaving for the camera, so each capture
                // writes its own file.
                imageName = "picture_" + System.currentTimeMillis();

                takePicture(imageName);

            }
        });
        dialogPhotoBinding.tvChooseLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // The gallery path also gets a fresh name; the picked image is copied to that file
                // in onActivityResult.
                imageName = "picture_" + System.currentTimeMillis();

                openGallery();
            }
        });
        dialogPhotoBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The result comes back in onActivityResult under SELECT_FILE, with the picked Uri in
        // data.
        startActivityForResult(intent, AppConstant.SELECT_FILE);

    }

    private void takePicture(String imageName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outputFileUri = null;

        try {
            // From API 24 on, passing a file Uri to another app throws FileUriExposedException, so
            // a content Uri from the FileProvider is used; its authority must match the provider
            // the app declares.
            if (Build.VERSION.SDK_INT > 23) {
                outputFileUri = FileProvider.getUriForFile(
                        mContext,
                        "com.melnovik.provider",
                        createImageFile(mContext, imageName));
            } else {
                outputFileUri = Uri.fromFile(createImageFile(mContext, imageName));
            }

            // With EXTRA_OUTPUT the camera writes the full image to this file, which the
            // REQUEST_CAMERA result then crops.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, AppConstant.REQUEST_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(mContext, "Error in picture");
        }
    }

    private File createImageFile(Context context, String fileName) {
        // Only builds the path inside the app's external "Melnovik" folder; the file itself is
        // written by the camera or by the gallery copy.
        File Path = new File(context.getExternalFilesDir("Melnovik"), fileName + ".png");
        return Path;
    }

    private void startCropImage(Activity activity, String filename) {

        Intent intent = new Intent(activity, CropImage.class);
        // filename must include ".png", unlike imageName, so callers append it.
        intent.putExtra("image-path", new File(activity.getExternalFilesDir("Melnovik"), filename).getPath());
        intent.putExtra("scale", true);

        // Asks CropImage for a 1:1 crop scaled to 200x200; the cropped path comes back under
        // "image-path" with CROP_FROM_CAMERA.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);

        startActivityForResult(intent, AppConstant.CROP_FROM_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Gallery content is copied into imageName.png so CropImage can work on a local
                // file. The streams are closed in nested finally blocks even when copying fails.
                case AppConstant.SELECT_FILE:
                    try {
                        ContentResolver cr = mContext.getContentResolver();

                        Uri selectedImageUri = data.getData();
                        InputStream inputStream = cr.openInputStream(selectedImageUri);
                        File fromFile = new File(mContext.getExternalFilesDir("Melnovik"), imageName + ".png");
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(fromFile);
                            try {
                                CommonUtils.copyStream(inputStream, fileOutputStream);
                            } finally {
                                fileOutputStream.close();
                            }
                        } finally {
                            inputStream.close();
                        }

                        startCropImage((Activity) mContext, imageName + ".png");
                    } catch (Exception e) {
                        CommonUtils.showToast(mContext, "Error in picture");
                    }
                    break;

                case AppConstant.REQUEST_CAMERA:
                    // The camera already wrote the file given in EXTRA_OUTPUT, so data is not read
                    // here.
                    startCropImage((Activity) mContext, imageName + ".png");
                    break;

                case AppConstant.CROP_FROM_CAMERA:
                    String imgPath = null;
                    if (data != null) {
                        imgPath = data.getStringExtra("image-path");
                    }
                    // With no cropped path, handling ends without any message.
                    if (imgPath == null) {
                        return;
                    }

                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);


                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Re-encoded as JPEG at quality 100, although the working file has a .png
                    // name.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] imageBytes = byteArrayOutputStream.toByteArray();
                    // Base64.DEFAULT inserts line breaks, so the uploaded string contains
                    // newlines.
                    encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                    // Only the local preview changes here; the picture reaches the server when
                    // Save runs editProfileApi.
                    Picasso.with(mContext).
                            load(new File(imgPath))
                            .placeholder(R.mipmap.thumbnail)
                            .transform(new CircleTransformation())
                            .into(binding.ivUserImg);


                    break;


            }
        }
    }


    /**
     * Method called on onClick of Edit Profile
     * Purpose:-
     * 1. To validate edit profile form
     */

    private boolean validate(View v) {

        // The checks run in order and stop at the first failure, each one focusing the field and
        // showing a snackbar. For example, "J" fails the length check, "Jo3" fails the letters
        // check, and "Jo" passes.
        if (binding.etFullName.getText().toString().length() == 0) {
            binding.etFullName.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.blank_fullname));
            return false;
        }
        if (binding.etFullName.getText().toString().length() > 0) {
            if (binding.etFullName.getText().length() == 1) {
                binding.etFullName.requestFocus();
                CommonUtils.showSnackbar(v, getString(R.string.mini_fullname));
                return false;
            }
        }
        // Only ASCII letters and spaces are allowed, so accented letters, hyphens and apostrophes
        // are rejected.
        if (!binding.etFullName.getText().toString().matches("[a-zA-Z ]+")) {
            binding.etFullName.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.valid_fullname));
            return false;
        }
        if (binding.etMobile.getText().toString().length() == 0) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.blank_phone));
            return false;
        } else if (!binding.etMobile.getText().toString().matches("[0-9]+")) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(v, getString(R.string.valid_phone));
            return false;
        } else if (binding.etMobile.getText().toString().matches("[0-9]+")) {
            // There is no upper limit: any run of ten or more digits passes, e.g. "98765" fails
            // and "9876543210" passes.
            if (binding.etMobile.getText().toString().length() < 10) {
                binding.etMobile.requestFocus();
                CommonUtils.showSnackbar(v, getString(R.string.valid_phone));
                return false;
            }
        }
        return true;
    }

    /**
     * Left empty because every view is reached through binding.
     */
    @Override
    public void findIds() {}

}
