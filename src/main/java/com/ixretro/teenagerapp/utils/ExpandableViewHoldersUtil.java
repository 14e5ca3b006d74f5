package com.ixretro.teenagerapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expand/collapse of RecyclerView rows. The util keeps which adapter positions are open, so a
 * recycled holder shows the state of the row it is bound to. With needExplanedOnlyOne, opening a
 * row closes the others.
 */
public class ExpandableViewHoldersUtil {

    /**
     * A row that can open: getExpandView is the part shown or hidden. doCustomAnim(true) is called
     * when the row closes and doCustomAnim(false) when it opens.
     */
    public interface Expandable {
        View getExpandView();

        void doCustomAnim(boolean isExpand);
    }

    private static final long DURATION = 200;
    private static final ExpandableViewHoldersUtil instance = new ExpandableViewHoldersUtil();

    private final List<Integer> expandedPositions = new ArrayList<>();
    private boolean needExplanedOnlyOne = true;
    @SuppressWarnings("rawtypes")
    private final KeepOneHolder keepOneHolder = new KeepOneHolder();

    public static ExpandableViewHoldersUtil getInstance() {
        return instance;
    }

    /**
     * Starts over for a new list: nothing open, only-one mode on.
     */
    public ExpandableViewHoldersUtil init() {
        expandedPositions.clear();
        needExplanedOnlyOne = true;
        return this;
    }

    public void setNeedExplanedOnlyOne(boolean needExplanedOnlyOne) {
        this.needExplanedOnlyOne = needExplanedOnlyOne;
    }

    public void resetExpanedList() {
        expandedPositions.clear();
    }

    @SuppressWarnings("unchecked")
    public <VH extends RecyclerView.ViewHolder & Expandable> KeepOneHolder<VH> getKeepOneHolder() {
        return (KeepOneHolder<VH>) keepOneHolder;
    }

    public void rotateExpandIcon(ImageView icon, int from, int to) {
        ObjectAnimator.ofFloat(icon, "rotation", from, to).setDuration(DURATION).start();
    }

    public class KeepOneHolder<VH extends RecyclerView.ViewHolder & Expandable> {

        /**
         * Shows the row's open state at once. The custom animation runs only when the holder was
         * showing the other state (a recycled holder).
         */
        public void bind(VH holder, int position) {
            View view = holder.getExpandView();
            boolean open = expandedPositions.contains(position);
            boolean shown = view.getVisibility() == View.VISIBLE;
            view.animate().cancel();
            view.setVisibility(open ? View.VISIBLE : View.GONE);
            view.setAlpha(open ? 1 : 0);
            if (open != shown) {
                holder.doCustomAnim(!open);
            }
        }

        public void toggle(VH holder) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (expandedPositions.contains(position)) {
                expandedPositions.remove(Integer.valueOf(position));
                close(holder);
                return;
            }
            if (needExplanedOnlyOne) {
                ViewParent parent = holder.itemView.getParent();
                for (Integer open : new ArrayList<>(expandedPositions)) {
                    if (parent instanceof RecyclerView) {
                        RecyclerView.ViewHolder other = ((RecyclerView) parent).findViewHolderForAdapterPosition(open);
                        if (other instanceof Expandable) {
                            close((Expandable) other);
                        }
                    }
                }
                expandedPositions.clear();
            }
            expandedPositions.add(position);
            open(holder);
        }

        private void open(Expandable holder) {
            View view = holder.getExpandView();
            view.animate().cancel();
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1).setDuration(DURATION).setListener(null).start();
            holder.doCustomAnim(false);
        }

        private void close(Expandable holder) {
            final View view = holder.getExpandView();
            view.animate().cancel();
            view.animate().alpha(0).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            }).start();
            holder.doCustomAnim(true);
        }
    }
}
