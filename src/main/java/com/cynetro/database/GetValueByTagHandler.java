/*
 * Adapts CynetroDB tag-lookup callbacks to the component: a found value raises OnGotValueByTag
 * with its tag, and a failure raises OnErrorGettingValueByTag.
 */
package com.cynetro.database;

import com.cynetro.niotrondatabase.CynetroDB;

class GetValueByTagHandler implements CynetroDB.OnGetValueByTagListener {

    final CynetroDatabase database;

    GetValueByTagHandler(CynetroDatabase database) {
        this.database = database;
    }

    @Override
    public void onResponse(String tag, String value) {
        database.OnGotValueByTag(tag, value);
    }

    @Override
    public void onError(String error) {
        database.OnErrorGettingValueByTag(error);
    }
}
