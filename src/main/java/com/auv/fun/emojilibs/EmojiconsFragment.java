package com.auv.fun.emojilibs;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.auv.fun.emojilibs.emoji.Emojicon;

/**
 * The emoji keyboard: one grid page of face emoji ending with a delete key. Taps go to the
 * OnEmojiconClickedListener of the host (see EmojiconGridFragment), which calls input or backspace
 * on its text field.
 */
public class EmojiconsFragment extends Fragment {

    public interface OnEmojiconSendClickedListener {
        void onEmojiconSendClicked(View v);
    }

    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";
    /** Id of the grid container, looked up only inside this fragment's own view. */
    private static final int GRID_CONTAINER_ID = 0x00EC0001;
    private static final int FIRST_FACE = 0x1F600;
    private static final int LAST_FACE = 0x1F64F;

    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle args = new Bundle();
        args.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(GRID_CONTAINER_ID);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (savedInstanceState == null) {
            int[] codePoints = new int[LAST_FACE - FIRST_FACE + 2];
            for (int i = 0; i <= LAST_FACE - FIRST_FACE; i++) {
                codePoints[i] = FIRST_FACE + i;
            }
            codePoints[codePoints.length - 1] = EmojiconGridFragment.DELETE_CODE_POINT;
            getChildFragmentManager().beginTransaction()
                    .replace(GRID_CONTAINER_ID, EmojiconGridFragment.newInstance(codePoints))
                    .commit();
        }
        return root;
    }

    /**
     * Puts the emoji in place of the selection, or at the end when the field has no cursor.
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        String emoji = emojicon.getEmoji();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emoji);
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji, 0, emoji.length());
        }
    }

    /**
     * Deletes the selection, or else the one character (a whole surrogate pair) before the cursor.
     */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            int before = Character.offsetByCodePoints(text, start, -1);
            text.delete(before, start);
        }
    }
}
