/*
 * Tests that seven registries built on RegistryBase route a request only to listeners of the item
 * registered under the request's tag, and that TimerRegistry drops expired timers. The generic
 * check helper runs the same script against each registry. Method references adapt each registry's
 * register, dispatch, request constructor and event id getter to the helper's parameters.
 */
package com.lorradex.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lorradex.core.EventContext;
import com.lorradex.core.RegistryBase;
import com.lorradex.event.ConfigEvent;
import com.lorradex.event.ProbeEvent;
import com.lorradex.event.PushEvent;
import com.lorradex.event.QrEvent;
import com.lorradex.event.SyncEvent;
import com.lorradex.event.TaskEvent;
import com.lorradex.event.TimerEvent;
import com.lorradex.request.ConfigRequest;
import com.lorradex.request.ProbeRequest;
import com.lorradex.request.PushRequest;
import com.lorradex.request.QrRequest;
import com.lorradex.request.SyncRequest;
import com.lorradex.request.TaskRequest;
import com.lorradex.request.TimerRequest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class RegistriesTest {

    /**
     * Shape shared by every registry's dispatch method, so config::dispatch and the others fit one
     * parameter of check.
     */
    interface Dispatch<R> {
        void to(String tag, R request, EventContext context);
    }

    // A dispatch reaches the listeners of the task under its tag and no other; a "close" request
    // reaches the registry's own listener, which takes the task out, so later dispatches reach none.
    private static <R, E> void check(RegistryBase<R, E> registry, BiConsumer<String, String> register,
            Dispatch<R> dispatch, Function<String, R> request, Function<E, String> id) {
        // Both items carry the same second argument "ads" but differ in tag, so the "splash"
        // dispatch tests routing by tag.
        register.accept("feed", "ads");
        register.accept("splash", "ads");
        List<String> seen = new ArrayList<>();
        EventContext context = new EventContext();
        // Records the action, the event's id, and "+ctx" only when the listener received the very
        // context passed to dispatch.
        registry.getItem("feed").addListener((action, event, ctx) ->
                seen.add(action + "@" + id.apply(event) + (ctx == context ? "+ctx" : "")));

        dispatch.to("feed", request.apply("show"), context);
        // The unknown tag and the "splash" item, which has no listener here, must both add nothing
        // to seen.
        dispatch.to("unknown", request.apply("show"), context);
        dispatch.to("splash", request.apply("show"), context);
        dispatch.to("feed", request.apply("close"), context);
        // Sent after "close" removed "feed", so it reaches no listener and seen stays at two
        // entries.
        dispatch.to("feed", request.apply("render"), context);

        assertEquals(Arrays.asList("show@feed+ctx", "close@feed+ctx"), seen);
        assertNull(registry.getItem("feed"));
        assertNotNull(registry.getItem("splash"));
    }

    @Test
    public void eachRegistryDispatchesToTheTaskUnderItsTag() {
        ConfigRegistry config = new ConfigRegistry();
        check(config, config::register, config::dispatch, ConfigRequest::new, ConfigEvent::getId);
        ProbeRegistry probe = new ProbeRegistry();
        check(probe, probe::register, probe::dispatch, ProbeRequest::new, ProbeEvent::getId);
        PushRegistry push = new PushRegistry();
        check(push, push::register, push::dispatch, PushRequest::new, PushEvent::getId);
        QrRegistry qr = new QrRegistry();
        check(qr, qr::register, qr::dispatch, QrRequest::new, QrEvent::getId);
        SyncRegistry sync = new SyncRegistry();
        check(sync, sync::register, sync::dispatch, SyncRequest::new, SyncEvent::getId);
        TaskRegistry task = new TaskRegistry();
        check(task, task::register, task::dispatch, TaskRequest::new, TaskEvent::getId);
        TimerRegistry timer = new TimerRegistry();
        // TimerRequest takes a time as a second argument, so a lambda adapts it to the
        // one-argument request function, passing 0.
        check(timer, timer::register, timer::dispatch, action -> new TimerRequest(action, 0), TimerEvent::getId);
    }

    // expireStale drops the timers whose armed time has passed; unarmed and later ones stay.
    @Test
    public void expiredTimersLeaveTheRegistry() {
        TimerRegistry timers = new TimerRegistry();
        timers.register("past", "ads");
        timers.register("later", "ads");
        timers.register("unarmed", "ads");
        // A time of 1 ms after the epoch is long past, the "later" timer is armed a minute ahead,
        // and "unarmed" gets no dispatch at all.
        timers.dispatch("past", new TimerRequest("request", 1));
        timers.dispatch("later", new TimerRequest("request", System.currentTimeMillis() + 60_000));
        timers.expireStale();
        assertNull(timers.getItem("past"));
        assertNotNull(timers.getItem("later"));
        assertNotNull(timers.getItem("unarmed"));
    }
}
