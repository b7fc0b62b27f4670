/*
 * Horizontal row with a RecyclerView of picked items on the left and a single-line search field
 * filling the rest. The field passes the keyboard's search action to onQueryTextSubmit with
 * trimmed text, and every text change to onQueryTextChange untrimmed. On each delete key press it
 * also passes the field's current text to onDelText. Both listeners are optional and are checked
 * for null every time.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A search box with the picked items (an adapter the caller gives) in front of the text field.
 * The keyboard's search action submits the query; the delete key reports the text it deletes
 * from (empty when the box is empty).
 */
public class SearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnActionListener {
        void onDelText(String text);
    }

    private final RecyclerView checkedList;
    private final EditText editText;
    private OnQueryTextListener onQueryTextListener;
    private OnActionListener onActionListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        checkedList = new RecyclerView(context);
        checkedList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Wrap-content lets the picked list grow with its items, pushing the text field narrower.
        addView(checkedList, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setHint("搜索");
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 gives the field whatever width the list leaves.
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && onQueryTextListener != null) {
                // The submit listener's return value is ignored. The search action is consumed
                // whenever a listener is present.
                onQueryTextListener.onQueryTextSubmit(editText.getText().toString().trim());
                return true;
            }
            // Other editor actions, or no listener at all, fall back to the default handling.
            return false;
        });
        editText.setOnKeyListener((v, keyCode, event) -> {
            // Runs on key down only, so one press reports once. The text is read as it is then,
            // which is "" in an empty box, so the caller can remove a picked item.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && onActionListener != null) {
                onActionListener.onDelText(editText.getText().toString());
            }
            // Returning false lets the field still perform the deletion itself.
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onQueryTextListener != null) {
                    // Fires for every edit, including the clear made by clearText, which reports
                    // "".
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        checkedList.setAdapter(adapter);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.onQueryTextListener = listener;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    public void clearText() {
        // With a query listener set, this also triggers onQueryTextChange with "".
        editText.setText("");
    }
}
