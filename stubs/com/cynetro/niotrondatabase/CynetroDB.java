// Stand-in for the Cynetro client library and its server: one in-memory database per API key.
package com.cynetro.niotrondatabase;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CynetroDB {

    public interface OnDataChangeListener {
        void onDataAdd(String tag, String value);
        void onDataRemove(String tag);
        void onError(String error);
    }

    public interface OnGetAllRecordListener {
        void onResponse(String records);
        void onError(String error);
    }

    public interface OnGetValueByTagListener {
        void onResponse(String tag, String value);
        void onError(String error);
    }

    public interface OnCreateRecordListener {
        void onResponse(String tag, String value);
        void onError(String error);
    }

    public interface OnDeleteRecordListener {
        void onResponse(String tag);
        void onError(String error);
    }

    private static final String NO_DATABASE = "Blank API key";
    private static final Map<String, Map<String, String>> DATABASES = new HashMap<>();
    private static final Set<CynetroDB> LISTENING = new LinkedHashSet<>();

    private final Map<String, String> records; // null for a blank key
    private OnDataChangeListener onDataChangeListener;
    private OnGetAllRecordListener onGetAllRecordListener;
    private OnGetValueByTagListener onGetValueByTagListener;
    private OnCreateRecordListener onCreateRecordListener;
    private OnDeleteRecordListener onDeleteRecordListener;

    public CynetroDB(String apiKey) {
        records = apiKey.isBlank() ? null
                : DATABASES.computeIfAbsent(apiKey, key -> new LinkedHashMap<>());
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        onDataChangeListener = listener;
    }

    public void setOnGetAllRecordListener(OnGetAllRecordListener listener) {
        onGetAllRecordListener = listener;
    }

    public void setOnGetValueByTagListener(OnGetValueByTagListener listener) {
        onGetValueByTagListener = listener;
    }

    public void setOnCreateRecordListener(OnCreateRecordListener listener) {
        onCreateRecordListener = listener;
    }

    public void setOnDeleteRecordListener(OnDeleteRecordListener listener) {
        onDeleteRecordListener = listener;
    }

    public void startListeningToDataChange() {
        if (records == null) {
            onDataChangeListener.onError(NO_DATABASE);
        } else {
            LISTENING.add(this);
        }
    }

    public void stopListeningToDataChange() {
        LISTENING.remove(this);
    }

    public void createRecord(String tag, String value) {
        if (records == null) {
            onCreateRecordListener.onError(NO_DATABASE);
        } else if (tag.isBlank()) {
            onCreateRecordListener.onError("A record needs a tag");
        } else {
            records.put(tag, value);
            for (CynetroDB client : listeners()) {
                client.onDataChangeListener.onDataAdd(tag, value);
            }
            onCreateRecordListener.onResponse(tag, value);
        }
    }

    public void getValueByTag(String tag) {
        String error = missing(tag);
        if (error != null) {
            onGetValueByTagListener.onError(error);
        } else {
            onGetValueByTagListener.onResponse(tag, records.get(tag));
        }
    }

    public void getAllRecord() {
        if (records == null) {
            onGetAllRecordListener.onError(NO_DATABASE);
        } else {
            onGetAllRecordListener.onResponse(new JSONObject(records).toString());
        }
    }

    public void deleteRecord(String tag) {
        String error = missing(tag);
        if (error != null) {
            onDeleteRecordListener.onError(error);
        } else {
            records.remove(tag);
            for (CynetroDB client : listeners()) {
                client.onDataChangeListener.onDataRemove(tag);
            }
            onDeleteRecordListener.onResponse(tag);
        }
    }

    private String missing(String tag) {
        return records == null ? NO_DATABASE : records.containsKey(tag) ? null : "No record with tag " + tag;
    }

    private List<CynetroDB> listeners() {
        return LISTENING.stream().filter(client -> client.records == records).toList();
    }
}
