/*
 * Adapts CynetroDB fetch-all callbacks to the component: the records string raises
 * OnGotAllRecords, and a failure raises OnErrorGettingAllRecords with the error.
 */
package com.cynetro.database;

import com.cynetro.niotrondatabase.CynetroDB;

class GetAllRecordHandler implements CynetroDB.OnGetAllRecordListener {

    final CynetroDatabase database;

    GetAllRecordHandler(CynetroDatabase database) {
        this.database = database;
    }

    @Override
    public void onResponse(String records) {
        database.OnGotAllRecords(records);
    }

    @Override
    public void onError(String error) {
        database.OnErrorGettingAllRecords(error);
    }
}
