/*
 * Runs a sample session inside a screen built by Robolectric: one component listens for data
 * changes while a second one on the same API key creates, reads, lists and deletes records. Every
 * event that reaches Screen.dispatchEvent is printed and kept in a list, which the tests also
 * read.
 */
package com.cynetro.database;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Form;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Does App Inventor's part; the README shows what it prints. */
@RunWith(RobolectricTestRunner.class)
public class CynetroDatabaseExample {

    /** The app's screen: prints and keeps each event. */
    public static class Screen extends Form {
        final List<String> events = new ArrayList<>();

        @Override
        public void dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
            // Arrays.toString gives the bracketed form the tests match; for example, eventName
            // OnCreatedRecord with args tag and 1 becomes "OnCreatedRecord[tag, 1]".
            String event = eventName + Arrays.toString(args);
            System.out.println(event);
            events.add(event);
        }
    }

    static Screen screen() {
        // setup() takes the activity through create, start and resume, so the Form is a live
        // Activity before components are built on it.
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    static CynetroDatabase database(Screen screen, String apiKey) {
        CynetroDatabase database = new CynetroDatabase(screen);
        database.ApiKey(apiKey);
        return database;
    }

    @Test
    public void run() {
        Screen screen = screen();
        CynetroDatabase listener = database(screen, "example-key");
        // Because it uses the same key, this writer shares the listener's records, so its creates
        // and deletes reach the listener as change events.
        CynetroDatabase writer = database(screen, "example-key");
        listener.StartListeningToDataChange();
        writer.CreateRecord("name", "Ada");
        writer.CreateRecord("city", "London");
        writer.GetValueByTag("name");
        writer.GetAllRecord();
        writer.DeleteRecord("city");
        listener.StopListeningToDataChange();
        // This create comes after listening stopped, so it yields only the writer's own
        // OnCreatedRecord.
        writer.CreateRecord("language", "Java");
    }
}
