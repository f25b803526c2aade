// Stand-in for the Pinview library (com.goodiebag.pinview), which is not served: a digit entry
// field for a code of a fixed number of digits that tells its listener when the code is complete.
// One EditText inside a LinearLayout; only the members CommonUtils.showOTPDialog uses.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** Digits of a code when the layout gives no android:maxLength (the app's OTPs have 4). */
    private static final int DEFAULT_PIN_LENGTH = 4;

    /**
     * Told when all digits are entered; fromUser is false when setValue filled them.
     */
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private final EditText mEditText;
    private final int mPinLength;
    private PinViewEventListener mListener;
    private boolean mSettingValue;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPinLength = attrs == null ? DEFAULT_PIN_LENGTH
                : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_PIN_LENGTH);
        setGravity(Gravity.CENTER);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mPinLength)});
        mEditText.setGravity(Gravity.CENTER);
        mEditText.setEms(mPinLength + 1);
        mEditText.setLetterSpacing(0.5f);
        mEditText.setHint(repeat('-', mPinLength));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == mPinLength && mListener != null) {
                    mListener.onDataEntered(Pinview.this, !mSettingValue);
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        mListener = listener;
    }

    /**
     * @return the digits entered so far
     */
    public String getValue() {
        return mEditText.getText().toString();
    }

    /**
     * Replaces the entered digits (cut to the pin length); "" clears the field.
     */
    public void setValue(String value) {
        mSettingValue = true;
        mEditText.setText(value);
        mEditText.setSelection(mEditText.getText().length());
        mSettingValue = false;
    }

    private static String repeat(char c, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(c);
        }
        return builder.toString();
    }
}
