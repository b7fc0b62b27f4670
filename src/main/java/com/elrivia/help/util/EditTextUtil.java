/*
 * Inserts text at the EditText cursor, appending instead when there is no selection (index -1) or
 * the cursor is already at the end.
 */
package com.elrivia.help.util;

import android.text.Editable;
import android.widget.EditText;

/**
 * @ClassName EditTextUtil
 */
public class EditTextUtil {
    public static void insertTextToEditText(EditText editText, String str) {
        int index = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if (index < 0 || index >= editable.length()) {
            editable.append(str);
        } else {
            editable.insert(index, str);
        }
    }
}
