// Stand-in for the whynotimagecarousel library (not served): the carousel's scroll listener.
package org.imaginativeworld.whynotimagecarousel.listener;

import androidx.recyclerview.widget.RecyclerView;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public interface CarouselOnScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState, int position, CarouselItem carouselItem);

    void onScrolled(RecyclerView recyclerView, int dx, int dy, int position, CarouselItem carouselItem);
}
