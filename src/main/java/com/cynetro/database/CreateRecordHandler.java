/*
 * Adapts CynetroDB create-record callbacks to the component: a success raises OnCreatedRecord with
 * the tag and value, and a failure raises OnErrorCreateingRecord with the error text.
 */
package com.cynetro.database;

import com.cynetro.niotrondatabase.CynetroDB;

class CreateRecordHandler implements CynetroDB.OnCreateRecordListener {

    final CynetroDatabase database;

    CreateRecordHandler(CynetroDatabase database) {
        this.database = database;
    }

    @Override
    public void onResponse(String tag, String value) {
        database.OnCreatedRecord(tag, value);
    }

    @Override
    public void onError(String error) {
        database.OnErrorCreateingRecord(error);
    }
}
