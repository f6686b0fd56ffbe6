/*
 * Tests each CynetroDatabase block by comparing the exact, ordered list of event strings that the
 * shared screen collected. The stub keeps one record map per API key for the whole run, so each
 * test uses its own key. Tests that seed records first clear the event list, so that only the
 * calls under test are asserted.
 */
package com.cynetro.database;

import static com.cynetro.database.CynetroDatabaseExample.database;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test has its own API key: a key's records last the whole run. */
@RunWith(RobolectricTestRunner.class)
public class CynetroDatabaseTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts with a fresh screen
     * and an empty event list.
     */
    private final CynetroDatabaseExample.Screen screen = CynetroDatabaseExample.screen();

    private void assertEvents(String... events) {
        // The comparison is exact and ordered, so any extra, missing or reordered event fails the
        // test.
        assertEquals(asList(events), screen.events);
    }

    @Test
    public void apiKeyOpensThatKeysDatabase() {
        CynetroDatabase database = database(screen, "one");
        database.StartListeningToDataChange();
        // After the key changes, the create under key one brings no OnDataAdded to this component,
        // and its read looks in key two's records, which are empty.
        database.ApiKey("two");
        database(screen, "one").CreateRecord("tag", "1");
        database.GetValueByTag("tag");
        // A component whose key was never set reports a blank key error instead of listing
        // records.
        new CynetroDatabase(screen).GetAllRecord();
        assertEvents("OnCreatedRecord[tag, 1]", "OnErrorGettingValueByTag[No record with tag tag]",
                "OnErrorGettingAllRecords[Blank API key]");
    }

    @Test
    public void createAndGetRecord() {
        CynetroDatabase database = database(screen, "create");
        database.CreateRecord("tag", "1");
        // An empty tag is refused with an error event and stores nothing.
        database.CreateRecord("", "2");
        database.GetValueByTag("tag");
        database.GetValueByTag("absent");
        assertEvents("OnCreatedRecord[tag, 1]", "OnErrorCreateingRecord[A record needs a tag]",
                "OnGotValueByTag[tag, 1]", "OnErrorGettingValueByTag[No record with tag absent]");
    }

    @Test
    public void getAllRecord() {
        CynetroDatabase database = database(screen, "all");
        database.CreateRecord("a", "1");
        database.CreateRecord("b", "2");
        // Clearing here drops the two OnCreatedRecord events, so only the listing is checked.
        screen.events.clear();
        database.GetAllRecord();
        // All records arrive as one JSON object string that maps each tag to its value.
        assertEvents("OnGotAllRecords[{\"a\":\"1\",\"b\":\"2\"}]");
    }

    @Test
    public void deleteRecord() {
        CynetroDatabase database = database(screen, "delete");
        database.CreateRecord("tag", "1");
        screen.events.clear();
        database.DeleteRecord("tag");
        // The first delete removed the tag, so this one reports it as missing.
        database.DeleteRecord("tag");
        assertEvents("OnDeletedRecord[tag]", "OnErrorDeletingRecord[No record with tag tag]");
    }

    @Test
    public void listeningToDataChange() {
        CynetroDatabase listener = database(screen, "listen");
        CynetroDatabase writer = database(screen, "listen");
        listener.StartListeningToDataChange();
        writer.CreateRecord("tag", "1");
        writer.DeleteRecord("tag");
        listener.StopListeningToDataChange();
        writer.CreateRecord("later", "2");
        // Each change notice comes just before the writer's own reply, and once listening stops
        // the listener gets nothing for the later create.
        assertEvents("OnDataAdded[tag, 1]", "OnCreatedRecord[tag, 1]", "OnDataRemoved[tag]", "OnDeletedRecord[tag]",
                "OnCreatedRecord[later, 2]");
    }
}
