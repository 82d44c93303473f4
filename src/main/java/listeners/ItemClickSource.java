/*
 * Detects taps and long presses on RecyclerView rows by feeding intercepted touches to a
 * GestureDetector. A tap is reported from onInterceptTouchEvent with the adapter position of the
 * row under the finger. A long press is reported from the detector's callback, with no position.
 * Intercept always returns false, so the RecyclerView and its rows still get every event.
 */
package listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a RecyclerView row into onItemClick(position) and a long press on a row into
 * onItemLongClick().
 */
public class ItemClickSource implements RecyclerView.OnItemTouchListener {
    private final ItemClickListener listener;
    private final GestureDetector gestureDetector;

    public ItemClickSource(Context context, final RecyclerView recycler, final ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report the up event that ends a
                // tap, which is what triggers onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (recycler.findChildViewUnder(e.getX(), e.getY()) != null) {
                    listener.onItemLongClick();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recycler, MotionEvent e) {
        View child = recycler.findChildViewUnder(e.getX(), e.getY());
        // Because && short-circuits, touches outside any row never reach the detector.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(recycler.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recycler, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ItemClickListener {
        void onItemClick(int position);

        void onItemLongClick();
    }
}
