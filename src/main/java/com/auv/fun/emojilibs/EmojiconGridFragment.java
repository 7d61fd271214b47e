/*
 * Shows the code points given to newInstance as an eight-column RecyclerView of 40dp text cells
 * and reports each tap as an Emojicon. The listener is resolved in onAttach and cleared in
 * onDetach, so a tap with no implementing host, or after detach, does nothing. The code points
 * travel in the arguments bundle, so a grid the fragment manager recreates shows the same cells.
 */
package com.auv.fun.emojilibs;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.auv.fun.emojilibs.emoji.Emojicon;

/**
 * A scrolling grid of emoji. A tap hands the emoji to the nearest parent fragment, or else the
 * activity, that implements OnEmojiconClickedListener. The DELETE_CODE_POINT cell is drawn as a
 * backspace key; the listener treats that emoji as delete.
 */
public class EmojiconGridFragment extends Fragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    /**
     * A tap on this cell still passes Emojicon.fromCodePoint of this value, so the listener must
     * compare against it to tell delete from insert.
     */
    static final int DELETE_CODE_POINT = 0x1FACE;
    private static final String ARG_CODE_POINTS = "code_points";
    private static final int COLUMNS = 8;

    private OnEmojiconClickedListener onEmojiconClickedListener;

    /**
     * A null array is stored as is and later becomes an empty grid in onCreateView.
     */
    static EmojiconGridFragment newInstance(int[] codePoints) {
        EmojiconGridFragment fragment = new EmojiconGridFragment();
        Bundle args = new Bundle();
        args.putIntArray(ARG_CODE_POINTS, codePoints);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Searches from the nearest parent outward, so an inner fragment that implements the
        // listener wins over outer ones and over the activity.
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof OnEmojiconClickedListener) {
                onEmojiconClickedListener = (OnEmojiconClickedListener) parent;
                return;
            }
            parent = parent.getParentFragment();
        }
        if (context instanceof OnEmojiconClickedListener) {
            onEmojiconClickedListener = (OnEmojiconClickedListener) context;
        }
    }

    @Override
    public void onDetach() {
        onEmojiconClickedListener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing array give an empty adapter, never a null array.
        int[] codePoints = getArguments() != null ? getArguments().getIntArray(ARG_CODE_POINTS) : null;
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With COLUMNS = 8, the 81 cells that EmojiconsFragment passes (79 faces from 0x1F600 to
        // 0x1F64F, plus one spare slot and the delete key) fill 10 full rows and one row of 1.
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        grid.setAdapter(new EmojiAdapter(codePoints != null ? codePoints : new int[0]));
        return grid;
    }

    /**
     * Taps that arrive while no listener is attached are dropped.
     */
    private void onEmojiClick(int codePoint) {
        if (onEmojiconClickedListener != null) {
            onEmojiconClickedListener.onEmojiconClicked(Emojicon.fromCodePoint(codePoint));
        }
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int[] codePoints;

        EmojiAdapter(int[] codePoints) {
            this.codePoints = codePoints;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            // Converts 40dp to pixels; for example, a display density of 2.0 gives an 80 px cell
            // height.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    parent.getResources().getDisplayMetrics());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int codePoint = codePoints[position];
            TextView cell = (TextView) holder.itemView;
            // Character.toChars gives two UTF-16 chars for a supplementary code point such as
            // 0x1F600, so the cell shows one glyph.
            cell.setText(codePoint == DELETE_CODE_POINT ? "\u232B" : new String(Character.toChars(codePoint)));
            // The click listener is set again on each bind because cells are recycled. It captures
            // the code point, not the position.
            cell.setOnClickListener(v -> onEmojiClick(codePoint));
        }

        @Override
        public int getItemCount() {
            return codePoints.length;
        }
    }
}
