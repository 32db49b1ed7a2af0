/*
 * Robolectric tests for DispatchRunnable, whose kind number picks the action run against its
 * target: 6 updates a toggle, 4 empties a view group, and 17 scrolls an image carousel. Each test
 * sets up the target's state, runs the action once and checks the result.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import org.robolectric.RuntimeEnvironment;

import divview.RoomSnapshotListener;

import java.util.Arrays;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import toggles.ToggleState;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toggleStaysActiveOnlyWhileUnlocked() {
        // Each row is {active, locked, expected active}. Only a toggle that starts active and
        // unlocked stays active, a locked one is switched off, and an inactive one stays off.
        boolean[][] cases = {{true, false, true}, {true, true, false}, {false, false, false}, {false, true, false}};
        for (boolean[] c : cases) {
            ToggleState toggle = new ToggleState();
            toggle.active = c[0];
            toggle.locked = c[1];
            new DispatchRunnable(toggle, 6).run();
            assertEquals(Arrays.toString(c), c[2], toggle.active);
        }
    }

    @Test
    public void releasesAndRemovesAllChildren() {
        RoomSnapshotListener group = new RoomSnapshotListener(context);
        group.addView(new View(context));
        group.addView(new View(context));
        // Kind 4 must remove both added children, leaving a child count of 0.
        new DispatchRunnable(group, 4).run();
        assertEquals(0, group.getChildCount());
    }

    @Test
    public void carouselScrollsToTheFirstItemNearTheMiddle() {
        ImageCarousel empty = new ImageCarousel(context);
        // With no data set, running kind 17 must leave r false.
        new DispatchRunnable(empty, 17).run();
        assertFalse(empty.r);

        ImageCarousel carousel = new ImageCarousel(context);
        carousel.setData(Arrays.asList(new CarouselItem(0, "a"), new CarouselItem(0, "b"), new CarouselItem(0, "c")));
        // The carousel is laid out at 300 by 200 before running, and with three items set the run
        // must end with r true.
        carousel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 300, 200);
        new DispatchRunnable(carousel, 17).run();
        assertTrue(carousel.r);
    }
}
