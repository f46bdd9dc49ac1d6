/*
 * Checks ChannelListAdapter's position logic and its separator rows, using channels that carry
 * only an id. updateChannel copies the programme fields of a channel with a matching id into the
 * existing row and returns that row's position. findPositionById skips separator rows, and a
 * separator row's view shows only its group name on a background that must draw. Each test builds
 * its own adapter.
 */
package com.media.RadugaTVBox.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChannelListAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the id is set, which is what updateChannel and findPositionById match on.
     */
    private static Channel channel(int id) {
        Channel channel = new Channel();
        channel.setId(id);
        return channel;
    }

    /** A refreshed channel (updateChannel) is updated in place at its row, each programme slot once; an unknown one gives -1. */
    @Test
    public void updatingAChannelChangesItsOwnRow() {
        ArrayList<Channel> channels = new ArrayList<Channel>();
        channels.add(channel(3));
        channels.add(channel(7));
        ChannelListAdapter adapter = new ChannelListAdapter(context, channels);
        Channel update = channel(7);
        update.setDescription("now");
        update.setStartTime(100);
        update.setProgramInfo("now info");
        update.setNextStartTime(200);
        update.setNextDescription("next info");

        // The channel with id 7 sits at position 1, so that row is updated in place and 1 is
        // returned.
        assertEquals(1, adapter.updateChannel(update));
        Channel row = adapter.getItem(1);
        assertEquals("now", row.getDescription());
        assertEquals(100, row.getStartTime());
        assertEquals("now info", row.getProgramInfo());
        assertEquals(200, row.getNextStartTime());
        assertEquals("next info", row.getNextDescription());
        // An id that no row holds gives -1 and changes nothing.
        assertEquals(-1, adapter.updateChannel(channel(9)));
    }

    /** Separator rows are not channels: findPositionById skips them and answers getCount() for an absent id. */
    @Test
    public void findsChannelsPastSeparatorRows() {
        ChannelListAdapter adapter = new ChannelListAdapter(context, new ArrayList<Channel>());
        // The separator takes position 0, so the channels with ids 5 and 7 land at 1 and 2.
        adapter.addSeparator("group");
        adapter.add(channel(5));
        adapter.add(channel(7));

        assertEquals(2, adapter.findPositionById(7));
        // Id 8 is absent, so the answer is getCount(), here 3.
        assertEquals(3, adapter.findPositionById(8));
        // The separator row is disabled while channel rows stay enabled.
        assertTrue(!adapter.isEnabled(0) && adapter.isEnabled(1));
    }

    /** A separator row shows only its group name, on the separator background, which must draw. */
    @Test
    public void separatorRowShowsTheGroupNameOnItsBackground() {
        ChannelListAdapter adapter = new ChannelListAdapter(context, new ArrayList<Channel>());
        adapter.addSeparator("group");
        // No recycled view and no parent, so the adapter inflates a new row.
        View row = adapter.getView(0, null, null);
        TextView label = (TextView) row.findViewById(R.id.textSeparator);

        assertEquals("group", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.channel).getVisibility());
        Drawable background = label.getBackground();
        // Bounds are set and the drawable is painted onto a 100 x 20 bitmap; the test only
        // requires the draw to complete without throwing.
        background.setBounds(0, 0, 100, 20);
        background.draw(new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888)));
    }
}
