// Stand-in for the whynotimagecarousel ImageCarousel widget (not served): a horizontal, snapping
// RecyclerView of image items with captions; reports scroll events with the current item. d, q, r
// and U are the recycler view, item count, "scrolled to start" flag and alignment under the
// names the bundled fragments use.
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import carousel.CarouselAlignment;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;
import org.imaginativeworld.whynotimagecarousel.utils.CarouselLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ImageCarousel extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final List<CarouselItem> data = new ArrayList<>();
    private CarouselOnScrollListener onScrollListener;
    private int currentPosition = 0;
    public RecyclerView d;
    public int q;
    public boolean r;
    public CarouselAlignment U = CarouselAlignment.CENTER;

    public ImageCarousel(Context context) {
        this(context, null);
    }

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new CarouselLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        d = recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ItemAdapter());
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (first != RecyclerView.NO_POSITION) currentPosition = first;
                }
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(rv, newState, currentPosition, itemAt(currentPosition));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(rv, dx, dy, currentPosition, itemAt(currentPosition));
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private CarouselItem itemAt(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setData(List<CarouselItem> items) {
        data.clear();
        data.addAll(items);
        q = data.size();
        currentPosition = 0;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public List<CarouselItem> getData() {
        return data;
    }

    /**
     * This stub ignores the argument, so the list never wraps past its last item; in the
     * whynotimagecarousel library this flag turns on infinite, looping scrolling.
     */
    public void setInfiniteCarousel(boolean infinite) {
    }

    /**
     * This stub ignores the argument and never adds any buttons; in the library this flag shows or
     * hides the previous and next navigation buttons.
     */
    public void setShowNavigationButtons(boolean show) {
    }

    public void setOnScrollListener(CarouselOnScrollListener listener) {
        onScrollListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Moves to the item and reports the settled state, as a finished swipe does. */
    public void setCurrentPosition(int position) {
        if (position < 0 || position >= data.size()) return;
        currentPosition = position;
        recyclerView.scrollToPosition(position);
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE, position, itemAt(position));
        }
    }

    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth()
                    : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView caption = new TextView(parent.getContext());
            caption.setTextColor(Color.WHITE);
            caption.setTextSize(20);
            caption.setBackgroundColor(Color.parseColor("#66000000"));
            caption.setGravity(Gravity.CENTER);
            cell.addView(caption, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            CarouselItem item = data.get(position);
            ((ImageView) cell.getChildAt(0)).setImageResource(item.getImageDrawable());
            ((TextView) cell.getChildAt(1)).setText(item.getCaption());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
