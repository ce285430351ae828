package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Text watcher with two modes: 0 groups the input of a {@link TextInputEditText}
 * into blocks of four characters, 1 keeps a {@link TextInputLayout} in sync with its edit text.
 */
public final class TextInputWatcher implements TextWatcher {
   public final int mode;
   public final View targetView;
   // Mode 1: the watched EditText; mode 0: the last accepted text.
   public Object state;
   // Mode 1: the last seen line count; mode 0: non-zero skips one formatting pass.
   public int linesCount;

   public TextInputWatcher(TextInputEditText obj) {
      this.mode = 0;
      this.targetView = obj;
   }

   private final void handleBeforeText(int start, int count, int after, CharSequence s) {
   }

   private final void handleOnText(int start, int before, int count, CharSequence s) {
   }

   private final void handleTextChanged(int start, int before, int count, CharSequence s) {
   }

   public TextInputWatcher(TextInputLayout layout, EditText editText) {
      this.mode = 1;
      this.targetView = layout;
      this.state = editText;
      this.linesCount = editText.getLineCount();
   }

   private final void handleAfterText(Editable s) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
      switch(this.mode) {
         case 0:
            break;
         default:
            // The layout keeps its label, counter and placeholder in step through its own
            // watcher (those members are internal to the library); this one tracks the line count.
            EditText editText = (EditText)this.state;
            this.linesCount = editText.getLineCount();
            break;
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      switch(this.mode) {
         case 0:
            TextInputEditText editText = (TextInputEditText) this.targetView;
            String[] groups = editText.getText()
               .toString()
               .split(StringDecoder.decode(-465514110033601L));
            boolean valid = true;

            // Every group may hold at most four characters.
            for(int i = 0; i < groups.length; ++i) {
               if (groups[i].length() > 4) {
                  valid = false;
               }
            }

            // Any group longer than four characters reverts to the last accepted text. setText
            // reports its change to this watcher again, and the restored text passes this check.
            if (!valid) {
               editText.setText((String)this.state);
            } else {
               // Replaces any key listener set on an earlier change.
               editText.setOnKeyListener(new BackspaceKeyListener(0, this));
               if (this.linesCount == 0) {
                  // Fires at lengths 4, 9, 14, ..., for example "abcd" gives (4 + 1) % 5 == 0, and
                  // only while splitting yields at most three parts. The appended suffix then
                  // moves the cursor to the end.
                  if ((editText.getText().length() + 1) % 5 == 0
                     && editText.getText().toString().split(StringDecoder.decode(-465522699968193L)).length <= 3) {
                     editText.setText(editText.getText() + StringDecoder.decode(-465531289902785L));
                     editText.setSelection(editText.getText().length());
                  }

                  this.state = editText.getText().toString();
               } else {
                  this.state = editText.getText().toString();
                  this.linesCount = 0;
               }
            }
            break;
         default:
      }

   }
}
