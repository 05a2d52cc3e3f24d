package com.lorradex.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.SparseArray;

import com.lorradex.bridge.EventPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The senders hand each event's code and values to the receiver they were given. */
@RunWith(RobolectricTestRunner.class)
public class EventSendersTest {
    @Test
    public void sendersHandCodeAndValuesToTheirReceiver() {
        List<SparseArray<Object>> received = new ArrayList<>();
        EventDispatcher dispatcher = new EventDispatcher(arr -> received.add(arr));
        EventPayload ad = new EventPayload() {
        };
        dispatcher.sendRecord(ad);
        dispatcher.sendCloseEvent(ad);
        dispatcher.sendIndexedEvent(4, 9);
        dispatcher.sendLongEvent(10L, 20L);

        int[] codes = {161101, 161104, 161102, 161106};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], received.get(i).get(-99999987));
            assertEquals(Void.class, received.get(i).get(-99999985));
        }
        assertSame(ad, received.get(0).get(0));
        assertSame(ad, received.get(1).get(0));
        assertEquals(4, received.get(2).get(0));
        assertEquals(9, received.get(2).get(1));
        assertEquals(10L, received.get(3).get(0));
        assertEquals(20L, received.get(3).get(1));

        new SimpleEventSender(arr -> received.add(arr)).sendIntEvent(7);
        SparseArray<Object> last = received.get(4);
        assertEquals(7, last.get(0));
        assertEquals(163101, last.get(-99999987));
        assertEquals(Void.class, last.get(-99999985));
        // Without a receiver the default handler takes the event.
        new SimpleEventSender(null).sendIntEvent(1);
        new EventDispatcher(null).sendSkipEvent(ad);
    }
}
