// Stands in for the androidx.databinding runtime (databinding-adapters), which this build does not
// serve. Only what the generated binding classes and the app call is here.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * The android:text adapter the generated bindings call.
 */
public class TextViewBindingAdapter {

    /**
     * Sets text only when it differs from what is shown, so the cursor and layout are left alone;
     * null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
