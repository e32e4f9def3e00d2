/*
 * Subscribes TestObservers to the default RxBus for two event types, posts one list-change event,
 * and checks that only the observer of that type received it. It runs on plain JUnit, without
 * Robolectric.
 */
package com.torlanex.library.core.common;

import static org.junit.Assert.assertEquals;

import com.dortario.mvvm.unitinfo.event.OnUnitLabelChangeEvent;
import com.dortario.mvvm.unitinfo.event.OnUnitListChangeEvent;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

public class RxBusTest {

    @Test
    public void anEventReachesOnlyTheObserversOfItsType() {
        TestObserver<OnUnitListChangeEvent> lists = RxBus.getDefault().toObservable(OnUnitListChangeEvent.class).test();
        TestObserver<OnUnitLabelChangeEvent> labels = RxBus.getDefault().toObservable(OnUnitLabelChangeEvent.class).test();

        RxBus.getDefault().post(new OnUnitListChangeEvent());

        assertEquals(1, lists.valueCount());
        assertEquals(0, labels.valueCount());
        // Both subscriptions are ended after the check so they receive nothing posted later
        // through the same default bus.
        lists.dispose();
        labels.dispose();
    }
}
