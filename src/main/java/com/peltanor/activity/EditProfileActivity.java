/*
 * Edits the stored user's name, email, date of birth, pincode, gender and picture. The fields
 * start from the stored preferences; saving posts them (and a newly picked picture) as a multipart
 * form to the update-profile endpoint, stores the answer's new values under the keys SignInActivity
 * uses and closes, so ProfileActivity.onResume shows them.
 */
package com.peltanor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.peltanor.R;
import com.peltanor.apimodel.ResponseModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.serviceApi.CheckConnection;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularEditText;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.CircleTransform;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_userprofile)
    CircularImageView ivUserprofile;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.et_fname)
    RegularEditText etFname;
    @BindView(R.id.et_email)
    RegularEditText etEmail;
    @BindView(R.id.et_dob)
    RegularTextView etDob;
    @BindView(R.id.et_pincode)
    RegularEditText etPincode;
    @BindView(R.id.iv_male)
    CheckBox ivMale;
    @BindView(R.id.iv_female)
    CheckBox ivFemale;
    @BindView(R.id.tv_submit)
    BoldTextView tvSubmit;

    String selectedGender = "";
    /**
     * Stays null until a picture is picked; the stored picture is kept then.
     */
    File file;

    /**
     * Runs on creation: inflates the layout, lets ButterKnife fill the annotated view fields, then
     * copies the stored profile into them. The bind call has to come before the setText calls,
     * because the fields stay null until it runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editprofile);
        ButterKnife.bind(this);

        etFname.setText(Common.getPreferences(this, "username"));
        etEmail.setText(Common.getPreferences(this, "email"));
        etDob.setText(Common.getPreferences(this, "dob"));
        etPincode.setText(Common.getPreferences(this, "pincode"));
        // The stored gender is kept as the current choice, so an unchanged profile passes
        // checkValidation without a new click. The equalsIgnoreCase calls need getPreferences to
        // return a non-null string. A stored "male" ticks the same box as "Male".
        selectedGender = Common.getPreferences(this, "gender");
        ivMale.setChecked(selectedGender.equalsIgnoreCase("male"));
        ivFemale.setChecked(selectedGender.equalsIgnoreCase("female"));
        // The circle picture is loaded only when a stored picture address exists. Otherwise the
        // layout's own image stays.
        if (!Common.getPreferences(this, "image").isEmpty()) {
            Picasso.get().load(Common.getPreferences(this, "image")).placeholder(R.drawable.placeholderpic).transform(new CircleTransform()).into(ivUserprofile);
        }
    }

    /**
     * One handler serves all six clickable views and picks the action by view id. The binding
     * class routes each click here with the clicked view.
     */
    @OnClick({R.id.iv_back, R.id.iv_plus, R.id.et_dob, R.id.iv_male, R.id.iv_female, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_plus:
                // Opens the picker for a single gallery image, with no camera. The result comes
                // back through onActivityResult, which accepts only request code 100 and the extra
                // "ImagePickerImages".
                ImagePicker.with(this).setFolderMode(true).setFolderTitle("Folder").setImageTitle("Tap to select").setMultipleMode(false).setShowCamera(false).start();
                break;
            case R.id.et_dob:
                dateDialog();
                break;
            case R.id.iv_male:
                // Sets the value that is sent as "gender" and keeps the two boxes exclusive.
                // Clicking an already ticked box leaves it ticked.
                selectedGender = "Male";
                ivMale.setChecked(true);
                ivFemale.setChecked(false);
                break;
            case R.id.iv_female:
                selectedGender = "Female";
                ivMale.setChecked(false);
                ivFemale.setChecked(true);
                break;
            case R.id.tv_submit:
                // Validation runs before the network check. If either fails, nothing is sent and
                // one toast explains why.
                if (checkValidation()) {
                    if (CheckConnection.isNetworkAvailable(this)) {
                        requestUpdateProfile();
                    } else {
                        Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                    }
                }
                break;
        }
    }

    /**
     * Checks name, date of birth and gender in that order and stops at the first failure, so only
     * one toast shows. Email and pincode are not checked and may be sent empty.
     */
    private boolean checkValidation() {
        if (etFname.getText().toString().trim().isEmpty()) {
            Common.showToast(getApplicationContext(), getString(R.string.enterfname));
            return false;
        } else if (etDob.getText().toString().trim().isEmpty()) {
            Common.showToast(getApplicationContext(), getString(R.string.enterdob));
            return false;
        } else if (selectedGender.isEmpty()) {
            Common.showToast(getApplicationContext(), getString(R.string.entergender));
            return false;
        }
        return true;
    }

    /**
     * The dialog always opens on today's date, not on the date already in the field. DatePicker
     * months count from 0, hence the +1. For example, picking 5 March 2001 gives month 2 and the
     * text "5-3-2001", with no zero padding.
     */
    public void dateDialog() {
        final Calendar c = Calendar.getInstance(Locale.getDefault());
        new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                etDob.setText(day + "-" + (month + 1) + "-" + year);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Builds a form body from the trimmed field values and the stored "userid". The "image" part
     * is added only when a picture was picked and its file still exists. Without that part the
     * stored picture is kept.
     */
    public void requestUpdateProfile() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("userid", Common.getPreferences(this, "userid"));
        builder.addFormDataPart("name", etFname.getText().toString().trim());
        builder.addFormDataPart("email", etEmail.getText().toString().trim());
        builder.addFormDataPart("dob", etDob.getText().toString().trim());
        builder.addFormDataPart("pincode", etPincode.getText().toString().trim());
        builder.addFormDataPart("gender", selectedGender);
        if (file != null && file.exists()) {
            builder.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        // The progress dialog opens before the call is queued. Both callbacks hide it.
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().updateProfileRequest(builder.build()).enqueue(new Callback<ResponseModal>() {
            @Override
            public void onResponse(Call<ResponseModal> call, Response<ResponseModal> response) {
                // Retrofit gives a null body for a failed HTTP status or an empty answer. That
                // case shows the generic error toast.
                ResponseModal responseModal = response.body();
                CustomProgressDialog.hideprogressbar();
                if (responseModal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                // The server's message is shown whatever the status. Only status 200 stores the
                // values and closes the screen; any other status leaves the form open for another
                // try.
                Common.showToast(getApplicationContext(), responseModal.getMessage());
                if (responseModal.getStatus() == 200) {
                    // The stored values come from the answer, not from the fields. What the server
                    // returns is what ProfileActivity shows next.
                    Common.setPreferences(EditProfileActivity.this, "image", responseModal.getImage());
                    Common.setPreferences(EditProfileActivity.this, "email", responseModal.getEmail());
                    Common.setPreferences(EditProfileActivity.this, "username", responseModal.getName());
                    Common.setPreferences(EditProfileActivity.this, "dob", responseModal.getDob());
                    Common.setPreferences(EditProfileActivity.this, "gender", responseModal.getGender());
                    Common.setPreferences(EditProfileActivity.this, "pincode", responseModal.getPincode());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                // A network failure only hides the dialog and logs the error. The user sees no
                // toast and stays on the form.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data leaves the file as it was.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            // Only the first image is used, which matches the picker's single mode. The picture
            // preview updates at once, but the file is sent only on submit.
            file = new File(images.get(0).getPath());
            Picasso.get().load(file).placeholder(R.drawable.placeholderpic).transform(new CircleTransform()).into(ivUserprofile);
        }
    }
}
