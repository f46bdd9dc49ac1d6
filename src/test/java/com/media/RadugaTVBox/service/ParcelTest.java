package com.media.RadugaTVBox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void channelVideoAndProgramSurviveTheirCreators() {
        Channel ch = new Channel();
        ch.setChannelNumber(42);
        ch.setTitle("News");
        ch.setTvgName("Evening");
        ch.setStartTime(1000L);
        ch.setArchiveDuration(2000L);
        ch.setStopTime(3000L);
        ch.setArchiveTime(4000L);
        ch.setTextColor(7);
        ch.setHidden(true);
        ch.setAdultOnly(true);
        ch.setParentName("Group");
        ch.getQualities().add(new QualityTV("0", "hd"));
        Channel c = roundTrip(ch, Channel.CREATOR);
        assertEquals(42, c.getChannelNumber());
        assertEquals("News", c.getTitle());
        assertEquals("Evening", c.getTvgName());
        assertEquals(1000L, c.getStartTime());
        assertEquals(2000L, c.getArchiveDuration());
        assertEquals(3000L, c.getStopTime());
        assertEquals(4000L, c.getArchiveTime());
        assertEquals(7, c.getTextColor());
        assertTrue(c.isHidden() && c.isAdultOnly() && !c.isLocked());
        assertEquals("Group", c.getParentName());
        assertEquals(ch.getLastUpdated(), c.getLastUpdated());
        assertTrue(c.hasQuality("hd"));

        Video video = new Video();
        video.setStatusPaid();
        video.setFavorite(true);
        Video v = roundTrip(video, Video.CREATOR);
        assertTrue(v.isPaid() && v.isFavorite());

        Program program = new Program();
        program.setTitle("Film");
        program.setDescription("About");
        program.setStartTime(100);
        program.setEndTime(200);
        program.setChannelId(5L);
        Program p = roundTrip(program, Program.CREATOR);
        assertEquals("Film", p.getTitle());
        assertEquals("About", p.getDescription());
        assertEquals(5L, p.getChannelId());
        assertTrue(p.isSameAs(program));
    }
}
