/*
 * Runs SwitchRunnable with kinds 24, 25 and 26 and checks what each hands over. An observer entry
 * receives the boxed value, a link passes a value on only once its source holds one, and a
 * mediator records each added source in its SourceMap. The got list collects every delivered
 * value, and JUnit builds a new instance for each test, so the mediator and source a start fresh
 * every time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObservedValuesTest {
    private final List<Object> got = new ArrayList<>();
    private final SourceMediator mediator = new SourceMediator();
    private final LiveSource a = new LiveSource();

    @Test
    public void entryObserverGetsTheBoxedValue() {
        new SwitchRunnable(24, Map.entry((ValueObserver) got::add, true), new ValueBox("v")).run();
        assertEquals(List.of("v"), got);
    }

    @Test
    public void linkDeliversOnlyAHeldValue() {
        SourceLink link = new SourceLink(a);
        // Source a holds no value yet, so nothing is delivered; the same run after setValue
        // delivers "v".
        new SwitchRunnable(25, link, (ValueConsumer) got::add).run();
        assertTrue(got.isEmpty());
        a.setValue("v");
        new SwitchRunnable(25, link, (ValueConsumer) got::add).run();
        assertEquals(List.of("v"), got);
    }

    @Test
    public void observedMediatorAppendsSourcesAndRelaysTheirValues() {
        mediator.addObserver(got::add);
        new SwitchRunnable(26, mediator, a).run();
        SourceMap sources = mediator.sources;
        // With a single source, start and end are the same node, and that node's value is the
        // observer now registered on a.
        assertSame(sources.start, sources.end);
        assertSame(a, sources.start.key);
        assertEquals(Set.of(sources.start.value), a.observers.keySet());
        a.setValue("v");
        assertEquals("v", mediator.getValue().value);
        assertEquals(List.of("v"), got);
        LiveSource b = new LiveSource();
        new SwitchRunnable(26, mediator, b).run();
        assertEquals(2, sources.size);
        assertSame(b, sources.end.key);
        assertSame(sources.start, sources.end.previous);
        // Adding a again throws, and the message is checked below.
        String message = assertThrows(IllegalArgumentException.class, () -> new SwitchRunnable(26, mediator, a).run()).getMessage();
        assertEquals("This source was already added with the different observer", message);
    }

    @Test
    public void unobservedMediatorRecordsASourceWithoutObservingIt() {
        // With no observer on the mediator, the source is still stored in the map, but a is given
        // no observer.
        new SwitchRunnable(26, mediator, a).run();
        assertEquals(1, mediator.sources.size);
        assertTrue(a.observers.isEmpty());
    }
}
