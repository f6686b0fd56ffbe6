/*
 * Forwards CynetroDB data-change callbacks to the component, raising OnDataAdded for an added tag
 * and value and OnDataRemoved for a removed tag.
 */
package com.cynetro.database;

import com.cynetro.niotrondatabase.CynetroDB;

class DataChangeHandler implements CynetroDB.OnDataChangeListener {

    final CynetroDatabase database;

    DataChangeHandler(CynetroDatabase database) {
        this.database = database;
    }

    @Override
    public void onDataAdd(String tag, String value) {
        database.OnDataAdded(tag, value);
    }

    @Override
    public void onDataRemove(String tag) {
        database.OnDataRemoved(tag);
    }

    /**
     * Errors from change listening raise no component event, so app blocks never see them.
     */
    @Override
    public void onError(String error) {
        // This method is not implemented
    }
}
