/*
 * Checks the video list adapters under Robolectric with the application context. VideoAdapter
 * swaps one row for several rows, or replaces everything when that row is absent. A Video survives
 * a round trip through a Parcel. VodGridAdapter draws paging items with page labels and no cover.
 */
package com.media.RadugaTVBox.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.Video;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The film's files (VideoAdapter.replaceVideo) take the place of the film row, in their own order; unknown film: the list is replaced. */
    @Test
    public void filesReplaceTheirFilmInOrder() {
        Video before = new Video();
        Video film = new Video();
        film.setNextPage();
        Video after = new Video();
        Video first = new Video();
        Video second = new Video();
        Video third = new Video();
        VideoAdapter adapter = new VideoAdapter(context, new ArrayList<Video>(Arrays.asList(before, film, after)));

        adapter.replaceVideo(new ArrayList<Video>(Arrays.asList(first, second, third)), film);
        // Film sits at index 1, between before and after, so three files in its place give five
        // rows: before, first, second, third, after.
        Video[] expected = {before, first, second, third, after};
        assertEquals(expected.length, adapter.getCount());
        for (int i = 0; i < expected.length; i++) {
            // assertSame checks identity, so each row must be the very object that was passed in,
            // not an equal copy.
            assertSame(expected[i], adapter.getItem(i));
        }

        Video other = new Video();
        other.setPrevPage();
        // other was never added to the adapter, so there is no row to swap and the adapter ends up
        // holding only second.
        adapter.replaceVideo(new ArrayList<Video>(Arrays.asList(second)), other);
        assertEquals(1, adapter.getCount());
        assertSame(second, adapter.getItem(0));
    }

    /** A film handed on in a Parcel keeps its sort order (Video.fromJson reads each field under the code's own key). */
    @Test
    public void aParcelledFilmKeepsItsSortOrder() throws Exception {
        Video film = new Video();
        film.fromJson(new JSONObject().put("", 7));
        Parcel parcel = Parcel.obtain();
        film.writeToParcel(parcel, 0);
        // Reading starts at the current position, which now sits after the written data, so the
        // position goes back to zero before createFromParcel.
        parcel.setDataPosition(0);
        assertEquals(7, Video.CREATOR.createFromParcel(parcel).getType());
        parcel.recycle();
    }

    /** The VOD grid's paging items (first/last of a page) show the page labels and no cover. */
    @Test
    public void pagingItemsShowThePageLabels() {
        Video previous = new Video();
        previous.setPrevPage();
        Video next = new Video();
        next.setNextPage();
        VodGridAdapter adapter = new VodGridAdapter(context, new ArrayList<Video>(Arrays.asList(previous, next)));

        // With no view to reuse, getView builds a new row for the previous-page item.
        View row = adapter.getView(0, null, null);
        assertEquals(context.getString(R.string.prev_page), ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertNull(((ImageView) row.findViewById(R.id.cover)).getDrawable());
        // The first row is passed back as the view to reuse, so the next-page label must overwrite
        // the earlier text.
        row = adapter.getView(1, row, null);
        assertEquals(context.getString(R.string.next_page), ((TextView) row.findViewById(R.id.title)).getText().toString());
    }
}
