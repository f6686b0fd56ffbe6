/*
 * Exposes a CynetroDB client as a non-visible App Inventor component. Block functions pass their
 * arguments straight to the client. Its replies come back through five handler objects, each of
 * which calls one of this class's event methods to dispatch an event to the app's blocks. The
 * client is built from the API key and rebuilt every time the key is set, and each rebuild
 * registers a fresh set of handlers. Because the constructor sets an empty key, a client exists
 * before any block runs.
 */
package com.cynetro.database;

import android.content.Context;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.cynetro.niotrondatabase.CynetroDB;

@DesignerComponent(
        description = "Cynetro Realtime database. Lets you store your data in CynetroDB,",
        category = ComponentCategory.EXPERIMENTAL,
        iconName = "images/cynetro.png",
        nonVisible = true,
        version = 1)
@SimpleObject
@UsesLibraries(libraries = "cynetro-db.jar, socket-io.jar, engine-io.jar, json-20090211.jar, okhttp.jar, okhttp-ws.jar, okio.jar")
public final class CynetroDatabase extends AndroidNonvisibleComponent {

    /**
     * Key the current client was built from; only ApiKey assigns it.
     */
    private String apiKey;
    private Context context;
    /**
     * Current client. It is non-null once the constructor returns, and it is replaced on every key
     * change.
     */
    private CynetroDB cynetroDb;

    public CynetroDatabase(ComponentContainer container) {
        super(container.$form());
        this.context = container.$context();
        // Going through the property setter means that even the empty key yields a client with
        // handlers attached, so block functions can be called right away.
        ApiKey("");
    }

    /**
     * Rebuilds the client for the current key and then wires up its callbacks.
     */
    private void initDatabase() {
        if (cynetroDb != null) {
            // The old client's handler still points at this component, so its change listening is
            // stopped first; otherwise it could keep raising OnDataAdded or OnDataRemoved after
            // the key changes.
            cynetroDb.stopListeningToDataChange();
        }
        cynetroDb = new CynetroDB(apiKey);
        registerListeners();
    }

    /**
     * Each handler holds this component and turns one family of client callbacks into the matching
     * event methods. The listeners set on a previous client stay with that instance, so every new
     * client needs its own set.
     */
    private void registerListeners() {
        cynetroDb.setOnDataChangeListener(new DataChangeHandler(this));
        cynetroDb.setOnGetAllRecordListener(new GetAllRecordHandler(this));
        cynetroDb.setOnGetValueByTagListener(new GetValueByTagHandler(this));
        cynetroDb.setOnCreateRecordListener(new CreateRecordHandler(this));
        cynetroDb.setOnDeleteRecordListener(new DeleteRecordHandler(this));
    }

    @DesignerProperty()
    @SimpleProperty(userVisible = false)
    public void ApiKey(String apiKey) {
        this.apiKey = apiKey;
        initDatabase();
    }

    @SimpleFunction(description = "Starts Listenign to data change")
    public void StartListeningToDataChange() {
        cynetroDb.startListeningToDataChange();
    }

    @SimpleFunction(description = "Stops listening to data change")
    public void StopListeningToDataChange() {
        cynetroDb.stopListeningToDataChange();
    }

    @SimpleFunction(description = "Creates a record with provided tag and value")
    public void CreateRecord(String tag, String value) {
        cynetroDb.createRecord(tag, value);
    }

    @SimpleFunction(description = "Deletes record with provided tag")
    public void DeleteRecord(String tag) {
        cynetroDb.deleteRecord(tag);
    }

    @SimpleFunction(description = "Fetches all records")
    public void GetAllRecord() {
        cynetroDb.getAllRecord();
    }

    @SimpleFunction(description = "Gets the value of the provided tag")
    public void GetValueByTag(String tag) {
        cynetroDb.getValueByTag(tag);
    }

    @SimpleEvent(description = "Raises when some data added into the database")
    public void OnDataAdded(String tag, String value) {
        // The event name string must match the method name, because the dispatcher uses it to find
        // the app's handler block for this component.
        EventDispatcher.dispatchEvent(this, "OnDataAdded", tag, value);
    }

    @SimpleEvent(description = "Raises when some data removed from database")
    public void OnDataRemoved(String tag) {
        EventDispatcher.dispatchEvent(this, "OnDataRemoved", tag);
    }

    @SimpleEvent(description = "Raises when record created successfully")
    public void OnCreatedRecord(String tag, String value) {
        EventDispatcher.dispatchEvent(this, "OnCreatedRecord", tag, value);
    }

    @SimpleEvent(description = "Raises when error creating record")
    public void OnErrorCreateingRecord(String error) {
        EventDispatcher.dispatchEvent(this, "OnErrorCreateingRecord", error);
    }

    @SimpleEvent(description = "Raises when record deleted successfully")
    public void OnDeletedRecord(String tag) {
        EventDispatcher.dispatchEvent(this, "OnDeletedRecord", tag);
    }

    @SimpleEvent(description = "Raises when error deleting record")
    public void OnErrorDeletingRecord(String error) {
        EventDispatcher.dispatchEvent(this, "OnErrorDeletingRecord", error);
    }

    @SimpleEvent(description = "Raises when got all record")
    public void OnGotAllRecords(String records) {
        EventDispatcher.dispatchEvent(this, "OnGotAllRecords", records);
    }

    @SimpleEvent(description = "Raises when error getting all records")
    public void OnErrorGettingAllRecords(String error) {
        EventDispatcher.dispatchEvent(this, "OnErrorGettingAllRecords", error);
    }

    @SimpleEvent(description = "Raises when got value of a tag")
    public void OnGotValueByTag(String tag, String value) {
        EventDispatcher.dispatchEvent(this, "OnGotValueByTag", tag, value);
    }

    @SimpleEvent(description = "Raises when error getting value of a tag")
    public void OnErrorGettingValueByTag(String error) {
        EventDispatcher.dispatchEvent(this, "OnErrorGettingValueByTag", error);
    }
}
