/*
 * Adapts CynetroDB delete-record callbacks to the component: a success raises OnDeletedRecord with
 * the tag, and a failure raises OnErrorDeletingRecord.
 */
package com.cynetro.database;

import com.cynetro.niotrondatabase.CynetroDB;

class DeleteRecordHandler implements CynetroDB.OnDeleteRecordListener {

    final CynetroDatabase database;

    DeleteRecordHandler(CynetroDatabase database) {
        this.database = database;
    }

    @Override
    public void onResponse(String tag) {
        database.OnDeletedRecord(tag);
    }

    @Override
    public void onError(String error) {
        database.OnErrorDeletingRecord(error);
    }
}
