package com.jalretix.otp;

import android.content.Context;
import android.util.AttributeSet;

import app.core.ConfigTables;
import app.core.Task;

import com.jalretix.pin.PinView;

/**
 * The OTP entry boxes: a PinView that tells its completion listener when every box is filled. Inflated from the
 * layout, it has one box per digit of the code that its screens accept (limitsSix5[1]).
 */
public class OtpView extends PinView {
    private Task completionListener;

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItemCount(ConfigTables.limitsSix5[1]);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOtpCompletionListener(Task listener) {
        completionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (completionListener != null && text != null && text.length() == itemCount) {
            completionListener.run();
        }
    }
}
