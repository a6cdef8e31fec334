/*
 * Runs the probes database update through DbUpdate with fixed arguments. When that task finishes,
 * it hands control back to the given NetworkDiscoverUtil's services-database step, which carries
 * the startup chain on toward host discovery.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import info.lamatricexiste.network.Utils.DbUpdate;

class ProbesDbUpdate extends DbUpdate {
    final NetworkDiscoverUtil util;
    final Context context ;
    public ProbesDbUpdate(NetworkDiscoverUtil util, Context context) {
        super(context, "probes.db", "probes", "regex", 298);
        this.util = util;
        this.context = context;
        Log.e("NetworkDiscoverUtil", "DbUpdateProbes") ;
    }
    @Override
    public void onPostExecute(Void v) {
        super.onPostExecute(v);
        util.updateServicesDb(context);
    }
}
